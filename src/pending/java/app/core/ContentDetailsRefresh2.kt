/*
 * Loads a content item's episodes into the view model's UI state as a suspend function object. Its
 * work is dropped whenever the view model's episodeLoadGeneration no longer equals the generation
 * captured at construction. It takes the first matching result from the repository's episode flow,
 * filters it by filterType, keeps at most 30 entries and maps them into the state's episodes
 * through a copy. An error result gets one retry after 350 ms, and any other non-success result
 * ends the call.
 */
package app.core

import com.torbevio.cbplayer.feature.details.ContentDetailsViewModel
import kotlinx.coroutines.CoroutineScope

class ContentDetailsRefresh2(
    private val viewModel: ContentDetailsViewModel,
    private val generation: Int,
    private val contentId: String,
    private val filterType: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A newer request has replaced this one
            if (viewModel.episodeLoadGeneration != generation) {
                return
            }
            val result = WaitForResult.firstMatching(viewModel.episodeRepository.observeEpisodes(contentId), ContentItemLambda(2, 4, null))
            if (result is Result.Success) {
                val wrappers = SequenceUtilsKt.toList(MapLambda(SequenceUtilsKt.take(FilterLambda(SequenceUtilsKt.filter(SourceIterable(result.data as Iterable<*>, 0), FilterTypeLambda(filterType, 2)), EpisodeLambdas.primaryKey, 0), 30), EpisodeLambdas.primaryMapper))
                // The wait may have let a newer request start, so the generation is checked again;
                // only the current generation may write the state.
                if (viewModel.episodeLoadGeneration == generation) {
                    val uiState = viewModel.uiState
                    uiState.value = uiState.value.copy(episodes = wrappers)
                }
                return
            }

            // Only an error earns a retry; any other non-success result leaves the state
            // untouched.
            if (result !is Result.Error) {
                return
            }

            // Retry once after a short pause
            CoroutineDelay2.delay(350L)

            // The pause may also have let a newer request begin, so the generation is rechecked
            // before the second lookup.
            if (viewModel.episodeLoadGeneration != generation) {
                return
            }

            val retry = WaitForResult.firstMatching(viewModel.episodeRepository.observeEpisodes(contentId), ContentItemLambda(2, 5, null))
            // A failed retry is not retried again and leaves the state as it was.
            if (retry is Result.Success && viewModel.episodeLoadGeneration == generation) {
                val wrappers = SequenceUtilsKt.toList(MapLambda(SequenceUtilsKt.take(FilterLambda(SequenceUtilsKt.filter(SourceIterable(retry.data as Iterable<*>, 0), FilterTypeLambda(filterType, 3)), EpisodeLambdas.retryKey, 0), 30), EpisodeLambdas.retryMapper))
                val uiState = viewModel.uiState
                uiState.value = uiState.value.copy(episodes = wrappers)
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
