/*
 * Stored as a two-argument callback, this takes the composer as its first argument and calls
 * Preconditions2.render with the captured content and modifier, then returns the shared unit
 * value; the second argument is unboxed as a number but its value is not used.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Re-invokes Preconditions2.render on recomposition; every flags branch does the same call.
 */
public final class ContentRecomposeLambda extends LambdaBase implements TwoArgFunction {

    /**
     * Chooses the switch branch in invoke; values other than 0 and 1 fall to the default branch.
     */
    public final int flags;
    public final ReleaseAction content;
    public final Modifier modifier;
    /**
     * Changed bits captured from the original call, passed on with the lowest bit set.
     */
    public final int changedFlags;

    public ContentRecomposeLambda(ReleaseAction composableFunction, Modifier contentModifier, int i, int i2) {
        // Arity two matches the two-argument invoke.
        super(2);
        flags = i2;
        content = composableFunction;
        modifier = contentModifier;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = this.flags;
        // A first argument that is not a Composer fails here with ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (flags) {
            case 0:
                // OR-ing 1 into the changed flags forces the recomposed call to treat its
                // parameters as changed.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Preconditions2.render(content, modifier, composer, iUpdateChangedFlags);
                return UnitValue.instance;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Preconditions2.render(content, modifier, composer, iUpdateChangedFlags2);
                return UnitValue.instance;
            default:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Preconditions2.render(content, modifier, composer, iUpdateChangedFlags3);
                return UnitValue.instance;
        }
    }
}
