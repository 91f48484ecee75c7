/*
 * Keeps one PanelSnapshot in a DataStore. save rebuilds the snapshot from a branding response and
 * stamps the fetch time. awaitExpiry decides whether the stored copy is still fresh, and prune
 * also clears a stale one. toBrandingResponse turns a snapshot back into a branding, restoring the
 * nulls and defaults that rebuild stored as empty strings. Writes go only through updateData, so
 * each one is a single atomic read-modify-write.
 */
package app.core

import androidx.datastore.core.DataStore
import com.google.protobuf.BoolValue
import com.google.protobuf.Int32Value
import com.torbevio.cbplayer.core.cache.CacheMetadata
import com.torbevio.cbplayer.core.cache.PanelConfig
import com.torbevio.cbplayer.core.cache.PanelSnapshot
import com.torbevio.cbplayer.core.cache.XtreamServer
import kotlinx.coroutines.flow.first

/**
 * The stored copy of the panel branding (PanelSnapshot): written after each fetch, read back when
 * the panel cannot be asked, and trusted for a limited time after it was fetched.
 */
class ExpiryTimer(val snapshotStore: DataStore<PanelSnapshot>) {

    /** Stores a branding with the time it was fetched. */
    suspend fun save(panel: BrandingResponse) {
        // The time is read before updateData, so the stamp is when save was called, not when the
        // write lands.
        val fetchedAtMs = System.currentTimeMillis()
        // updateData applies the transform to the stored value and writes the result in one step;
        // if the transform throws, the stored snapshot stays as it was.
        snapshotStore.updateData { old -> rebuild(old, panel, fetchedAtMs) }
    }

    /**
     * The snapshot for [panel]: the config and the server list are rebuilt from it (the readable
     * form of PanelSnapshotRefresher kind 1), the cache data is fresh. Protobuf string setters
     * refuse null, so each absent string is stored as an empty string.
     */
    private fun rebuild(old: PanelSnapshot, panel: BrandingResponse, fetchedAtMs: Long): PanelSnapshot {
        // colors may be null; each color is then stored as an empty string through the safe calls
        // below.
        val colors = panel.appColors
        // Every PanelConfig field is set from the response, so the config is replaced whole rather
        // than merged with the old one.
        val config = PanelConfig.newBuilder()
            .setBackgroundUrl(panel.backgroundUrl ?: "")
            .setLogoUrl(panel.logoUrl ?: "")
            .setWelcomeText(panel.welcomeText ?: "")
            .setLoginText(panel.loginText ?: "")
            .setFooterText(panel.footerText ?: "")
            .setDashboardLayout(panel.dashboardLayout ?: "")
            .setCinematicShowSports(panel.cinematicShowSports)
            .setCinematicShowKids(panel.cinematicShowKids)
            .setLocale(panel.locale ?: "")
            .setTmdbApiKey(panel.tmdbApiKey ?: "")
            .setUpdatedAt(panel.updatedAt ?: "")
            .setSportsWebviewUrl(panel.sportsWebViewUrl ?: "")
            .setSportsWebviewEnabled(panel.sportsWebViewEnabled)
            .setRecommendationsWebviewUrl(panel.recommendationsWebViewUrl ?: "")
            .setRecommendationsWebviewEnabled(panel.recommendationsWebViewEnabled)
            .setSupportText(panel.supportText ?: "")
            .setTermsOfUseUrl(panel.termsOfUseUrl ?: "")
            .setPrivacyPolicyUrl(panel.privacyPolicyUrl ?: "")
            .setExpectedPackageName(panel.expectedPackageName ?: "")
            .setExpectedAppName(panel.expectedAppName ?: "")
            .setExpectedSigningCertSha256(panel.expectedSigningCertSha256 ?: "")
            // Unlike the other strings, an absent web view mode falls back to "manual".
            .setEssenceWebViewMode(panel.essenceWebViewMode ?: "manual")
            .setEssenceManualImageUrl(panel.essenceManualImageUrl ?: "")
            .addAllEssenceGallery(panel.essenceGallery)
            .setEssenceGalleryInterval(panel.essenceGalleryInterval)
            .setEssenceAutoPhpUrl(panel.essenceAutoPhpUrl ?: "")
            .setAppPrimaryColor(colors?.primary ?: "")
            .setAppPrimaryDarkColor(colors?.primaryDark ?: "")
            .setAppPrimaryLightColor(colors?.primaryLight ?: "")
            .setAppAccentColor(colors?.accent ?: "")
            .setUniDestaqueUrl(panel.uniDestaqueUrl ?: "")
            .setUniDestaqueMode(panel.uniDestaqueMode ?: "")
            .setUniDestaqueBannerUrl(panel.uniDestaqueBannerUrl ?: "")
            .addAllUniDestaqueGallery(panel.uniDestaqueGallery)
            .setUniDestaqueGalleryInterval(panel.uniDestaqueGalleryInterval)
            .setUniBackgroundMode(panel.uniBackgroundMode ?: "")
            .setUniBackgroundImageUrl(panel.uniBackgroundImageUrl ?: "")
            .setUniBackgroundAutoUrl(panel.uniBackgroundAutoUrl ?: "")
            .setKidsBackgroundUrl(panel.kidsBackgroundUrl ?: "")
            .setKidsAccentColor(panel.kidsAccentColor ?: "")
            .setKidsDashboardTitle(panel.kidsDashboardTitle ?: "")
            // Wrapped in BoolValue so presence can be told apart from false.
            .setKidsEnabled(BoolValue.of(panel.kidsEnabled))
            .build()
        // Each server becomes a fresh XtreamServer: id, name, url and priority are copied as they
        // are, and an absent lastPing is stored as an empty string.
        val servers = panel.xtreamServers.map { s ->
            val server = XtreamServer.newBuilder()
            server.setId2(s.id)
            server.setName2(s.name)
            server.setUrl2(s.url)
            server.setPriority2(s.priority)
            server.setLastPing2(s.lastPing ?: "")
            // Online state and latency are set only when known, so readers see them as absent
            // rather than false or zero.
            s.isOnline?.let { server.setIsOnline2(BoolValue.of(it)) }
            s.latency?.let { server.setLatency2(Int32Value.of(it)) }
            server.build()
        }
        // The cache metadata is also built new each time, so nothing from the old snapshot's
        // metadata survives.
        val cache = CacheMetadata.newBuilder()
        cache.setFetchedAtMs(fetchedAtMs)
        // The ETag is reset and the TTL fixed at 300 seconds for every rebuilt snapshot.
        cache.setTtlSeconds(300L)
        cache.setEtag("")
        // Starting from old.toBuilder keeps any snapshot fields other than config, servers and
        // cache as they were.
        return old.toBuilder()
            .setConfig(config)
            // Clearing first replaces the old server list instead of appending to it.
            .clearServers()
            .addAllServers(servers)
            .setCache(cache.build())
            .build()
    }

    /** True when a snapshot is stored and was fetched within [maxAgeMs]; an older one is removed. */
    suspend fun prune(maxAgeMs: Long, nowMs: Long): Boolean {
        // A fresh snapshot is left untouched.
        if (awaitExpiry(maxAgeMs, nowMs)) return true
        // Resetting to the default instance removes config and cache, so later awaitExpiry calls
        // return false and toBrandingResponse returns null. This also runs when nothing was
        // stored.
        snapshotStore.updateData { PanelSnapshot.getDefaultInstance() }
        return false
    }

    /**
     * True while the stored snapshot is younger than [maxAgeMs]: the app may keep using it even
     * when the panel's answers cannot be checked (a wrong device clock).
     */
    suspend fun awaitExpiry(maxAgeMs: Long, nowMs: Long): Boolean {
        // first() reads the current stored value once; it does not wait for a later write.
        val snapshot = snapshotStore.data.first()
        // A snapshot that lacks config or cache never counts as fresh.
        if (!snapshot.hasConfig() || !snapshot.hasCache()) return false
        val fetchedAt = snapshot.cache.fetchedAtMs
        // The window is inclusive and runs forward only. With fetchedAt 1,000,000 and maxAgeMs
        // 300,000, nowMs 1,300,000 gives true, 1,300,001 gives false, and 999,999 (a clock behind
        // the fetch) gives false. A fetchedAt of 0 gives false.
        return fetchedAt > 0L && nowMs >= fetchedAt && nowMs - fetchedAt <= maxAgeMs
    }

    /** The branding kept in a snapshot, or null when none is stored. */
    fun toBrandingResponse(snapshot: PanelSnapshot): BrandingResponse? {
        // Only the config is read; servers and cache metadata are not part of the result.
        if (!snapshot.hasConfig()) return null
        val c: PanelConfig = snapshot.config
        // Reverses rebuild's flattening: an empty stored string comes back as null, so an empty
        // value and an absent one cannot be told apart after saving.
        fun String.orNull(): String? = ifEmpty { null }
        // appColors below is null when all four colors read back as null, that is when colors
        // equals a default AppColors2(). kidsEnabled reads true when no BoolValue is stored.
        val colors = AppColors2(
            primary = c.appPrimaryColor.orNull(),
            primaryDark = c.appPrimaryDarkColor.orNull(),
            primaryLight = c.appPrimaryLightColor.orNull(),
            accent = c.appAccentColor.orNull()
        )
        // Some fields get defaults where rebuild stored an empty string: dashboardLayout becomes
        // "cinematic", essenceWebViewMode "manual" and uniDestaqueMode "link". A branding saved
        // without a uniDestaqueMode, for example, reads back with "link".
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
