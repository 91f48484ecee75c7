/*
 * Routes one-argument callbacks from a text field into a shared PlayerScreenState, with the kind
 * chosen at construction picking the behaviour. Kinds 0 to 3 store layout geometry on the current
 * track, store a Boolean flag, report the current track's result into a list, and dispatch IME
 * actions. Any other kind handles a new text layout. Every kind reads or writes the state object
 * passed in, so instances built with different kinds over the same state act on it together.
 */
package app.core;

import app.core.os0;
import app.core.r43;
import app.core.to0;
import app.core.wq0;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import java.util.List;

public final class FieldStateLambda extends FunctionLambda implements wq0 {
    /**
     * Selects the branch of invoke; any value outside 0 to 3 goes to the default branch.
     */
    public final int kind;
    public final PlayerScreenState state;

    public FieldStateLambda(PlayerScreenState state, int kind) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Geometry geometry = (Geometry) obj;
                InputSession session = this.state.getCurrentTrack();
                // With no current track the geometry is simply dropped.
                if (session != null) {
                    session.geometry = geometry;
                }
                return r43.o;
            }
            case 1: {
                Boolean value = (Boolean) obj;
                // Unboxing throws NullPointerException on a null argument before anything is
                // stored.
                value.booleanValue();
                this.state.flagState.setValue(value);
                return r43.o;
            }
            case 2: {
                List list = (List) obj;
                PlayerScreenState screenState = this.state;
                boolean added;
                // Adds at most one element, the current track's result, and returns whether it
                // did.
                if (screenState.getCurrentTrack() != null) {
                    list.add(screenState.getCurrentTrack().result);
                    added = true;
                } else {
                    added = false;
                }
                return added;
            }
            case 3: {
                // Reads the raw action code from the event; any code outside 0 to 7 throws
                // IllegalStateException below.
                int action = ((ImeActionEvent) obj).value;
                KeyboardControllerHolder holder = this.state.keyboardHolder;
                ImeSession fallback = null;
                wq0 callback = null;
                // Action codes: 7 runs the "start" handler, 6 the "end" handler; 0 and 1 have none.
                if (action == 7) {
                    ImeActionHandlers handlers = holder.pendingRequest;
                    callback = (handlers == null ? null : handlers).start;
                } else if (action == 2) {
                    ImeActionHandlers handlers = holder.pendingRequest;
                    (handlers == null ? null : handlers).getClass();
                } else if (action == 6) {
                    ImeActionHandlers handlers = holder.pendingRequest;
                    callback = (handlers == null ? null : handlers).end;
                } else if (action == 5) {
                    ImeActionHandlers handlers = holder.pendingRequest;
                    (handlers == null ? null : handlers).getClass();
                } else if (action == 3) {
                    ImeActionHandlers handlers = holder.pendingRequest;
                    (handlers == null ? null : handlers).getClass();
                } else if (action == 4) {
                    ImeActionHandlers handlers = holder.pendingRequest;
                    (handlers == null ? null : handlers).getClass();
                } else if (action != 1 && action != 0) {
                    throw new IllegalStateException("invalid ImeAction");
                }
                r43 done = r43.o;
                r43 handled;
                // handled stays null unless a start or end handler actually ran, and only a null
                // value lets the fallbacks below run.
                if (callback != null) {
                    callback.invoke(holder);
                    handled = done;
                } else {
                    handled = null;
                }
                // Without a handler, fall back to moving focus or hiding the keyboard.
                if (handled == null) {
                    if (action == 6) {
                        // Action 6 without an end handler calls I(1) on the session, and action 5
                        // calls I(2); codes 0 to 4 get no fallback.
                        ImeSession session = holder.session;
                        ((to0) (session != null ? session : fallback)).I(1);
                    } else if (action == 5) {
                        ImeSession session = holder.session;
                        ((to0) (session != null ? session : fallback)).I(2);
                    } else if (action == 7) {
                        // Action 7 with no start handler hides the software keyboard, and does
                        // nothing if no controller is attached.
                        SoftwareKeyboardController softwareKeyboardController = holder.controller;
                        if (softwareKeyboardController != null) {
                            softwareKeyboardController.hide();
                        }
                    }
                }
                // Returns r43.o whether or not any handler or fallback ran.
                return done;
            }
            default: {
                TextLayoutState2 runtimeTextLayout = (TextLayoutState2) obj;
                String text = runtimeTextLayout.content.text;
                PlayerScreenState screenState = this.state;
                StyledText focus = screenState.audioFocus;
                // When the new text differs from the stored audioFocus text, or there is no
                // audioFocus, status is reset to os0.None before the listener sees the layout.
                if (!Checks.areEqual(text, focus != null ? focus.text : null)) {
                    os0 none = os0.None;
                    screenState.status.setValue(none);
                }
                // Notifies the value listener first, then invalidates the recompose scope so it
                // recomposes after the listener has run.
                screenState.valueListener.invoke(runtimeTextLayout);
                screenState.recomposeScope.invalidate();
                return r43.o;
            }
        }
    }
}
