/*
 * One-argument lambda with two roles set by its constructor. Kind 0 writes selection-handle info
 * for a start or end handle into a semantics configuration. Kind 1 replaces a text field's whole
 * contents with a given AnnotatedString and returns whether it did so. The state field holds a
 * SelectionPositionSource for kind 0 and a TextFieldState for kind 1, while selectionStart and
 * enabled steer both branches.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

import androidx.compose.ui.semantics.SemanticsConfiguration;

import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.text.AnnotatedString;

public final class SelectionUpdateLambda extends LambdaBase implements Function1  {
   public final int kind;
   public final boolean selectionStart;
   public final boolean enabled;
   public final Object state;
    
    public SelectionUpdateLambda(
        SelectionPositionSource state,
        boolean start,
        boolean enabled
    ) {
        super(1);
        // Kind 0 keeps a SelectionPositionSource and a flag saying whether this is the start
        // handle.
        this.kind = 0;
        this.state = state;
        this.selectionStart = start;
        this.enabled = enabled;
    }

    public SelectionUpdateLambda(
        boolean end,
        boolean enabled,
        TextFieldState state,
        EmptyMarker5 semanticsNode
    ) {
        super(1);
        this.kind = 1;
        // For kind 1 the first flag is stored in selectionStart; when it is set, invoke turns the
        // edit down.
        this.selectionStart = end;
        this.enabled = enabled;
        this.state = state;
    }
    
    @Override
    public final Object invoke(Object semantics) { 
        Unit unit = Unit.INSTANCE;
        boolean isEnabled = this.enabled;
        boolean start = this.selectionStart;
        Object state = this.state;
        
        switch (kind) {
            case 0: {
                EmptyMarker5 semanticsPropertyReceiver = (EmptyMarker5)semantics;
                long selection = ((SelectionPositionSource)state).position();
                SemanticsPropertyKey key = SelectionSemantics.HANDLE_INFO;
                CursorPosition position
                    = start ? CursorPosition.SelectionStart : CursorPosition.SelectionEnd;
                // Gives 3 when disabled and 1 when enabled; the code goes straight into
                // SelectionHandleInfo.
                int actions = !isEnabled ? 3 : 1;
                // The last argument records whether the selection position is specified, as
                // ClassReferenceHelper.isSpecified reports it.
                SelectionHandleInfo value = new SelectionHandleInfo(position, selection, actions,
                        ClassReferenceHelper.isSpecified(selection));
                ((SemanticsConfiguration)semanticsPropertyReceiver).set(
                            key,
                            value
                );
                return unit;
            }
            
            default: {
                AnnotatedString annotated = (AnnotatedString) semantics;
                TextFieldState typed = (TextFieldState) state;

                // True means the edit was carried out; when the flag is set or the field is
                // disabled, the result is false and the field is left alone.
                Boolean result = true;
                if (start || !isEnabled) {
                    result = false;
                } else {
                    // onValueChange is read here and called on both paths below, so it must be
                    // non-null whenever the edit goes ahead.
                    TextInputSession session = typed.inputSession;
                    ValueChangeCallback onValueChange = typed.onValueChange;
                    if (session != null) {
                        // A delete-all followed by a commit replaces the whole text in one batch
                        // run by the edit processor; the new value is pushed to the input session
                        // and then reported.
                        DeleteAllCommand deleteAll = new DeleteAllCommand();
                        KeyCommitEvent commit = new KeyCommitEvent(annotated, 1);
                        Listener[] commands = new Listener[]{deleteAll, commit};
                        List list = ArrayUtils.listOf(commands);    
                        TextFieldValue value = typed.editProcessor.apply(list);
                        session.updateState(null, value);
                        onValueChange.invoke(value);
                    } else {
                        // unit doubles as a flag here: null means there was no input session, so
                        // the fallback below builds the new value directly.
                        unit = null;
                    }
                    
                    if (unit == null ) {
                        int l = annotated.getText().length();
                        // Without a session the new value holds the full text with the selection
                        // collapsed at its end, e.g. text of length 5 gives range 5 to 5.
                        TextFieldValue value
                            = new TextFieldValue(annotated.getText(), 4, ClassReferenceHelper.textRange(l, l));
                        
                        onValueChange.invoke(value);
                    }
                }
                return result;
            }
        }
    }
}
