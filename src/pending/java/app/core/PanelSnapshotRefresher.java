/*
 * invoke always goes through create, which builds a fresh instance carrying the captured data and
 * the new argument, then runs invokeSuspend on it at once with Unit. Neither branch suspends, so
 * the result comes back in one step. For branding, the old snapshot's builder keeps every field it
 * does not set. The panel config, server list and cache metadata are replaced from the
 * BrandingResponse and the timeout given at construction. Null strings in the response become
 * empty text, with one field defaulting to manual instead.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.CacheMetadata;
import com.torbevio.cbplayer.core.cache.PanelConfig;
import com.torbevio.cbplayer.core.cache.PanelSnapshot;
import com.torbevio.cbplayer.core.cache.XtreamServer;
import com.google.protobuf.BoolValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body with two unrelated jobs picked by kind: 0 runs a notifications request, 1
 * rebuilds a PanelSnapshot from a BrandingResponse. The fields mean different things per kind, so
 * the kind must be checked before any cast of captured or argument.
 */
public final class PanelSnapshotRefresher extends SuspendLambda implements Function2 {
    /**
     * Set only by the constructors: 1 by the BrandingResponse one, 0 by the two-string one. Any
     * non-zero value takes the branding path in create, invoke and invokeSuspend.
     */
    public final int kind;
    /**
     * Kind 0 passes it to the notifications request; kind 1 writes it into the rebuilt cache
     * metadata.
     */
    public final long timeoutMillis;
    /**
     * Kind 1 holds the BrandingResponse; kind 0 holds the second string, passed last to
     * performNotificationsRequest.
     */
    public final Object captured;
    /**
     * Kind 1 holds the PanelSnapshot that create copies from the invoke argument; kind 0 holds the
     * first string, fixed at construction.
     */
    public Object argument;

    public PanelSnapshotRefresher(BrandingResponse settingsAccount, long timeoutMillis, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.captured = settingsAccount;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call keeps one lambda's captured data reusable without sharing
        // argument state; for kind 0, obj is ignored.
        switch (this.kind) {
            case 0:
                String capturedString = (String) this.captured;
                return new PanelSnapshotRefresher((String) this.argument, this.timeoutMillis, capturedString, continuation);
            default:
                PanelSnapshotRefresher panelSnapshotRefresher = new PanelSnapshotRefresher((BrandingResponse) this.captured, this.timeoutMillis, continuation);
                panelSnapshotRefresher.argument = obj;
                return panelSnapshotRefresher;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj is cast to CoroutineScope only to match the call; kind 0's create then drops
                // it.
                return ((PanelSnapshotRefresher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PanelSnapshotRefresher) create((PanelSnapshot) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Calls the request directly and returns its value; no continuation is passed, so
                // nothing suspends here.
                ResultChecks.throwOnFailure(obj);
                return NotificationsApi.INSTANCE.performNotificationsRequest((String) this.argument, this.timeoutMillis, (String) this.captured);
            default:
                ResultChecks.throwOnFailure(obj);
                // The stored snapshot is used only at the end, as the base of toBuilder.
                GeneratedMessageLite panelSnapshot = (PanelSnapshot) this.argument;
                // Each string read below is replaced by empty text when null, because generated
                // protobuf string setters do not accept null.
                PanelConfigBuilder configBuilder = PanelConfig.newBuilder();
                BrandingResponse settingsAccount = (BrandingResponse) this.captured;
                String backgroundUrlCopy = settingsAccount.getBackgroundUrlCopy();
                if (backgroundUrlCopy == null) {
                    backgroundUrlCopy = "";
                }
                configBuilder.setBackgroundUrl(backgroundUrlCopy);
                String logoUrlCopy = settingsAccount.getLogoUrlCopy();
                if (logoUrlCopy == null) {
                    logoUrlCopy = "";
                }
                configBuilder.setLogoUrl(logoUrlCopy);
                String headerText = settingsAccount.getHeaderText();
                if (headerText == null) {
                    headerText = "";
                }
                configBuilder.setHeaderText(headerText);
                String loginText = settingsAccount.getLoginText();
                if (loginText == null) {
                    loginText = "";
                }
                configBuilder.setLoginText(loginText);
                String footerTextCopy = settingsAccount.getFooterTextCopy();
                if (footerTextCopy == null) {
                    footerTextCopy = "";
                }
                configBuilder.setFooterText(footerTextCopy);
                String dashboardLayoutCopy = settingsAccount.getDashboardLayoutCopy();
                if (dashboardLayoutCopy == null) {
                    dashboardLayoutCopy = "";
                }
                configBuilder.setDashboardLayout(dashboardLayoutCopy);
                // Boolean and non-string values are copied as returned, with no fallback.
                configBuilder.setCinematicShowSports(settingsAccount.getCinematicShowSportsCopy());
                configBuilder.setCinematicShowKids(settingsAccount.getCinematicShowKidsCopy());
                String localeCopy = settingsAccount.getLocaleCopy();
                if (localeCopy == null) {
                    localeCopy = "";
                }
                configBuilder.setLocale(localeCopy);
                String tmdbApiKey = settingsAccount.getTmdbApiKey();
                if (tmdbApiKey == null) {
                    tmdbApiKey = "";
                }
                configBuilder.setTmdbApiKey(tmdbApiKey);
                String noticeText = settingsAccount.getNoticeText();
                if (noticeText == null) {
                    noticeText = "";
                }
                configBuilder.setNoticeText(noticeText);
                String sportsWebViewUrl = settingsAccount.getSportsWebViewUrl();
                if (sportsWebViewUrl == null) {
                    sportsWebViewUrl = "";
                }
                configBuilder.setSportsWebViewUrl(sportsWebViewUrl);
                configBuilder.setSportsWebViewEnabled(settingsAccount.getSportsWebViewEnabled());
                String recommendationsWebViewUrl = settingsAccount.getRecommendationsWebViewUrl();
                if (recommendationsWebViewUrl == null) {
                    recommendationsWebViewUrl = "";
                }
                configBuilder.setRecommendationsWebViewUrl(recommendationsWebViewUrl);
                configBuilder.setRecommendationsWebViewEnabled(settingsAccount.getRecommendationsWebViewEnabledCopy());
                String supportText = settingsAccount.getSupportText();
                if (supportText == null) {
                    supportText = "";
                }
                configBuilder.setSupportText(supportText);
                String termsOfUseUrl = settingsAccount.getTermsOfUseUrl();
                if (termsOfUseUrl == null) {
                    termsOfUseUrl = "";
                }
                configBuilder.setTermsOfUseUrl(termsOfUseUrl);
                String privacyPolicyUrlCopy = settingsAccount.getPrivacyPolicyUrlCopy();
                if (privacyPolicyUrlCopy == null) {
                    privacyPolicyUrlCopy = "";
                }
                configBuilder.setPrivacyPolicyUrl(privacyPolicyUrlCopy);
                String expectedPackageName = settingsAccount.getExpectedPackageName();
                if (expectedPackageName == null) {
                    expectedPackageName = "";
                }
                configBuilder.setExpectedPackageName(expectedPackageName);
                String expectedAppName = settingsAccount.getExpectedAppName();
                if (expectedAppName == null) {
                    expectedAppName = "";
                }
                configBuilder.setExpectedAppName(expectedAppName);
                String expectedSigningCertSha256 = settingsAccount.getExpectedSigningCertSha256();
                if (expectedSigningCertSha256 == null) {
                    expectedSigningCertSha256 = "";
                }
                configBuilder.setExpectedSigningCertSha256(expectedSigningCertSha256);
                String essenceWebViewMode = settingsAccount.getEssenceWebViewMode();
                if (essenceWebViewMode == null) {
                    // This is the only string with a non-empty fallback: a missing mode becomes
                    // manual.
                    essenceWebViewMode = "manual";
                }
                configBuilder.setEssenceWebViewMode(essenceWebViewMode);
                String essenceManualImageUrl = settingsAccount.getEssenceManualImageUrl();
                if (essenceManualImageUrl == null) {
                    essenceManualImageUrl = "";
                }
                configBuilder.setEssenceManualImageUrl(essenceManualImageUrl);
                configBuilder.setEssenceGallery(settingsAccount.getEssenceGallery());
                configBuilder.setEssenceGalleryInterval(settingsAccount.getEssenceGalleryInterval());
                String essenceAutoPhpUrlCopy = settingsAccount.getEssenceAutoPhpUrlCopy();
                if (essenceAutoPhpUrlCopy == null) {
                    essenceAutoPhpUrlCopy = "";
                }
                configBuilder.setEssenceAutoPhpUrl(essenceAutoPhpUrlCopy);
                // The colors object itself may be null, so each color is read through a fresh
                // getAppColorsCopy call with a null check. Either a null object or a null color
                // gives empty text.
                AppColors2 appColorsCopy = settingsAccount.getAppColorsCopy();
                String primaryColor = appColorsCopy != null ? appColorsCopy.getPrimaryColor() : null;
                // str starts empty and serves only as the fallback for the secondary color below.
                String str = "";
                if (primaryColor == null) {
                    primaryColor = "";
                }
                configBuilder.setPrimaryColor(primaryColor);
                AppColors2 appColorsCopy2 = settingsAccount.getAppColorsCopy();
                String accentColor = appColorsCopy2 != null ? appColorsCopy2.getAccentColor() : null;
                if (accentColor == null) {
                    accentColor = "";
                }
                configBuilder.setAccentColor(accentColor);
                AppColors2 appColorsCopy3 = settingsAccount.getAppColorsCopy();
                String backgroundColor = appColorsCopy3 != null ? appColorsCopy3.getBackgroundColor() : null;
                if (backgroundColor == null) {
                    backgroundColor = "";
                }
                configBuilder.setBackgroundColor(backgroundColor);
                AppColors2 appColorsCopy4 = settingsAccount.getAppColorsCopy();
                String secondaryColor = appColorsCopy4 != null ? appColorsCopy4.getSecondaryColor() : null;
                if (secondaryColor != null) {
                    str = secondaryColor;
                }
                configBuilder.setSecondaryColor(str);
                String uniDestaqueGalleryCopy = settingsAccount.getUniDestaqueGalleryCopy();
                if (uniDestaqueGalleryCopy == null) {
                    uniDestaqueGalleryCopy = "";
                }
                configBuilder.setUniDestaqueGallery(uniDestaqueGalleryCopy);
                String uniBackgroundAutoUrl = settingsAccount.getUniBackgroundAutoUrl();
                if (uniBackgroundAutoUrl == null) {
                    uniBackgroundAutoUrl = "";
                }
                configBuilder.setUniBackgroundAutoUrl(uniBackgroundAutoUrl);
                String uniDestaqueBannerUrlCopy = settingsAccount.getUniDestaqueBannerUrlCopy();
                if (uniDestaqueBannerUrlCopy == null) {
                    uniDestaqueBannerUrlCopy = "";
                }
                configBuilder.setUniDestaqueBannerUrl(uniDestaqueBannerUrlCopy);
                configBuilder.setUniDestaqueEnabled(settingsAccount.getUniDestaqueEnabled());
                configBuilder.setUniBackgroundEnabled(settingsAccount.getUniBackgroundEnabled());
                String uniBackgroundImageUrlCopy = settingsAccount.getUniBackgroundImageUrlCopy();
                if (uniBackgroundImageUrlCopy == null) {
                    uniBackgroundImageUrlCopy = "";
                }
                configBuilder.setUniBackgroundImageUrl(uniBackgroundImageUrlCopy);
                String uniBackgroundModeCopy = settingsAccount.getUniBackgroundModeCopy();
                if (uniBackgroundModeCopy == null) {
                    uniBackgroundModeCopy = "";
                }
                configBuilder.setUniBackgroundMode(uniBackgroundModeCopy);
                String uniDestaqueGalleryIntervalCopy = settingsAccount.getUniDestaqueGalleryIntervalCopy();
                if (uniDestaqueGalleryIntervalCopy == null) {
                    uniDestaqueGalleryIntervalCopy = "";
                }
                configBuilder.setUniDestaqueGalleryInterval(uniDestaqueGalleryIntervalCopy);
                String kidsBackgroundUrlCopy = settingsAccount.getKidsBackgroundUrlCopy();
                if (kidsBackgroundUrlCopy == null) {
                    kidsBackgroundUrlCopy = "";
                }
                configBuilder.setKidsBackgroundUrl(kidsBackgroundUrlCopy);
                String kidsAccentColorCopy = settingsAccount.getKidsAccentColorCopy();
                if (kidsAccentColorCopy == null) {
                    kidsAccentColorCopy = "";
                }
                configBuilder.setKidsAccentColor(kidsAccentColorCopy);
                String kidsDashboardTitleCopy = settingsAccount.getKidsDashboardTitleCopy();
                if (kidsDashboardTitleCopy == null) {
                    kidsDashboardTitleCopy = "";
                }
                configBuilder.setKidsDashboardTitle(kidsDashboardTitleCopy);
                // kidsEnabled is wrapped in the protobuf BoolValue message, which lets a set false
                // be told apart from an unset field.
                configBuilder.setKidsEnabled(BoolValue.of(settingsAccount.getKidsEnabledCopy()));
                // Each server entry becomes a new protobuf server message. The list is presized
                // through collectionSizeOrDefault, with 10 as the default.
                Iterable servers = settingsAccount.getXtreamServers();
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(servers, 10));
                Iterator it = servers.iterator();
                while (it.hasNext()) {
                    XtreamServerInfo2 playlistEntry = (XtreamServerInfo2) it.next();
                    XtreamServerBuilder serverBuilder = XtreamServer.newBuilder();
                    // Name, URL, username and password are set as returned, with no empty-text
                    // fallback, unlike label.
                    serverBuilder.setName(playlistEntry.getName());
                    serverBuilder.setServerUrl(playlistEntry.getServerUrl());
                    serverBuilder.setUsername(playlistEntry.getUsername());
                    serverBuilder.setPassword(playlistEntry.getPassword());
                    String label = playlistEntry.getLabel();
                    if (label == null) {
                        label = "";
                    }
                    serverBuilder.setLabel(label);
                    // active and port are set only when present, so an absent value leaves the
                    // wrapper field unset rather than false or 0.
                    Boolean active = playlistEntry.getActive();
                    if (active != null) {
                        serverBuilder.setActive(BoolValue.of(active));
                    }
                    Number port = playlistEntry.getPort();
                    if (port != null) {
                        serverBuilder.setPort(Int32Value.of(port.intValue()));
                    }
                    arrayList.add((XtreamServer) serverBuilder.build());
                }
                // Cache metadata is rebuilt from scratch: an empty etag, the constructor's
                // timeout, and a TTL of 300 seconds, that is, five minutes.
                CacheMetadataBuilder metadataBuilder = CacheMetadata.newBuilder();
                metadataBuilder.setEtag("");
                metadataBuilder.setTimeoutMillis(this.timeoutMillis);
                metadataBuilder.setTtlSeconds(300L);
                // The server list is cleared before addAll; otherwise the new entries would be
                // appended after the snapshot's old ones.
                PanelSnapshotBuilder builder = (PanelSnapshotBuilder) panelSnapshot.toBuilder();
                builder.setPanelConfig(configBuilder);
                builder.clearXtreamServers();
                builder.addAllXtreamServers(arrayList);
                builder.setCacheMetadata(metadataBuilder);
                return builder.build();
        }
    }

    /**
     * Kind 0 constructor: first goes to argument and second to captured, the same order create
     * uses when it copies them.
     */
    public PanelSnapshotRefresher(String first, long timeoutMillis, String second, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.argument = first;
        this.timeoutMillis = timeoutMillis;
        this.captured = second;
    }
}
