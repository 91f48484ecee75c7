/*
 * Re-runs one of three composables with arguments captured at construction, acting as the
 * two-argument block a Compose restart scope calls with a Composer and an int. The variant field
 * picks which composable is called and how the untyped first, second and content fields are cast.
 * The enabled field is passed through unchanged, and changed seeds the flags handed on. Every
 * field is final, so each instance replays the same call.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * One Compose restart block per variant, re-invoking a composable with the arguments it first
 * received.
 */
public final class ComposeBlockLambda extends LambdaBase implements SuspendFunction2 {

    public final int variant;

    public final Object first;

    public final Object second;

    public final boolean enabled;

    public final Object content;

    public final int changed;

    /**
     * Here i is the changed flags and i2 the variant. Variant 0 expects a ContextCombiner, a
     * BiasAlignment and a ComposableFunction, while any variant other than 0 or 1 expects two
     * Strings and a ZeroArgFunction.
     */
    public ComposeBlockLambda(Object first, Object second, boolean z, FunctionValue functionValue, int i, int i2) {
        super(2);
        this.variant = i2;
        this.first = first;
        this.second = second;
        this.enabled = z;
        this.content = functionValue;
        this.changed = i;
    }

    /**
     * Fixes variant 1; here first holds the combiner and second the tri-state.
     */
    public ComposeBlockLambda(boolean z, TriState triState, ContextCombiner contextCombiner, ThemeColors themeColors, int i) {
        super(2);
        this.variant = 1;
        this.enabled = z;
        this.second = triState;
        this.first = contextCombiner;
        this.content = themeColors;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to the Composer and checks that obj2 is a Number, ignoring its
        // value. A field of the wrong type for the chosen variant fails here with
        // ClassCastException.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ContextCombiner contextCombiner = (ContextCombiner) this.first;
                BiasAlignment biasAlignment = (BiasAlignment) this.second;
                ComposableFunction composableFunction = (ComposableFunction) this.content;
                // Low bit 1 is ORed in before updateChangedFlags, as Compose expects when a
                // restart block is re-run.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CoroutineDelay2.render(contextCombiner, biasAlignment, this.enabled, composableFunction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order differs from the fields: enabled goes first, then the
                // tri-state held in second, then the combiner held in first.
                ToggleContent.render(this.enabled, (TriState) this.second, (ContextCombiner) this.first, (ThemeColors) this.content, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChipScreen.render((String) this.first, (String) this.second, this.enabled, (ZeroArgFunction) this.content, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
