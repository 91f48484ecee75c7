/*
 * Looks up the EPG for the request's stream, picks a program title from the first matching result
 * and passes it to a PlayerCoroutine on the main dispatcher.
 */
package app.core

import com.torbevio.cbplayer.feature.player.PlayerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubtitleTrackJob(
    private val viewModel: PlayerViewModel,
    private val request: XtreamChannel
) {

    suspend fun invoke() {
        var channelTitle: String? = null
        // Any result that is not Success leaves channelTitle null, and null is still passed on.
        when (val result = firstMatching(viewModel.epgRepository.observeEpg(request.streamId, 10), FirstResultFilter(2, 9, null)) as Result) {
            is Result.Success -> {
                // Programs from all map values are flattened and sorted first, so the fallback is
                // whichever comes first in that order.
                @Suppress("UNCHECKED_CAST")
                val output = result.data as Map<*, Iterable<EpgProgram>>

                // prefer the entry flagged 1, else the first entry
                channelTitle = output.values
                    .flatten()
                    .sortedWith(SortComparator(19))
                    .let { programs ->
                        programs.firstOrNull { it.nowPlaying == 1 } ?: programs.firstOrNull()
                    }?.decodedTitle
            }

            else -> Unit
        }

        withContext(Dispatchers.Main, PlayerCoroutine(viewModel, request, channelTitle, null, 8))
    }
}
