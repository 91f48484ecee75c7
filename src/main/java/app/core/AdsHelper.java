/*
 * Reports whether ads are disabled for a player source; the check returns false for every loader,
 * source and timeline.
 */
package app.core;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

public abstract class AdsHelper {
    public static boolean isAdsDisabled(AdsLoader adsLoader, AdsMediaSource adsMediaSource, Timeline timeline) {

        return false;
    }
}
