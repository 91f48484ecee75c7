/*
 * Turns a one-argument callback into a write on a single MutableState, with the branch fixed by
 * the variant given at construction. The FocusState branches hand both the scope and the state to
 * StringBuilders.updateScope. The other branches cast the argument and call setValue on the state
 * themselves. Every branch returns Unit.INSTANCE, so callers get no result beyond the state
 * change.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusState;

/**
 * One Function1 class serves many callbacks, chosen by variant. Each variant writes its argument,
 * or something derived from it, into the same state.
 */
public final class StateUpdateAction2 extends FunctionLambda implements Function1 {
    /**
     * Any int is accepted here. Values outside 0 to 28, such as -1 or 29, reach the default
     * branch.
     */
    public final int variant;
    /**
     * Each call writes into this same instance, so every callback built with one state updates
     * that state.
     */
    public final MutableState state;

    public StateUpdateAction2(int i, MutableState mutableState) {
        super(1);
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Most variants, including any number not listed, share the same scope update. Variants
        // 13, 14, 19 to 28 write directly instead.
        switch (this.variant) {
            case 0:
                // The cast runs before updateScope, so a non-FocusState argument throws
                // ClassCastException and the state is left as it was.
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 1:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 2:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 3:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 4:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 5:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 6:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 7:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 8:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 9:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 10:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 11:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 12:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 13:
                // Variants 13 and 21 to 27 cast the argument to String. Passing any other type
                // throws ClassCastException.
                MutableState mutableState = this.state;
                // Casting null to String succeeds, so a null argument is stored as null rather
                // than rejected.
                String it = (String) obj;
                mutableState.setValue(it);
                return Unit.INSTANCE;
            case 14: {
                // Variants 14 and 28 store only the focused flag of the scope, boxed as Boolean.
                boolean isEnabled = ((FocusState) obj).isFocused();
                List defaults = StateLists.defaults;
                // setValue replaces whatever the state held before. For example, a focused scope
                // stores Boolean.TRUE and an unfocused one stores Boolean.FALSE.
                this.state.setValue(Boolean.valueOf(isEnabled));
                return Unit.INSTANCE;
            }
            case 15:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 16:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 17:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 18:
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 19:
                // Variants 19 and 20 expect a LanguageOption argument.
                this.state.setValue((LanguageOption) obj);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue((LanguageOption) obj);
                return Unit.INSTANCE;
            case 21:
                MutableState mutableState2 = this.state;
                String it2 = (String) obj;
                mutableState2.setValue(it2);
                return Unit.INSTANCE;
            case 22:
                // mutableState2 is declared in case 21 but only assigned there, so Java requires
                // this case and each later one to assign it again before use.
                mutableState2 = this.state;
                String it3 = (String) obj;
                mutableState2.setValue(it3);
                return Unit.INSTANCE;
            case 23:
                mutableState2 = this.state;
                String it4 = (String) obj;
                mutableState2.setValue(it4);
                return Unit.INSTANCE;
            case 24:
                mutableState2 = this.state;
                String it5 = (String) obj;
                mutableState2.setValue(it5);
                return Unit.INSTANCE;
            case 25:
                mutableState2 = this.state;
                String it6 = (String) obj;
                mutableState2.setValue(it6);
                return Unit.INSTANCE;
            case 26:
                mutableState2 = this.state;
                String it7 = (String) obj;
                mutableState2.setValue(it7);
                return Unit.INSTANCE;
            case 27:
                mutableState2 = this.state;
                String it8 = (String) obj;
                mutableState2.setValue(it8);
                return Unit.INSTANCE;
            case 28: {
                // Calling isFocused on a null argument throws NullPointerException before the
                // state is written.
                boolean isEnabled = ((FocusState) obj).isFocused();
                List defaults = StateLists.defaults;
                this.state.setValue(Boolean.valueOf(isEnabled));
                return Unit.INSTANCE;
            }
            default:
                // Catches every variant not listed above, so for example variant 29 behaves
                // exactly like variant 0.
                StringBuilders.updateScope((FocusState) obj, this.state);
                return Unit.INSTANCE;
        }
    }
}
