/*
 * Holds the arguments of one AppConfig.Text call so Compose can run it again: invoke casts the
 * first argument to the Composer, ignores the int second argument, and calls Text with the stored
 * icon, text, enabled flag, two floats, color, modifier and click action.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TextRestartLambda extends LambdaBase implements TwoArgFunction {
    public final IconAsset $icon;
    public final String $text;
    public final boolean $enabled;
    public final float $start;
    public final float $end;
    public final long $color;
    public final Modifier $modifier;
    public final ZeroArgFunction $onClick;
    public final int $$changed;
    public final int $$default;

    public TextRestartLambda(IconAsset iconAsset, String text, boolean z, float f, float f2, long j,
            Modifier elementModifier, ZeroArgFunction zeroArgFunction, int i, int i2) {
        super(2);
        this.$icon = iconAsset;
        this.$text = text;
        this.$enabled = z;
        this.$start = f;
        this.$end = f2;
        this.$color = j;
        this.$modifier = elementModifier;
        this.$onClick = zeroArgFunction;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 on the changed flags forces the rerun to recompose; $$default is passed as
        // captured so parameters left to their defaults in the first call stay defaulted.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i = this.$$default;
        AppConfig.Text(this.$icon, this.$text, this.$enabled, this.$start, this.$end, this.$color, this.$modifier, this.$onClick, composer, iUpdateChangedFlags, i);
        return UnitResult.INSTANCE;
    }
}
