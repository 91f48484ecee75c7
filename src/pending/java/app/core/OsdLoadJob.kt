/*
 * Loads the on-screen display data for a chosen channel. It first publishes the channel and its
 * group label with loading set, fetches channels and categories on the IO dispatcher and hands
 * them to the view model. It then groups them on the Default dispatcher and publishes categories,
 * header rows, selections and blocked ids in one state update. Every change goes through
 * viewModel.uiStateFlow via copy, so fields that are not named keep their values. On any exception
 * both loading flags are cleared before cancellation is rethrown.
 */
package app.core

import com.torbevio.cbplayer.feature.player.osd.OsdViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OsdLoadJob(
    private val viewModel: OsdViewModel,
    private val channel: StreamItem,
    private val group: String
) {
    suspend fun invoke() {
        // favourite channels are shown under their own group label
        val label = if (channel.streamId in viewModel.favoriteIds) "FAVORITOS" else group
        val loading = viewModel.uiStateFlow.value
        // Published before any fetch so the selected channel and label are visible while loading.
        viewModel.uiStateFlow.value = loading.copy(currentChannel = channel, epgChannel = label, loading = true)
        try {
            val channelsJob = withContext(Dispatchers.IO, OsdBackgroundTask(viewModel, null, 6))
            val categoriesJob = withContext(Dispatchers.IO, OsdBackgroundTask(viewModel, null, 8))

            // A result that is not Success falls back to an empty list instead of failing the job.
            val channels = (channelsJob as? Result.Success)?.data as List<*>? ?: emptyList<Any?>()
            val categoriesResult = (categoriesJob as? Result.Success)?.data as List<*>? ?: emptyList<Any?>()

            viewModel.setChannels(channels)
            viewModel.setCategories(categoriesResult)

            val (freshCategories, freshChannelsWithHeaders, positions) = withContext(
                Dispatchers.Default,
                ChannelGroupingTask(viewModel, channels, categoriesResult, label, channel, null, 3)
            )
            // positions yields the category and channel indexes to select for the chosen channel.
            val (selectedCategoryIndex, selectedChannelIndex) = positions
            // Blocked ids come from the fresh categories checked against the state's current
            // category list, adult auto-block setting and blocked category ids.
            val freshBlockedIds = viewModel.blockedIdsOf(freshCategories, viewModel.uiStateFlow.value.allCategories, viewModel.uiStateFlow.value.autoBlockAdultCategories, viewModel.uiStateFlow.value.blockedCategoryIds)
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                categories = freshCategories,
                channels = freshChannelsWithHeaders,
                selectedCategoryIndex = selectedCategoryIndex,
                selectedChannelIndex = selectedChannelIndex,
                loading = false,
                channelsLoading = false,
                blockedChannelIds = freshBlockedIds
            )
        } catch (e: Exception) {
            // Both loading flags are reset after a failure or cancellation.
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(loading = false, channelsLoading = false)
            // The rethrow lets cancellation reach the caller after the flags are reset.
            if (e is CancellationException) throw e
        }
    }
}
