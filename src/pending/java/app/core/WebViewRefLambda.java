/*
 * A one-argument callback whose behaviour is picked by an integer fixed at construction, with one
 * MutableState shared by every branch. Fifteen of the values pass the argument, cast to
 * FocusState, to StateBindings.applyState along with the state. Value 4 adds lazy grid items built
 * from SettingsScreenKt.visualOptions, and every other value writes the argument into the state.
 * Each branch returns UnitValue.INSTANCE, and the caller must pass an argument type that matches
 * the variant, or the cast throws ClassCastException.
 */
package app.core;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import androidx.compose.ui.focus.FocusState;

/**
 * Most variants bind the state into a FocusState; variant 4 fills a grid, and values above 15
 * store a WebView.
 */
public final class WebViewRefLambda extends LambdaBase implements SingleArgFunction {
    /**
     * Negative values also reach the default branch, so they store a WebView just as values above
     * 15 do.
     */
    public final int variant;
    /**
     * The focus branches pass this to applyState, the grid content gets it too, and the default
     * branch overwrites its value.
     */
    public final MutableState state;

    public WebViewRefLambda(int i, MutableState mutableState) {
        // An arity of 1 matches the single parameter of invoke.
        super(1);
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // For example, variant 7 binds focus, variant 4 builds the grid, and variant 16 or -1
        // stores the argument as a WebView.
        switch (this.variant) {
            case 0:
                StateBindings.applyState((FocusState) obj, this.state);
                return UnitValue.INSTANCE;
            case 1:
                StateBindings.applyState((FocusState) obj, this.state);
                return UnitValue.INSTANCE;
            case 2:
                StateBindings.applyState((FocusState) obj, this.state);
                return UnitValue.INSTANCE;
            case 3:
                StateBindings.applyState((FocusState) obj, this.state);
                return UnitValue.INSTANCE;
            case 4:
                // One grid item per entry in visualOptions, each keyed through ItemKeyFunction;
                // with an empty list nothing is added.
                ComposeLayoutBuilder lazyVerticalGridScope = (ComposeLayoutBuilder) obj;
                // The list is read on each call, so its size at that moment sets how many items
                // are added.
                List list = SettingsScreenKt.visualOptions;
                // The fixed key lets Compose match this lambda across recompositions; changing it
                // resets the remembered content.
                lazyVerticalGridScope.addComposableItem(list.size(), null, new ItemKeyLookup(list, 11), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new OptionItemContent(list, this.state, 1)));
                return UnitValue.INSTANCE;
            case 5:
                StateBindings.applyState((FocusState) obj, this.state);
                return UnitValue.INSTANCE;
            case 6:
                StateBindings.applyState((FocusState) obj, this.state);
                return UnitValue.INSTANCE;
            case 7:
                StateBindings.applyState((FocusState) obj, this.state);
                return UnitValue.INSTANCE;
            case 8:
                StateBindings.applyState((FocusState) obj, this.state);
                return UnitValue.INSTANCE;
            case 9:
                StateBindings.applyState((FocusState) obj, this.state);
                return UnitValue.INSTANCE;
            case 10:
                StateBindings.applyState((FocusState) obj, this.state);
                return UnitValue.INSTANCE;
            case 11:
                StateBindings.applyState((FocusState) obj, this.state);
                return UnitValue.INSTANCE;
            case 12:
                StateBindings.applyState((FocusState) obj, this.state);
                return UnitValue.INSTANCE;
            case 13:
                StateBindings.applyState((FocusState) obj, this.state);
                return UnitValue.INSTANCE;
            case 14:
                StateBindings.applyState((FocusState) obj, this.state);
                return UnitValue.INSTANCE;
            case 15:
                StateBindings.applyState((FocusState) obj, this.state);
                return UnitValue.INSTANCE;
            default:
                // The argument must be a WebView for any variant above 15, or the cast throws.
                this.state.setValue((WebView) obj);
                return UnitValue.INSTANCE;
        }
    }
}
