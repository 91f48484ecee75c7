/*
 * Returns the data of the result that firstMatching yields from the repository's content flow; the
 * cast throws for anything but LoadResult.Success.
 */
package app.core

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel

class DashboardContentLoader(
	private val viewModel: DashboardViewModel,
) {
	suspend fun load(): Any? {
		return (firstMatching(viewModel.xtreamContentRepository.contentFlow(), ActiveAccountLambda(2, 12, null)) as LoadResult.Success).data
	}
}
