/*
 * Animates a packed color by deriving its color space, remembering a StateFactory keyed on that
 * space, and passing the color wrapped in ColorPalette, the factory and the caller's spec to
 * AnimationStates.animateValueAsState, whose State is returned. A replaceable group and an
 * optional trace span wrap the whole call.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

public abstract class ColorAnimationState {
    public static final State animateColor(long l, AnimationSpec animationSpec, Composer composer, int n) {
        // This group must be closed by the endReplaceableGroup at the end on every path.
        composer.startReplaceableGroup(-451899108);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-451899108, n, -1, "androidx.compose.animation.animateColorAsState (SingleValueAnimation.kt:61)");
        }
        // Two colors in the same space give an equal key, so switching between them keeps the
        // stored factory.
        ColorSpaceBase colorSpaceBase = ColorPalette.fromColor(l);
        // The converter is remembered and rebuilt only when the color space changes or nothing is
        // stored yet.
        composer.startReplaceableGroup(1157296644);
        boolean bl = composer.changed(colorSpaceBase);
        Object object = composer.rememberedValue();
        if (bl || object == Composer.Companion.getEmpty()) {
            ColorSpaceBase colorSpace = ColorPalette.fromColor(l);
            ColorVectorConverters converters = ColorVectorConverters.COLOR_TO_VECTOR;
            // The reverse function captures the space read here, which is why a new space needs a
            // new factory.
            UiActionLambda fromVector = new UiActionLambda(colorSpace, 9);
            StateFactory defaults = AnimationDefaults.INSTANCE;
            StateFactory factory = new StateFactory(converters, fromVector);
            composer.updateRememberedValue(factory);
            object = factory;
        }
        composer.endReplaceableGroup();
        StateFactory stateFactory = (StateFactory)object;
        State state = AnimationStates.animateValueAsState(new ColorPalette(l), stateFactory, animationSpec, null, "ColorAnimation", composer, 576, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return state;
    }

    static {
        // Runs once, when the class is initialized, before the first animateColor call.
        SeriesLoader.initialize(7, null);
    }
}
