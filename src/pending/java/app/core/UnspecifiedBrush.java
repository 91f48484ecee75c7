/*
 * Placeholder foreground style with no color, brush or alpha: color is the unspecified value,
 * brush is null and alpha is NaN, so callers can detect that no style is set and substitute one.
 */
package app.core;

import androidx.compose.ui.graphics.Brush;

public final class UnspecifiedBrush implements ForegroundStyle {
    public static final UnspecifiedBrush INSTANCE = new UnspecifiedBrush();

    @Override
    public final float getAlpha() {
        return Float.NaN;
    }

    @Override
    public final Brush getBrush() {
        return null;
    }

    @Override
    public final long getColor() {
        int i = ColorPalette.stable;
        return ColorPalette.unspecified;
    }

    @Override
    public final ForegroundStyle merge(ForegroundStyle other) {
        return ErrorMessages.mergeStyles(this, other);
    }

    @Override
    public final ForegroundStyle takeOrElse(ZeroArgFunction zeroArgFunction) {
        // takeOrElse substitutes the supplied style only when this is the shared instance;
        // otherwise it returns this.
        boolean equals = equals(INSTANCE);
        ForegroundStyle style = this;
        if (equals) {
            style = (ForegroundStyle) zeroArgFunction.invoke();
        }
        return style;
    }
}
