/*
 * Re-runs a composable with arguments captured at construction: the constructor stores every
 * parameter, and each invoke passes them back to ScrollMath.content along with the supplied
 * Composer and freshly updated changed flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.SliderState;

/**
 * Restart lambda that calls ScrollMath.content again with the same captured arguments when its
 * scope recomposes.
 */
public final class ChangedFlagsUpdateLambda extends LambdaBase implements Function2 {
    /**
     * Holds the caller's changed bitmask, so each restart derives its flags from this value and
     * not from the integer it is invoked with.
     */
    public final int changedFlags;
    public final SliderState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final ControlShape shape;
    public final Callback2 interactionSource;
    public final ComposableFunction leadingContent;
    public final ComposableFunction trailingContent;

    public ChangedFlagsUpdateLambda(SliderState state, Modifier modifier, boolean enabled, ControlShape shape, Callback2 interactionSource, ComposableFunction leadingContent, ComposableFunction trailingContent, int changedFlags) {
        super(2);
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.interactionSource = interactionSource;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument's int value is read but discarded; the flags passed on come from
        // changedFlags instead.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the force bit, so the restarted call is not skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ControlShape shape = this.shape;
        Callback2 interactionSource = this.interactionSource;
        // Arguments go out in the constructor's order, followed by the composer and the recomputed
        // flags.
        ScrollMath.content(this.state, this.modifier, this.enabled, shape, interactionSource, this.leadingContent, this.trailingContent, composer, updateChangedFlags);
        // Unit is returned because the restarted call produces no value.
        return Unit.INSTANCE;
    }
}
