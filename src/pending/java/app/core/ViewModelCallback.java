/*
 * One-argument callback that routes its argument according to kind. Kinds 0 to 4 forward the
 * argument to a login, live TV or movies view model method and return Unit. Every other kind
 * treats the argument as a key event for a text field and returns a Boolean. On that key path, a
 * printable key-down character, composed with a pending dead key where possible, is committed to
 * an editable field. Other keys are mapped to a numbered command, run through KeyDispatchAction,
 * possibly reported through onValueChange, and then flag the undo manager for a snapshot.
 */
package app.core;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.torbevio.cbplayer.feature.livetv.LiveTVViewModel;
import com.torbevio.cbplayer.feature.login.LoginViewModel;
import com.torbevio.cbplayer.feature.movies.MoviesViewModel;

import java.util.Collections;
import kotlin.Unit;

public final class ViewModelCallback extends FunctionReferenceBase implements Function1 {
    /**
     * 0 handles a login event, 1 a category, 2 a catch-up day, 3 movie search text, and 4 a movie
     * selection by integer; any other value takes the text-field key path, whose receiver is a
     * TextInputState.
     */
    public final int kind;

    public ViewModelCallback(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        BoolRef boolRef;
        boolean z = true;
        switch (this.kind) {
            // Cases 0 to 4 cast the argument and the receiver to the types each method takes, so a
            // wrong type throws ClassCastException.
            case 0:
                AccountSwitchBase event = (AccountSwitchBase) obj;
                ((LoginViewModel) this.receiver).onEvent(event);
                return Unit.INSTANCE;
            case 1:
                String category = (String) obj;
                ((LiveTVViewModel) this.receiver).selectCategory(category);
                return Unit.INSTANCE;
            case 2:
                String day = (String) obj;
                ((LiveTVViewModel) this.receiver).selectCatchupDay(day);
                return Unit.INSTANCE;
            case 3:
                String query = (String) obj;
                ((MoviesViewModel) this.receiver).onSearchQueryChanged(query);
                return Unit.INSTANCE;
            case 4:
                ((MoviesViewModel) this.receiver).selectMovie(((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                // The Boolean returned below reports whether this key was handled; z starts true
                // and is cleared on each path that leaves the key unhandled.
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeKeyEvent;
                TextInputState receiver = (TextInputState) this.receiver;
                InputConnectionState inputConnectionState = receiver.selectionState;
                // editable only gates input that changes text; commands that do not edit still run
                // on a read-only field.
                boolean z2 = receiver.editable;
                KeyCommitEvent keyCommitEvent = null;
                // Only key-down events (action 0, ACTION_DOWN) that produce a non-control
                // character become typed text; all other events fall through to the command
                // mapping.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyComposer deadKeyComposer = receiver.deadKeyComposer;
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        // A combining accent: remember it for the next key press.
                        deadKeyComposer.deadKeyCode = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                        codePoint = null;
                    } else {
                        // A pending accent is always used up by the next printable key.
                        // getDeadChar returns 0 when no combined form exists, and the plain
                        // character is then committed alone, so the accent is dropped.
                        Integer num = deadKeyComposer.deadKeyCode;
                        if (num != null) {
                            deadKeyComposer.deadKeyCode = null;
                            int deadChar = KeyCharacterMap.getDeadChar(num.intValue(), unicodeChar);
                            Integer valueOf = deadChar != 0 ? Integer.valueOf(deadChar) : null;
                            codePoint = valueOf != null ? valueOf : Integer.valueOf(unicodeChar);
                        } else {
                            codePoint = Integer.valueOf(unicodeChar);
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint writes code points above U+FFFF as a surrogate pair, so
                        // the committed string can be two chars long.
                        StringBuilder appendCodePoint = new StringBuilder().appendCodePoint(codePoint.intValue());
                        keyCommitEvent = new KeyCommitEvent(appendCodePoint.toString(), 1);
                    }
                }
                if (keyCommitEvent != null) {
                    // An editable field applies the commit as one edit and clears cachedX; a
                    // read-only field rejects the character and reports the key unhandled.
                    if (z2) {
                        receiver.apply(Collections.singletonList(keyCommitEvent));
                        inputConnectionState.cachedX = null;
                    } else {
                        z = false;
                    }
                } else if (ButtonTheme.getKeyEventType(keyEvent) == 2) {
                    int v = receiver.keyMapping.map(keyEvent);
                    if (v != 0) {
                        // Whether the mapped command changes the text.
                        boolean editsText = true;
                        // Commands 18 to 25 and 44 to 48 count as text edits, while 1 to 17 and 26
                        // to 43 do not; any other value reaches throw null, which throws
                        // NullPointerException.
                        switch (v) {
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                                break;
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                                editsText = false;
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                                editsText = false;
                                break;
                            default:
                                throw null;
                        }
                        // An editing command on a read-only field is skipped and reported
                        // unhandled; every other mapped command is dispatched.
                        if (!editsText || z2) {
                            // The flag starts true and is handed to KeyDispatchAction, which can
                            // clear it; its final value becomes the result.
                            boolRef = new BoolRef();
                            boolRef.value = true;
                            KeyDispatchAction keyDispatchAction = new KeyDispatchAction(v, receiver, boolRef);
                            TextLayoutState2 textLayoutState2 = receiver.value;
                            // The command runs against a holder built from the current value, the
                            // offset mapping, the layout result and the selection state, and its
                            // text and selection are then compared with the current value.
                            MeasureResultHolder measureResultHolder = new MeasureResultHolder(textLayoutState2, receiver.offsetMapping, receiver.fieldState.getLayoutResult(), inputConnectionState);
                            keyDispatchAction.invoke(measureResultHolder);
                            // onValueChange fires unless TextRange.o returns true for the new and
                            // old selections and the texts are also equal.
                            if (!TextRange.o(measureResultHolder.selection, textLayoutState2.selection) || !Checks.areEqual(measureResultHolder.text, textLayoutState2.text)) {
                                receiver.onValueChange.invoke(TextLayoutState2.copyWith(textLayoutState2, measureResultHolder.text, measureResultHolder.selection, 4));
                            }
                            // This runs after every dispatched command, including one that changed
                            // nothing, whenever an undo manager is present.
                            ViewInvalidator viewInvalidator = receiver.undoManager;
                            if (viewInvalidator != null) {
                                viewInvalidator.forceNextSnapshot = true;
                            }
                            z = boolRef.value;
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }

    /**
     * With kind 2 the recorded name and signature are those of selectCatchupDay, and with any
     * other kind those of selectCategory. Because invoke still dispatches by kind, kinds 1 and 2
     * are the ones whose calls match the recorded names.
     */
    public ViewModelCallback(LiveTVViewModel liveTVViewModel, int kind) {
        super(1, 0, LiveTVViewModel.class, liveTVViewModel, kind == 2 ? "selectCatchupDay" : "selectCategory", kind == 2 ? "selectCatchupDay(Ljava/lang/String;)V" : "selectCategory(Ljava/lang/String;)V");
        this.kind = kind;
    }
}
