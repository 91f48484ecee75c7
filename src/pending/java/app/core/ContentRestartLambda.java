/*
 * Holds the arguments of one ResultUtils.Content call so Compose can run it again: invoke casts
 * the first argument to the Composer, ignores the int second argument, and calls Content with the
 * stored values.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRestartLambda extends LambdaBase implements TwoArgFunction {
    public final boolean $checked;
    public final long $color;
    public final ContentSpec $contentPadding;
    public final ClipItem $shadowElevation;
    public final int $$changed;

    public ContentRestartLambda(boolean z, long j, ContentSpec contentSpec, ClipItem clipItem, int i) {
        super(2);
        this.$checked = z;
        this.$color = j;
        this.$contentPadding = contentSpec;
        this.$shadowElevation = clipItem;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the stored changed flags before updateChangedFlags so the rerun
        // recomposes even when the captured arguments are equal.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ResultUtils.Content(this.$checked, this.$color, this.$contentPadding, this.$shadowElevation, composer, iUpdateChangedFlags);
        return UnitResult.INSTANCE;
    }
}
