/*
 * Value object pairing a packed color with a numeric blend-mode code and an Android ColorFilter.
 * Equality and hashing use only the color and the mode, so two instances holding different
 * ColorFilter objects still compare equal. toString renders the mode code as its name.
 */
package app.core;

import android.graphics.ColorFilter;

public final class BlendColorFilter {

    public final ColorFilter colorFilter;

    public final long color;
    public final int blendMode;

    public BlendColorFilter(long j, int i, ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        this.color = j;
        this.blendMode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlendColorFilter)) {
            return false;
        }
        long blendVal2 = ((BlendColorFilter) obj).color;
        // Colors are compared through ColorPalette.sameColor rather than raw long equality.
        if (!ColorPalette.sameColor(this.color, blendVal2)) {
            return false;
        }
        return this.blendMode == ((BlendColorFilter) obj).blendMode;
    }

    @Override
    public final int hashCode() {
        // Combines the color hash and the mode with the usual 31 multiplier, leaving colorFilter
        // out to match equals.
        return ColorPalette.colorHash(this.color) * 31 + this.blendMode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BlendModeColorFilter(color=");
        StringFormats.appendField(this.color, ", blendMode=", sb);
        // Codes 0 to 28 map to mode names; for example 3 gives SrcOver and 24 gives Multiply, and
        // any other code prints Unknown.
        sb.append((Object) ((this.blendMode == 0) ? "Clear" : (this.blendMode == 1) ? "Src" : (this.blendMode == 2) ? "Dst" : (this.blendMode == 3) ? "SrcOver" : (this.blendMode == 4) ? "DstOver" : (this.blendMode == 5) ? "SrcIn" : (this.blendMode == 6) ? "DstIn" : (this.blendMode == 7) ? "SrcOut" : (this.blendMode == 8) ? "DstOut" : (this.blendMode == 9) ? "SrcAtop" : (this.blendMode == 10) ? "DstAtop" : (this.blendMode == 11) ? "Xor" : (this.blendMode == 12) ? "Plus" : (this.blendMode == 13) ? "Modulate" : (this.blendMode == 14) ? "Screen" : (this.blendMode == 15) ? "Overlay" : (this.blendMode == 16) ? "Darken" : (this.blendMode == 17) ? "Lighten" : (this.blendMode == 18) ? "ColorDodge" : (this.blendMode == 19) ? "ColorBurn" : (this.blendMode == 20) ? "HardLight" : (this.blendMode == 21) ? "Softlight" : (this.blendMode == 22) ? "Difference" : (this.blendMode == 23) ? "Exclusion" : (this.blendMode == 24) ? "Multiply" : (this.blendMode == 25) ? "Hue" : (this.blendMode == 26) ? "Saturation" : (this.blendMode == 27) ? "Color" : this.blendMode == 28 ? "Luminosity" : "Unknown"));
        sb.append(')');
        return sb.toString();
    }
}
