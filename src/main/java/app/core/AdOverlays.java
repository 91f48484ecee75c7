/*
 * Returns an empty immutable overlay list for any provider and ignores its argument.
 */
package app.core;

import androidx.media3.common.AdViewProvider;

import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class AdOverlays {
    public static List getAdOverlayInfos(AdViewProvider adViewProvider) {
        return ImmutableList.of();
    }
}
