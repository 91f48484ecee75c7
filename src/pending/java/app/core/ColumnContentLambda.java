/*
 * Callback that, given a Composer, calls StrokeComposables.StrokeContent again with the captured
 * modifier, stroke width, color and changed flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ColumnContentLambda extends FunctionLambda implements SuspendFunction2 {
    public final ContextCombiner modifier;
    public final float strokeWidth;
    public final long color;
    public final int changed;

    public ColumnContentLambda(ContextCombiner modifier, float strokeWidth, long color, int changed) {
        super(2);
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only unboxed; the flags passed on come from the captured changed
        // value.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set on the captured flags before they go through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StrokeComposables.StrokeContent(this.modifier, this.strokeWidth, this.color, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
