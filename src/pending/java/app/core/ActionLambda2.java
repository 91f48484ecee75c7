/*
 * Turns an integer action code into one of thirty one-argument behaviours. The static block builds
 * a single instance per code, and invoke switches on that stored code each time it is called. The
 * branches unwrap contexts, set semantics flags and a role, accept placement scopes, post a view
 * callback, pass values through, format bytes as hex, draw content, and configure navigation pops
 * and argument types. Cases 0, 10 to 13, 15 and 21 return a value derived from the argument, and
 * every other case returns Unit. An instance holds no state besides its final action code.
 */
package app.core;

import androidx.navigation.NavOptionsBuilder;

import androidx.compose.ui.layout.Placeable;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.util.Arrays;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

/**
 * One Function1 class serving thirty single-argument actions; the action code chooses the branch
 * and each ACTION_n constant is a shared instance.
 */
public final class ActionLambda2 extends LambdaBase implements Function1 {
    /**
     * Fields are declared in string order, so ACTION_10 comes before ACTION_2. The number in each
     * name equals the action code it is built with.
     */
    public static final ActionLambda2 ACTION_0;
    public static final ActionLambda2 ACTION_1;
    public static final ActionLambda2 ACTION_10;
    public static final ActionLambda2 ACTION_11;
    public static final ActionLambda2 ACTION_12;
    public static final ActionLambda2 ACTION_13;
    public static final ActionLambda2 ACTION_14;
    public static final ActionLambda2 ACTION_15;
    public static final ActionLambda2 ACTION_16;
    public static final ActionLambda2 ACTION_17;
    public static final ActionLambda2 ACTION_18;
    public static final ActionLambda2 ACTION_19;
    public static final ActionLambda2 ACTION_2;
    public static final ActionLambda2 ACTION_20;
    public static final ActionLambda2 ACTION_21;
    public static final ActionLambda2 ACTION_22;
    public static final ActionLambda2 ACTION_23;
    public static final ActionLambda2 ACTION_24;
    public static final ActionLambda2 ACTION_25;
    public static final ActionLambda2 ACTION_26;
    public static final ActionLambda2 ACTION_27;
    public static final ActionLambda2 ACTION_28;
    public static final ActionLambda2 ACTION_29;
    public static final ActionLambda2 ACTION_3;
    public static final ActionLambda2 ACTION_4;
    public static final ActionLambda2 ACTION_5;
    public static final ActionLambda2 ACTION_6;
    public static final ActionLambda2 ACTION_7;
    public static final ActionLambda2 ACTION_8;
    public static final ActionLambda2 ACTION_9;
    /**
     * Picks the branch in invoke. It is fixed at construction, so a given instance always runs the
     * same branch.
     */
    public final int action;

    static {
        // Every instance has arity 1; the second argument is the action code read by invoke.
        ActionLambda2 actionLambda2 = new ActionLambda2(1, 0);
        // Constants are assigned in numeric order, and each one receives the code that matches its
        // own number.
        ACTION_0 = actionLambda2;
        ActionLambda2 actionLambda22 = new ActionLambda2(1, 1);
        ACTION_1 = actionLambda22;
        ActionLambda2 actionLambda23 = new ActionLambda2(1, 2);
        ACTION_2 = actionLambda23;
        ActionLambda2 actionLambda24 = new ActionLambda2(1, 3);
        ACTION_3 = actionLambda24;
        ActionLambda2 actionLambda25 = new ActionLambda2(1, 4);
        ACTION_4 = actionLambda25;
        ActionLambda2 actionLambda26 = new ActionLambda2(1, 5);
        ACTION_5 = actionLambda26;
        ActionLambda2 actionLambda27 = new ActionLambda2(1, 6);
        ACTION_6 = actionLambda27;
        ActionLambda2 actionLambda28 = new ActionLambda2(1, 7);
        ACTION_7 = actionLambda28;
        ActionLambda2 actionLambda29 = new ActionLambda2(1, 8);
        ACTION_8 = actionLambda29;
        ActionLambda2 actionLambda210 = new ActionLambda2(1, 9);
        ACTION_9 = actionLambda210;
        ActionLambda2 actionLambda211 = new ActionLambda2(1, 10);
        ACTION_10 = actionLambda211;
        ActionLambda2 actionLambda212 = new ActionLambda2(1, 11);
        ACTION_11 = actionLambda212;
        ActionLambda2 actionLambda213 = new ActionLambda2(1, 12);
        ACTION_12 = actionLambda213;
        ActionLambda2 actionLambda214 = new ActionLambda2(1, 13);
        ACTION_13 = actionLambda214;
        ActionLambda2 actionLambda215 = new ActionLambda2(1, 14);
        ACTION_14 = actionLambda215;
        ActionLambda2 actionLambda216 = new ActionLambda2(1, 15);
        ACTION_15 = actionLambda216;
        ActionLambda2 actionLambda217 = new ActionLambda2(1, 16);
        ACTION_16 = actionLambda217;
        ActionLambda2 actionLambda218 = new ActionLambda2(1, 17);
        ACTION_17 = actionLambda218;
        ActionLambda2 actionLambda219 = new ActionLambda2(1, 18);
        ACTION_18 = actionLambda219;
        ActionLambda2 actionLambda220 = new ActionLambda2(1, 19);
        ACTION_19 = actionLambda220;
        ActionLambda2 actionLambda221 = new ActionLambda2(1, 20);
        ACTION_20 = actionLambda221;
        ActionLambda2 actionLambda222 = new ActionLambda2(1, 21);
        ACTION_21 = actionLambda222;
        ActionLambda2 actionLambda223 = new ActionLambda2(1, 22);
        ACTION_22 = actionLambda223;
        ActionLambda2 actionLambda224 = new ActionLambda2(1, 23);
        ACTION_23 = actionLambda224;
        ActionLambda2 actionLambda225 = new ActionLambda2(1, 24);
        ACTION_24 = actionLambda225;
        ActionLambda2 actionLambda226 = new ActionLambda2(1, 25);
        ACTION_25 = actionLambda226;
        ActionLambda2 actionLambda227 = new ActionLambda2(1, 26);
        ACTION_26 = actionLambda227;
        ActionLambda2 actionLambda228 = new ActionLambda2(1, 27);
        ACTION_27 = actionLambda228;
        ActionLambda2 actionLambda229 = new ActionLambda2(1, 28);
        ACTION_28 = actionLambda229;
        ActionLambda2 actionLambda230 = new ActionLambda2(1, 29);
        ACTION_29 = actionLambda230;
    }

    /**
     * The arity goes to LambdaBase. The code is stored without a range check, so any value other
     * than 0 to 28, including a negative one, falls to the default branch.
     */
    public ActionLambda2(int arity, int i) {
        super(arity);
        this.action = i;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit;
        switch (this.action) {
            // Unwraps one level of ContextWrapper; a context that is not a wrapper gives null,
            // which callers can use to stop walking the chain.
            case 0:
                // A null argument fails the instanceof test, so it also returns null.
                Context context = (Context) p1;
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case 1:
                // Sets the primary flag key on the receiver to Unit after casting it to
                // PropertyConfiguration. Case 4 does the same with the secondary key.
                unit = Unit.INSTANCE;
                EmptyMarker5 emptyMarker5 = (EmptyMarker5) p1;
                OptionsOrBuilder[] properties = PropertyReceivers.delegatedProperties;
                ((PropertyConfiguration) emptyMarker5).withFlag(TestTagsAsResourceId.primaryFlagKey, unit);
                return unit;
            case 2:
                ((Number) p1).longValue();
                return Unit.INSTANCE;
            case 3:
                // No-op placement; the cast still fails fast on a wrong argument type.
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) p1;
                return Unit.INSTANCE;
            case 4:
                unit = Unit.INSTANCE;
                EmptyMarker5 emptyMarker52 = (EmptyMarker5) p1;
                OptionsOrBuilder[] properties2 = PropertyReceivers.delegatedProperties;
                ((PropertyConfiguration) emptyMarker52).withFlag(TestTagsAsResourceId.secondaryFlagKey, unit);
                return unit;
            case 5:
                // Cases 5, 7, 14, 19 and 20 behave exactly like case 3.
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) p1;
                return Unit.INSTANCE;
            case 6:
                // The callback field is read now, when the runnable is built, and not when the
                // handler later runs it.
                AndroidViewHolder playbackController = (AndroidViewHolder) p1;
                // Posts the callback to the controller's handler rather than running it inline, so
                // it executes later on that handler's thread.
                playbackController.getHandler().post(new CallbackRunnable(playbackController.callback, 1));
                return Unit.INSTANCE;
            case 7:
                Placeable.PlacementScope placementScope3 = (Placeable.PlacementScope) p1;
                return Unit.INSTANCE;
            case 8:
                // Cases 8, 9 and 17 only cast their argument and return Unit, leaving it
                // unchanged.
                EmptyMarker5 emptyMarker53 = (EmptyMarker5) p1;
                return Unit.INSTANCE;
            case 9:
                View view = (View) p1;
                return Unit.INSTANCE;
            case 10:
                // Identity for a Boolean argument; cases 10 to 12 all behave the same way.
                Boolean bool = (Boolean) p1;
                // Unboxing makes a null argument throw here, so null never comes back from cases
                // 10 to 12.
                bool.booleanValue();
                return bool;
            case 11:
                Boolean bool2 = (Boolean) p1;
                bool2.booleanValue();
                return bool2;
            case 12:
                Boolean bool3 = (Boolean) p1;
                bool3.booleanValue();
                return bool3;
            case 13:
                // Formats one byte as two lowercase hex digits, sign bits dropped by byteValue:
                // 255 gives "ff", 10 gives "0a".
                String strFormat = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) p1).byteValue())}, 1));
                return strFormat;
            case 14:
                Placeable.PlacementScope placementScope4 = (Placeable.PlacementScope) p1;
                return Unit.INSTANCE;
            case 15:
                // Passes the argument through unchanged after the cast, and a null argument comes
                // back as null.
                PassedValue passedValue = (PassedValue) p1;
                return passedValue;
            // Resets the argument's state and returns Unit, not the state object.
            case 16:
                ((ResettableState) p1).reset();
                return Unit.INSTANCE;
            case 17:
                TextLayoutResult textLayout = (TextLayoutResult) p1;
                return Unit.INSTANCE;
            // Delegates straight to drawContent and draws nothing of its own before or after it.
            case 18:
                ((DrawScope) p1).drawContent();
                return Unit.INSTANCE;
            case 19:
                Placeable.PlacementScope placementScope5 = (Placeable.PlacementScope) p1;
                return Unit.INSTANCE;
            case 20:
                Placeable.PlacementScope placementScope6 = (Placeable.PlacementScope) p1;
                return Unit.INSTANCE;
            case 21:
                // Uses the same hex formatting as case 13, so 255 gives "ff". Arrays.copyOf with
                // length 1 leaves the one-element argument array as it was.
                String strFormat2 = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) p1).byteValue())}, 1));
                return strFormat2;
            case 22:
                // Assigns role 0 to the semantics receiver.
                PropertyReceivers.setRole((EmptyMarker5) p1, 0);
                return Unit.INSTANCE;
            case 23:
                NavOptionsBuilder options = (NavOptionsBuilder) p1;
                // Pops up to destination 0 inclusively and without saving state, so the popped
                // entries' state is discarded; cases 23 to 27 are identical.
                options.popUpTo(0, popUpTo -> {
                    popUpTo.setInclusive(true);
                    popUpTo.setSaveState(false);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            // Cases 24 to 27 repeat case 23 exactly.
            case 24:
                NavOptionsBuilder options2 = (NavOptionsBuilder) p1;
                options2.popUpTo(0, popUpTo -> {
                    popUpTo.setInclusive(true);
                    popUpTo.setSaveState(false);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            case 25:
                NavOptionsBuilder options3 = (NavOptionsBuilder) p1;
                options3.popUpTo(0, popUpTo -> {
                    popUpTo.setInclusive(true);
                    popUpTo.setSaveState(false);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            case 26:
                NavOptionsBuilder options4 = (NavOptionsBuilder) p1;
                options4.popUpTo(0, popUpTo -> {
                    popUpTo.setInclusive(true);
                    popUpTo.setSaveState(false);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            case 27:
                NavOptionsBuilder options5 = (NavOptionsBuilder) p1;
                options5.popUpTo(0, popUpTo -> {
                    popUpTo.setInclusive(true);
                    popUpTo.setSaveState(false);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            case 28:
                ArgumentScope argumentScope = (ArgumentScope) p1;
                // Declares the navigation argument as an int type.
                argumentScope.builder.type = NavArgumentType.intType;
                return Unit.INSTANCE;
            // Every code outside 0 to 28 sets a nullable reference argument type.
            default:
                // Code 29 lands here, and it is the only code above 28 that the static block
                // creates.
                ArgumentScope argumentScope2 = (ArgumentScope) p1;
                argumentScope2.builder.type = NavArgumentType.referenceNullableType;
                return Unit.INSTANCE;
        }
    }
}
