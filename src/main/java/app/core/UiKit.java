/*
 * Packs sp text sizes into Compose's long TextUnit form and returns Material icons, and also holds
 * a static slot for a cached icon. startIcon and watchIcon return the same play arrow.
 */
package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LiveTvKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Text sizes in sp (packed TextUnit values) and material icons under the name the decompiled
 * code calls.
 */
public final class UiKit {
    /** Lazily built speed test icon, cached by its caller. */
    public static ImageVector speedIcon;

    private UiKit() {}

    /** A TextUnit of the given sp, packed as Compose packs it (unit type 1 in the high bits). */
    public static long sp(float value) {
        // The mask keeps the float bits in the low 32 bits; without it, a negative value would
        // sign-extend over the unit type. For 16f the bits are 0x41800000, which gives
        // 0x141800000.
        return 4294967296L | (((long) Float.floatToRawIntBits(value)) & 0xFFFFFFFFL);
    }

    /**
     * The int is converted to float first, so sp(12) equals sp(12f).
     */
    public static long sp(int value) {
        return sp((float) value);
    }

    public static ImageVector channelIcon() {
        return LiveTvKt.getLiveTv(Icons.Filled.INSTANCE);
    }

    /** Starts the speed test. */
    public static ImageVector startIcon() {
        return PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
    }

    /** Watches the item. */
    public static ImageVector watchIcon() {
        return PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
    }
}
