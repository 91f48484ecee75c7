/*
 * Static Java access to painterResource, to a TextUnit packer that takes the unit type from its
 * caller, and to two Material icons. painter has to run during composition.
 */
package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LiveTvKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Resources for composables under the name the decompiled code calls: drawable painters, packed
 * text sizes and material icons.
 */
public final class UiResources {
    private UiResources() {}

    /**
     * changed is passed straight through as the composer's change flags.
     */
    public static Painter painter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** Packs a TextUnit from its unit type bits and value, as Compose packs it. */
    public static long sp(long unitType, float value) {
        // unitType has to arrive already in the high 32 bits, e.g. 4294967296L for sp, so
        // sp(4294967296L, 12f) matches UiKit.sp(12f); a plain 1 would land in the value bits
        // instead.
        return unitType | (((long) Float.floatToRawIntBits(value)) & 0xFFFFFFFFL);
    }

    /** A channel without a logo. */
    public static ImageVector placeholderIcon() {
        return LiveTvKt.getLiveTv(Icons.Filled.INSTANCE);
    }

    public static ImageVector watchIcon() {
        return PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
    }
}
