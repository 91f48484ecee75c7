/*
 * Captures every argument of a VideoComposables.render call so the same content can be rendered
 * again later with a new Composer. When invoked with a Composer and an int, it ignores that int
 * and derives the change flags from the captured changedFlags. All the other captured values are
 * passed through unchanged.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda4 extends FunctionLambda implements SuspendFunction2 {
    public final ZeroArgFunction content;
    public final ContextCombiner shape;
    public final boolean enabled;
    public final ColorSettings colors;
    public final TypographySettings typography;
    public final MotionSettings motion;
    public final Callback2 contentColor;
    public final ComposableFunction contentTextStyle;
    public final int changedFlags;

    public ContentLambda4(ZeroArgFunction content, ContextCombiner shape, boolean enabled, ColorSettings colors, TypographySettings typography, MotionSettings motion, Callback2 contentColor, ComposableFunction contentTextStyle, int changedFlags) {
        super(2);
        this.content = content;
        this.shape = shape;
        this.enabled = enabled;
        this.colors = colors;
        this.typography = typography;
        this.motion = motion;
        this.contentColor = contentColor;
        this.contentTextStyle = contentTextStyle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The lowest bit is forced on before updateChangedFlags adjusts the captured flags, so the
        // re-run does not depend on the int that invoke received.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        VideoComposables.render(this.content, this.shape, this.enabled, this.colors, this.typography, this.motion, this.contentColor, this.contentTextStyle, composer, updateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
