/*
 * Fetches an overview for a trending item from the TMDB repository and writes it into the details
 * view model's UI state as a modified copy of the current value. Kind 0 updates only on a
 * non-empty result and otherwise leaves the state untouched, including when an error occurs. Other
 * kinds also set an extra flag on success. When the fetch throws or returns nothing, they store
 * the trailer_unavailable message instead.
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.details.ContentDetailsViewModel

class TrailerLoader(
    private val viewModel: ContentDetailsViewModel,
    private val item: TrendingContent,
    private val kind: Int,
) {
    suspend fun run() {
        if (kind == 0) {
            try {
                // Any exception from the fetch or the copy is swallowed, which leaves the UI state
                // unchanged.
                val srcOverview = ContentDetailsViewModel.tmdbRepositoryOf(viewModel).fetchOverview(
                    item.getTmdbIdValue(), item.getMediaTypeValue(),
                )
                // Null and empty overviews are treated alike and skipped.
                if (!srcOverview.isNullOrEmpty()) {
                    // Each update reads the current UI state value and publishes a copy, so the
                    // other fields carry over.
                    val updated = ContentItem.copyWithMask(
                        ContentDetailsViewModel.uiStateMutableOf(viewModel).value,
                        false,
                        null,
                        null,
                        null,
                        false,
                        srcOverview,
                        null,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        2097087,
                    )
                    (ContentDetailsViewModel.uiStateMutableOf(viewModel) as MutableStateFlow<Any?>).value = updated
                }
            } catch (e: Exception) {
            }
        } else {
            // The fallback after this block also runs when the fetch throws, because the catch
            // falls through to it.
            try {
                val srcOverview = ContentDetailsViewModel.tmdbRepositoryOf(viewModel).fetchOverview(
                    item.getTmdbIdValue(), item.getMediaTypeValue(),
                )
                // The copy below differs from the kind 0 one in an extra true flag and its own
                // mask value.
                if (!srcOverview.isNullOrEmpty()) {
                    val updated = ContentItem.copyWithMask(
                        ContentDetailsViewModel.uiStateMutableOf(viewModel).value,
                        false,
                        null,
                        null,
                        null,
                        false,
                        srcOverview,
                        null,
                        false,
                        false,
                        true,
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        2096063,
                    )
                    (ContentDetailsViewModel.uiStateMutableOf(viewModel) as MutableStateFlow<Any?>).value = updated
                    // Returning here keeps the unavailable-message fallback below from overwriting
                    // a successful update.
                    return
                }
            } catch (e: Exception) {
            }

            // Nothing usable was fetched: show the unavailable message instead.
            val updated = ContentItem.copyWithMask(
                ContentDetailsViewModel.uiStateMutableOf(viewModel).value,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                false,
                false,
                false,
                null,
                null,
                false,
                ContentDetailsViewModel.contextOf(viewModel).getString(R.string.trailer_unavailable),
                null,
                null,
                false,
                null,
                2064383,
            )
            (ContentDetailsViewModel.uiStateMutableOf(viewModel) as MutableStateFlow<Any?>).value = updated
        }
    }
}
