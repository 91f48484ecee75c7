/*
 * Captures the arguments of one ScrollMath.render call so that a later restart can replay it. The
 * constructor stores each value in a final field, and invoke takes the Composer, ignores the
 * second argument after unboxing it, and calls render with the stored values.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda that calls ScrollMath.render again with the captured arguments when its scope
 * is invalidated.
 */
public final class RecomposeBlock extends LambdaBase implements Function2 {
    public final float $borderWidth;
    public final boolean $enabled;
    public final ModifierSpec $modifier;
    public final Callback2 $elevation;
    public final ValueRange $shape;
    /**
     * Holds the caller's flags as given; invoke ORs in bit 1 on a local copy, so repeated restarts
     * all start from this same value.
     */
    public final int $$changed;
    public final Function1 $content;
    public final ContextCombiner $contentPadding;

    public RecomposeBlock(float f, Function1 function1, ContextCombiner contextCombiner, boolean z, ValueRange valueRange, ModifierSpec modifierSpec, Callback2 callback2, int i) {
        super(2);
        this.$borderWidth = f;
        this.$content = function1;
        this.$contentPadding = contextCombiner;
        this.$enabled = z;
        this.$shape = valueRange;
        this.$modifier = modifierSpec;
        this.$elevation = callback2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 1 forces recomposition of the scope, and updateChangedFlags adapts the
        // remaining flags for the restart.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // With $$changed of 0, the value handed to updateChangedFlags is 1; arguments follow
        // render's parameter order, then the Composer and those adjusted flags.
        ScrollMath.render(this.$borderWidth, this.$content, this.$contentPadding, this.$enabled, this.$shape, this.$modifier, this.$elevation, $composer, $changed);
        return Unit.INSTANCE;
    }
}
