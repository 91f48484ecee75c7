/*
 * Zero-argument lambda that performs one action on a single captured MutableState, chosen by
 * `kind`. Depending on `kind`, it reads a list, sets or clears a Boolean, toggles a Boolean, sets
 * null, increments an int, picks a dialog tab, or toggles an open section ID. Every case except 0
 * returns the Unit value.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;

public final class StateUpdater extends LambdaBase implements ZeroArgFunction {
    public final int kind;
    public final MutableState state;

    public StateUpdater(int kind, MutableState state) {
        // The argument 0 passed to the base is the lambda arity, and it matches the parameterless
        // invoke.
        super(0);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        DialogTab mainTab = DialogTab.MAIN;
        // A null value serves as the "nothing open" value in the section toggles below.
        String visualCategoryId = null;
        Boolean bool = Boolean.FALSE;
        Unit unit = UnitValue.INSTANCE;
        MutableState s = this.state;
        switch (kind) {
            case 0:
                // Kind 0 is the only case that returns the state's value itself, cast to a List,
                // instead of Unit.
                return (List) s.getValue();
            case 1:
                s.setValue(Boolean.TRUE);
                return unit;
            case 2:
                s.setValue(bool);
                return unit;
            case 3:
                s.setValue(Boolean.TRUE);
                return unit;
            case 4:
                s.setValue(bool);
                return unit;
            case 5:
                s.setValue(bool);
                return unit;
            case 6:
                s.setValue(Boolean.TRUE);
                return unit;
            case 7:
                s.setValue(Boolean.TRUE);
                return unit;
            case 8:
                // The flip assumes the state holds a non-null Boolean. For example, true becomes
                // false.
                s.setValue(!((Boolean) s.getValue()).booleanValue());
                return unit;
            case 9:
                s.setValue(null);
                return unit;
            case 10:
                // The int state is incremented through the PlayerScreen helpers, so 3 becomes 4.
                PlayerScreen.setIntState(PlayerScreen.readIntState(s) + 1, s);
                return unit;
            case 11:
                s.setValue(bool);
                return unit;
            case 12:
                // Kinds 12 to 14 switch the dialog to a specific tab, and kinds 15 to 17 return it
                // to the main tab.
                s.setValue(DialogTab.AUDIO);
                return unit;
            case 13:
                s.setValue(DialogTab.SUBTITLE);
                return unit;
            case 14:
                s.setValue(DialogTab.SPEED);
                return unit;
            case 15:
                s.setValue(mainTab);
                return unit;
            case 16:
                s.setValue(mainTab);
                return unit;
            case 17:
                s.setValue(mainTab);
                return unit;
            case 18:
                s.setValue(bool);
                return unit;
            case 19:
                s.setValue(bool);
                return unit;
            case 20:
                s.setValue(null);
                return unit;
            case 21:
                s.setValue(bool);
                return unit;
            case 22:
                s.setValue(bool);
                return unit;
            case 23:
                s.setValue(null);
                return unit;
            case 24:
                // This is a toggle: if "player" is already stored, the state becomes null;
                // otherwise it becomes "player". For example, "conexao" becomes "player", and
                // "player" becomes null. Kinds 25, 26 and the default follow the same pattern with
                // their own IDs.
                s.setValue(!ObjectsUtil.areEqual((String) s.getValue(), "player") ? "player" : visualCategoryId);
                return unit;
            case 25:
                s.setValue(!ObjectsUtil.areEqual((String) s.getValue(), "conexao") ? "conexao" : visualCategoryId);
                return unit;
            case 26:
                s.setValue(!ObjectsUtil.areEqual((String) s.getValue(), "sobre") ? "sobre" : visualCategoryId);
                return unit;
            case 27:
                {
                    List visualOptions = SettingsScreenKt.visualOptions;
                    s.setValue(Boolean.TRUE);
                    return unit;
                }
            case 28:
                {
                    List visualOptions = SettingsScreenKt.visualOptions;
                    s.setValue(Boolean.TRUE);
                    return unit;
                }
            // Kind 29 and any value outside 0 to 28 toggle the "catalogo" section.
            default:
                s.setValue(!ObjectsUtil.areEqual((String) s.getValue(), "catalogo") ? "catalogo" : visualCategoryId);
                return unit;
        }
    }
}
