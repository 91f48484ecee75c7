/*
 * Replays one of two composable calls with the arguments captured when it was built. Each
 * constructor sets kind and packs its arguments into the shared first to fourth and flag slots.
 * When invoked with a Composer, invoke casts the slots back and calls either
 * ToggleControls.toggleControl or SettingsScreenKt.settingsSwitchItem.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;

/**
 * One class serves two composables, and kind picks which one. The meaning of first through fourth
 * depends on which constructor was used.
 */
public final class ComposeLambda extends LambdaBase implements TwoArgFunction {
    /**
     * The second constructor sets 0 and the first sets 1; invoke sends any value other than 0 to
     * the settings switch item branch.
     */
    public final int kind;

    /**
     * Slot layout for settingsSwitchItem: first is the icon, second and third the two strings,
     * fourth the Function1, and z and z2 go to flagOne and flagTwo.
     */
    public ComposeLambda(IconImage iconImage, String str, String str2, boolean z, boolean z2, Function1 function1, int changedFlags) {
        super(2);
        this.kind = 1;
        this.first = iconImage;
        this.second = str;
        this.third = str2;
        this.flagOne = z;
        this.flagTwo = z2;
        this.fourth = function1;
        this.changedFlags = changedFlags;
    }

    /**
     * Slot layout for toggleControl: first is the Function1, second the combiner, third the
     * colors, fourth the callback, and z and z2 go to flagOne and flagTwo.
     */
    public ComposeLambda(boolean z, Function1 function1, ContextCombiner combiner, boolean z2, ThemeColors colors, Callback2 callback, int changedFlags) {
        super(2);
        this.kind = 0;
        this.flagOne = z;
        this.first = function1;
        this.second = combiner;
        this.flagTwo = z2;
        this.third = colors;
        this.fourth = callback;
        this.changedFlags = changedFlags;
    }

    public final boolean flagOne;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flagTwo;
    public final Object fourth;
    /**
     * These are the caller's flags, stored once and reused unchanged on every invoke.
     */
    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Each cast relies on the slot layout set by the constructor that gave kind 0; a
                // mismatch throws ClassCastException.
                Function1 function1 = (Function1) first;
                ContextCombiner combiner = (ContextCombiner) second;
                ThemeColors colors = (ThemeColors) third;
                Callback2 callback = (Callback2) fourth;
                // OR-ing 1 into the flags forces the composable to recompose when it is restarted
                // from its scope.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ToggleControls.toggleControl(flagOne, function1, combiner, flagTwo, colors, callback, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                IconImage iconImage = (IconImage) first;
                String str = (String) second;
                String str2 = (String) third;
                Function1 function12 = (Function1) fourth;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The flags go back in the same order the first constructor took them.
                SettingsScreenKt.settingsSwitchItem(iconImage, str, str2, flagOne, flagTwo, function12, composer2, updateChangedFlags2);
                return UnitValue.INSTANCE;
        }
    }

}
