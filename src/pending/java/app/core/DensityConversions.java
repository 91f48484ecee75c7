/*
 * Adds static forwarding entry points on top of ComposeHelpers. One mixes a float into a running
 * hash, and the other turns a dp value into whole pixels through ComposeUnitDrawHelpers.
 */
package app.core;

import androidx.compose.ui.unit.Density;

/**
 * Another name the decompiled code calls ComposeHelpers by; the members that it calls under other
 * names are given here.
 */
public final class DensityConversions extends ComposeHelpers {
    private DensityConversions() {}

    /** (hash + Float.hashCode(value)) * multiplier. */
    public static int hashFloat(float value, int hash, int multiplier) {
        return ComposeHelpers.hashFloatMix(value, hash, multiplier);
    }

    public static int roundToPx(float dp, Density density) {
        return ComposeUnitDrawHelpers.toIntPx(dp, density);
    }
}
