package app.core

import androidx.datastore.core.DataStore
import com.torbevio.cbplayer.core.cache.PanelConfig
import com.torbevio.cbplayer.core.cache.PanelSnapshot
import kotlinx.coroutines.flow.first

/**
 * The stored copy of the panel branding (PanelSnapshot): written after each fetch, read back when
 * the panel cannot be asked, and trusted for a limited time after it was fetched.
 */
class ExpiryTimer(val snapshotStore: DataStore<PanelSnapshot>) {

    /** Stores a branding with the time it was fetched. */
    @Suppress("UNCHECKED_CAST")
    suspend fun save(panel: BrandingResponse) {
        val rebuild = PanelSnapshotRefresher(panel, System.currentTimeMillis(), null)
        snapshotStore.updateData(rebuild as suspend (PanelSnapshot) -> PanelSnapshot)
    }

    /** True when a snapshot is stored and was fetched within [maxAgeMs]; an older one is removed. */
    suspend fun prune(maxAgeMs: Long, nowMs: Long): Boolean {
        if (awaitExpiry(maxAgeMs, nowMs)) return true
        snapshotStore.updateData { PanelSnapshot.getDefaultInstance() }
        return false
    }

    /**
     * True while the stored snapshot is younger than [maxAgeMs]: the app may keep using it even
     * when the panel's answers cannot be checked (a wrong device clock).
     */
    suspend fun awaitExpiry(maxAgeMs: Long, nowMs: Long): Boolean {
        val snapshot = snapshotStore.data.first()
        if (!snapshot.hasConfig() || !snapshot.hasCache()) return false
        val fetchedAt = snapshot.cache.fetchedAtMs
        return fetchedAt > 0L && nowMs >= fetchedAt && nowMs - fetchedAt <= maxAgeMs
    }

    /** The branding kept in a snapshot, or null when none is stored. */
    fun toBrandingResponse(snapshot: PanelSnapshot): BrandingResponse? {
        if (!snapshot.hasConfig()) return null
        val c: PanelConfig = snapshot.config
        fun String.orNull(): String? = ifEmpty { null }
        val colors = AppColors2(
            primary = c.appPrimaryColor.orNull(),
            primaryDark = c.appPrimaryDarkColor.orNull(),
            primaryLight = c.appPrimaryLightColor.orNull(),
            accent = c.appAccentColor.orNull()
        )
        return BrandingResponse(
            backgroundUrl = c.backgroundUrl.orNull(),
            logoUrl = c.logoUrl.orNull(),
            welcomeText = c.welcomeText.orNull(),
            tmdbApiKey = c.tmdbApiKey.orNull(),
            locale = c.locale.orNull(),
            updatedAt = c.updatedAt.orNull(),
            loginText = c.loginText.orNull(),
            footerText = c.footerText.orNull(),
            dashboardLayout = c.dashboardLayout.orNull() ?: "cinematic",
            cinematicShowSports = c.cinematicShowSports,
            cinematicShowKids = c.cinematicShowKids,
            sportsWebViewUrl = c.sportsWebviewUrl.orNull(),
            sportsWebViewEnabled = c.sportsWebviewEnabled,
            recommendationsWebViewUrl = c.recommendationsWebviewUrl.orNull(),
            recommendationsWebViewEnabled = c.recommendationsWebviewEnabled,
            supportText = c.supportText.orNull(),
            termsOfUseUrl = c.termsOfUseUrl.orNull(),
            privacyPolicyUrl = c.privacyPolicyUrl.orNull(),
            expectedPackageName = c.expectedPackageName.orNull(),
            expectedAppName = c.expectedAppName.orNull(),
            essenceWebViewMode = c.essenceWebViewMode.orNull() ?: "manual",
            essenceManualImageUrl = c.essenceManualImageUrl.orNull(),
            essenceGallery = c.essenceGalleryList,
            essenceGalleryInterval = c.essenceGalleryInterval,
            essenceAutoPhpUrl = c.essenceAutoPhpUrl.orNull(),
            uniDestaqueUrl = c.uniDestaqueUrl.orNull(),
            uniDestaqueMode = c.uniDestaqueMode.orNull() ?: "link",
            uniDestaqueBannerUrl = c.uniDestaqueBannerUrl.orNull(),
            uniDestaqueGallery = c.uniDestaqueGalleryList,
            uniDestaqueGalleryInterval = c.uniDestaqueGalleryInterval,
            uniBackgroundMode = c.uniBackgroundMode.orNull(),
            uniBackgroundImageUrl = c.uniBackgroundImageUrl.orNull(),
            uniBackgroundAutoUrl = c.uniBackgroundAutoUrl.orNull(),
            appColors = colors.takeIf { it != AppColors2() },
            kidsBackgroundUrl = c.kidsBackgroundUrl.orNull(),
            kidsAccentColor = c.kidsAccentColor.orNull(),
            kidsDashboardTitle = c.kidsDashboardTitle.orNull(),
            kidsEnabled = if (c.hasKidsEnabled()) c.kidsEnabled.value else true
        )
    }
}
