/*
 * Holds the inputs of one AppConfig.screenContent call in final fields that are set once in the
 * constructor and never changed. Invoking it with a composer calls screenContent again with those
 * stored inputs, passed in the same positional order the constructor received them. The enabled
 * flag is read straight from its field during that call, while the other values are first copied
 * into locals. Each invocation returns Unit.INSTANCE.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ButtonElevation;

/**
 * Restart lambda that captures every argument of AppConfig.screenContent, so the composable can
 * run again with the same inputs when its scope recomposes.
 */
public final class ScreenContentLambda5 extends FunctionLambda implements SuspendFunction2 {

    public final ZeroArgFunction action;

    public final ContextCombiner combiner;

    public final boolean enabled;

    public final DelayedTaskFactory taskFactory;

    public final ColorScheme colorScheme;

    public final ButtonElevation textStyleHolder;

    public final ModifierParams modifierParams;

    public final PaddingValues paddingValues;

    public final Callback2 callback;

    public final ComposableFunction content;

    /**
     * The flags of the original call, stored unchanged; invoke adjusts them on each re-run, so the
     * same stored value is used every time.
     */
    public final int changed;

    /**
     * Passed to screenContent untouched on each re-run, so the parameters that used defaults in
     * the original call use them again.
     */
    public final int defaults;

    /**
     * Parameter order matches the field order used in invoke; swapping two arguments of the same
     * type, such as callback2 and composableFunction, would compile but pass the wrong values.
     */
    public ScreenContentLambda5(ZeroArgFunction zeroArgFunction, ContextCombiner contextCombiner, boolean enabled, DelayedTaskFactory delayedTaskFactory, ColorScheme colorScheme, ButtonElevation textStyleHolder, ModifierParams modifierParams, PaddingValues paddingValues, Callback2 callback2, ComposableFunction composableFunction, int changed, int defaults) {
        // Arity 2: the composer and the changed flags.
        super(2);
        this.action = zeroArgFunction;
        this.combiner = contextCombiner;
        this.enabled = enabled;
        this.taskFactory = delayedTaskFactory;
        this.colorScheme = colorScheme;
        this.textStyleHolder = textStyleHolder;
        this.modifierParams = modifierParams;
        this.paddingValues = paddingValues;
        this.callback = callback2;
        this.content = composableFunction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * composerArg must be a Composer, or the cast throws.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ZeroArgFunction zeroArgFunction = this.action;
        ContextCombiner contextCombiner = this.combiner;
        DelayedTaskFactory delayedTaskFactory = this.taskFactory;
        ColorScheme colorScheme = this.colorScheme;
        ButtonElevation textStyleHolder = this.textStyleHolder;
        ModifierParams modifierParams = this.modifierParams;
        PaddingValues paddingValues = this.paddingValues;
        Callback2 callback2 = this.callback;
        ComposableFunction composableFunction = this.content;
        int changed = this.changed;
        int defaults = this.defaults;
        // The captured changed flags are reused with bit 1 set, and the incoming changedArg is
        // ignored. So the re-run is not skipped on stale flags.
        AppConfig.screenContent(zeroArgFunction, contextCombiner, this.enabled, delayedTaskFactory, colorScheme, textStyleHolder, modifierParams, paddingValues, callback2, composableFunction, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
