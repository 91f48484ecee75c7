/*
 * Returns the result of one splash startup step chosen by caseIndex: collecting branding state,
 * checking catalog freshness against the current time, or, for any other index, checking the
 * trending cache.
 */
package app.core

import com.torbevio.cbplayer.feature.splash.BrandingCollector
import com.torbevio.cbplayer.feature.splash.SplashViewModel

class SplashStartupJob(
    private val viewModel: SplashViewModel,
    private val caseIndex: Int
) {
    suspend fun invoke(): Any? =
        when (caseIndex) {
            0 -> viewModel.brandingRepository.brandingState.flow.collect(BrandingCollector(viewModel))
            1 -> viewModel.xtreamCatalogSyncManager.isCatalogFresh(System.currentTimeMillis())
            else -> viewModel.tmdbRepository.hasValidTrendingWithMatchesProtoCache()
        }
}
