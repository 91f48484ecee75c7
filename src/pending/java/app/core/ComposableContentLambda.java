/*
 * Captures every argument of one of two TextField composables and replays that call when invoked
 * with a Composer. The constructor chooses the target: the String constructor sets kind 0 and
 * calls CoroutineBuildersKt.TextField with KeyboardOptions, while the TextFieldValue constructor
 * sets kind 1 and calls TextFieldComposables.TextField with ExtraParams. content and extra hold
 * whichever value types the chosen constructor received, and invoke casts them back by kind.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

public final class ComposableContentLambda extends FunctionLambda implements SuspendFunction2 {
    /**
     * Holds a String when kind is 0 and a TextFieldValue otherwise; invoke relies on this pairing
     * for its cast.
     */
    public final Object content;
    /**
     * KeyboardOptions when kind is 0, ExtraParams otherwise, cast the same way in invoke.
     */
    public final Object extra;
    /**
     * Set only by the constructors, never from a parameter, so kind and the content types always
     * match.
     */
    public final int kind;
    public final ContextCombiner modifier;
    public final Function1 onValueChange;
    public final ColorSpec colors;
    public final VisualTransformation shape;
    public final Function1 onDismiss;
    public final Callback2 interactionSource;
    public final Brush textStyle;
    public final boolean enabled;
    public final int flags1;
    public final int flags2;
    public final ActionPair state;
    public final boolean isError;
    public final boolean readOnly;
    public final ComposableFunction contentPadding;
    public final int changedFlags;
    public final int changedFlags2;

    public ComposableContentLambda(TextFieldValue textLayoutState, Function1 textFieldAction, ContextCombiner modifier, ColorSpec colors, VisualTransformation shape, Function1 action, Callback2 state2, Brush textStyle, boolean enabled, int flags1, int flags2, ExtraParams extraParams, ActionPair state, boolean isError, boolean readOnly, ComposableFunction contentPadding, int changedFlags, int changedFlags2) {
        super(2);
        // kind 1 routes invoke to the default branch.
        this.kind = 1;
        this.content = textLayoutState;
        this.onValueChange = textFieldAction;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.onDismiss = action;
        this.interactionSource = state2;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.extra = extraParams;
        this.state = state;
        this.isError = isError;
        this.readOnly = readOnly;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public ComposableContentLambda(String value, Function1 onValueChange, ContextCombiner modifier, boolean enabled, boolean isError, ColorSpec colors, KeyboardOptions keyboardOptions, ActionPair state, boolean readOnly, int flags1, int flags2, VisualTransformation shape, Function1 action, Callback2 state2, Brush textStyle, ComposableFunction contentPadding, int changedFlags, int changedFlags2) {
        super(2);
        this.kind = 0;
        this.content = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.isError = isError;
        this.colors = colors;
        this.extra = keyboardOptions;
        this.state = state;
        this.readOnly = readOnly;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.shape = shape;
        this.onDismiss = action;
        this.interactionSource = state2;
        this.textStyle = textStyle;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Any kind other than 0 takes the default branch, though only 0 and 1 are ever set.
        switch (i) {
            // In both branches the second argument is only unboxed; all flags come from the
            // captured fields.
            case 0:
                ((Number) obj2).intValue();
                String str = (String) this.content;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.extra;
                // Bit 1 is set on the first changed flags only; the second set goes through
                // updateChangedFlags unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                // Arguments follow the String constructor's parameter order, so a change to that
                // constructor needs this call changed to match.
                CoroutineBuildersKt.TextField(str, this.onValueChange, this.modifier, this.enabled, this.isError, this.colors, keyboardOptions, this.state, this.readOnly, this.flags1, this.flags2, this.shape, this.onDismiss, this.interactionSource, this.textStyle, this.contentPadding, composer, updateChangedFlags, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                TextFieldValue textLayoutState2 = (TextFieldValue) this.content;
                ExtraParams extraParams = (ExtraParams) this.extra;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                // Here the order follows the TextFieldValue constructor instead, so enabled,
                // isError and readOnly sit at different positions than in the String call.
                TextFieldComposables.TextField(textLayoutState2, this.onValueChange, this.modifier, this.colors, this.shape, this.onDismiss, this.interactionSource, this.textStyle, this.enabled, this.flags1, this.flags2, extraParams, this.state, this.isError, this.readOnly, this.contentPadding, composer, updateChangedFlags3, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
