/*
 * Drives one catchup load by rewriting the view model's UI state in steps: a reset that shows
 * loading, a wait for the repository's first settled result, then the filtered program list or an
 * error message. Timestamp and selected-channel guards drop results that arrive after a newer load
 * or a channel switch.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.livetv.LiveTVViewModel
import kotlinx.coroutines.flow.first
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the catchup program list of a channel into the live TV state.
 */
internal class CatchupLoader(
    private val viewModel: LiveTVViewModel,
    private val category: StreamItem,
    private val timestamp: Long,
) {
    suspend fun load() {
        // Clearing first keeps the previous channel's programs and background off screen while
        // this request runs.
        LiveTVViewModel.getMutableUiState(viewModel).value =
            LiveTVViewModel.getMutableUiState(viewModel).value.copy(
                epgPrograms = emptyList(),
                isLoadingEpg = true,
                backgroundUrl = null,
            )
        try {
            // first skips Loading and returns the first Success or Error; a flow that ends without
            // one throws, and the generic catch below turns that into the error state.
            val result = LiveTVViewModel.getContentRepository(viewModel)
                .getCatchupPrograms(category.streamId)
                .first { it !is Result.Loading }
            // Returning here leaves the state untouched, so a newer load's state is not
            // overwritten.
            if (timestamp != LiveTVViewModel.getCatchupTimestamp(viewModel)) return
            val currentSelectedChannel = LiveTVViewModel.getMutableUiState(viewModel).value.selectedChannel
            if (currentSelectedChannel?.streamId != category.streamId) return
            if (result is Result.Success) {
                // Merges all map groups, keeps programs with archive flag 1 and end after start,
                // keeps the first per id, and sorts by start descending; a program with start 300
                // and end 300 is dropped.
                val catchupPrograms = result.data.values
                    .flatten()
                    .filter { it.getHasArchive() == 1 && it.getEnd() > it.getStart() }
                    .distinctBy { it.getId() }
                    .sortedByDescending { it.getStart() }
                LiveTVViewModel.getMutableUiState(viewModel).value =
                    LiveTVViewModel.getMutableUiState(viewModel).value.copy(
                        epgPrograms = catchupPrograms,
                        isLoadingEpg = false,
                    )
                // This is read after the list update so getVisiblePrograms sees the new programs;
                // with no entry, backgroundUrl stays null from the reset.
                val firstBackgroundUrl =
                    LiveTVViewModel.getMutableUiState(viewModel).value.getVisiblePrograms().firstOrNull()
                if (firstBackgroundUrl != null) {
                    LiveTVViewModel.getMutableUiState(viewModel).value =
                        LiveTVViewModel.getMutableUiState(viewModel).value.copy(
                            backgroundUrl = firstBackgroundUrl,
                        )
                }
            } else if (result is Result.Error) {
                LiveTVViewModel.getMutableUiState(viewModel).value =
                    LiveTVViewModel.getMutableUiState(viewModel).value.copy(
                        epgPrograms = emptyList(),
                        isLoadingEpg = false,
                        currentProgramTitle = result.message,
                    )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only the timestamp is checked here; when the exception has no message, the
            // catchup_no_programs string is shown.
            if (timestamp == LiveTVViewModel.getCatchupTimestamp(viewModel)) {
                LiveTVViewModel.getMutableUiState(viewModel).value =
                    LiveTVViewModel.getMutableUiState(viewModel).value.copy(
                        epgPrograms = emptyList(),
                        isLoadingEpg = false,
                        currentProgramTitle = e.message
                            ?: LiveTVViewModel.getAppContext(viewModel).getString(R.string.catchup_no_programs),
                    )
            }
        }
    }
}
