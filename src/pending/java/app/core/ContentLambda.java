/*
 * Restartable composable body that captures the eleven arguments of one ScrollMath.render call.
 * Each time it is invoked with a Composer and an int, it repeats that call with the captured
 * values, so the same content can be rendered again later. The two captured changed-flag words are
 * passed through RecomposeScopeImplKt.updateChangedFlags on every invocation before being handed
 * to render.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda extends LambdaBase implements TwoArgFunction {

    public final float spacing;
    public final UnaryFunction arrangement;
    public final ContextCombiner alignment;
    public final boolean enabled;
    public final ButtonShape shape;
    public final Callback2 colors;
    public final ComposableFunction leadingContent;
    public final ComposableFunction trailingContent;
    public final ValueRange modifierState;
    public final int changedFlags;
    public final int changedFlags1;

    public ContentLambda(float f, UnaryFunction arrangement, ContextCombiner alignment, boolean z, ButtonShape shape, Callback2 buttonColors, ComposableFunction leadingContent, ComposableFunction trailingContent, ValueRange modifierState, int i, int i2) {
        // Passes 2, matching the two parameters that invoke takes.
        super(2);
        spacing = f;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.enabled = z;
        this.shape = shape;
        this.colors = buttonColors;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.modifierState = modifierState;
        changedFlags = i;
        changedFlags1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is set on the first flag word before it is updated, while the second word is
        // updated exactly as captured.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        ScrollMath.render(spacing, this.arrangement, this.alignment, this.enabled, this.shape, this.colors, this.leadingContent, this.trailingContent, this.modifierState, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        // Returns the UnitValue singleton because rendering yields no value.
        return UnitValue.instance;
    }
}
