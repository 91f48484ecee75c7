/*
 * A one-argument lambda whose behaviour depends on the constructor used: a draw step that paints
 * content and then a filtered layer, optionally mirrored; a key handler for player navigation
 * keys; or a filler of inspector info for a toggleable modifier. The four generic fields hold
 * different objects for each kind. invoke therefore casts them according to kind and expects its
 * argument to be a LayoutNodeDrawScope, a KeyEventWrapper or an InspectorInfo respectively.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.InspectorInfo;

import com.torbevio.cbplayer.feature.player.osd.OsdViewModel;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

public final class ToggleableLambda extends LambdaBase implements Function1 {
    /**
     * 0 for the draw step, 1 for the key handler and 2 for the inspector form; invoke sends any
     * value other than 0 or 1 to the inspector branch.
     */
    public final int kind;
    public final Object source;
    public final boolean enabled;
    public final Object target;
    public final Object callback;

    /**
     * Inspector form: the value, interaction source, role and change callback are only reported,
     * never acted on.
     */
    public ToggleableLambda(boolean value, Callback2 interactionSource, SemanticRole role, Function1 onValueChange) {
        super(1);
        this.kind = 2;
        this.enabled = value;
        this.source = interactionSource;
        this.target = role;
        this.callback = (LambdaBase) onValueChange;
    }

    /**
     * Key-handler form: enabled switches handling off, pressCount counts handled repeats, and
     * blocked suppresses the center key.
     */
    public ToggleableLambda(boolean enabled, OsdViewModel osdViewModel, MutableState pressCount, MutableState blocked) {
        super(1);
        this.kind = 1;
        this.enabled = enabled;
        this.source = osdViewModel;
        this.target = pressCount;
        this.callback = blocked;
    }

    /**
     * Draw form: the condition decides whether the extra layer is drawn, and mirrored decides
     * whether that layer is flipped.
     */
    public ToggleableLambda(ConditionLambda condition, boolean mirrored, DrawTarget drawTarget, BlendColorFilter blendColorFilter) {
        super(1);
        this.kind = 0;
        this.source = condition;
        this.enabled = mirrored;
        this.target = drawTarget;
        this.callback = blendColorFilter;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                BlendColorFilter blendColorFilter = (BlendColorFilter) this.callback;
                DrawTarget drawTarget = (DrawTarget) this.target;
                LayoutNodeDrawScope drawer = (LayoutNodeDrawScope) argument;
                // Content is drawn first, so the filtered layer drawn afterwards always lands on
                // top of it.
                drawer.drawContent();
                CanvasDrawScope canvasScope = drawer.getCanvasDrawScope();
                // The extra layer is drawn only while the condition lambda returns true; otherwise
                // only the plain content appears.
                if ((Boolean) ((ConditionLambda) this.source).invoke()) {
                    if (this.enabled) {
                        long center = canvasScope.center();
                        DrawState drawState = canvasScope.drawContext;
                        long size = drawState.getSize();
                        // The canvas state and size are saved so that restore and setSize
                        // afterwards undo the flip; without this, later drawing in the same scope
                        // would stay mirrored.
                        drawState.getCanvas().save();
                        // mirror horizontally around the center
                        ((DefaultOffsetSpec) drawState.transform).scale(-1.0f, 1.0f, center);
                        ComposeHelpers.drawWithFilter(drawer, drawTarget, blendColorFilter);
                        drawState.getCanvas().restore();
                        drawState.setSize(size);
                    } else {
                        ComposeHelpers.drawWithFilter(drawer, drawTarget, blendColorFilter);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                KeyEvent keyEvent = ((KeyEventWrapper) argument).nativeKeyEvent;
                MutableState pressCount = (MutableState) this.target;
                OsdViewModel osdViewModel = (OsdViewModel) this.source;
                Boolean handled;
                // Only events for which eventType reports 2 are considered; every other event type
                // returns false and passes through unconsumed.
                if (ButtonTheme.eventType(keyEvent) == 2) {
                    // While enabled is true the handler consumes nothing, even for qualifying
                    // events.
                    if (this.enabled) {
                        handled = Boolean.FALSE;
                    } else {
                        boolean isUp = KeyCodes.matches(ComposeHelpers3.keyOf(keyEvent.getKeyCode()), KeyCodes.DIRECTION_UP);
                        boolean consumed = false;
                        // Up and down keys take the else branch; any other key is handled only
                        // when it is the center key and the blocked state is false.
                        if (!isUp && !KeyCodes.matches(ComposeHelpers3.keyOf(keyEvent.getKeyCode()), KeyCodes.DIRECTION_DOWN)) {
                            if (KeyCodes.matches(ComposeHelpers3.keyOf(keyEvent.getKeyCode()), KeyCodes.DIRECTION_CENTER)
                                    && !(Boolean) ((MutableState) this.callback).getValue()) {
                                StateValue2 uiState;
                                OsdUiState value;
                                // With the overlay visible, center switches the view mode;
                                // otherwise it counts as a player tap. The key is consumed in both
                                // cases, even when there is no view model.
                                if (osdViewModel != null && (uiState = osdViewModel.getUiState()) != null
                                        && (value = (OsdUiState) uiState.getValue()) != null && value.isVisible) {
                                    osdViewModel.toggleViewMode();
                                } else if (osdViewModel != null) {
                                    osdViewModel.onPlayerTapped();
                                }
                                consumed = true;
                            }
                        } else {
                            StateValue2 uiState;
                            OsdUiState value;
                            // Up or down is consumed only on a repeat (repeat count 1 or more)
                            // while the overlay is hidden or its state cannot be read; a first
                            // press, with repeat count 0, is left unhandled.
                            if (keyEvent.getRepeatCount() >= 1 && (osdViewModel == null || (uiState = osdViewModel.getUiState()) == null
                                    || (value = (OsdUiState) uiState.getValue()) == null || !value.isVisible)) {
                                if (osdViewModel != null) {
                                    osdViewModel.confirmChannel();
                                }
                                // Each handled repeat increases the press counter by one, for
                                // example from 3 to 4, whether or not a view model exists.
                                pressCount.setValue(((Number) pressCount.getValue()).intValue() + 1);
                                consumed = true;
                            }
                        }
                        handled = consumed;
                    }
                } else {
                    handled = Boolean.FALSE;
                }
                return handled;
            }
            default: {
                // Reports a toggleable modifier to inspection with the stored value, interaction
                // source, role and change callback, no indication, and enabled always set to true.
                InspectorInfo inspectorInfo = (InspectorInfo) argument;
                inspectorInfo.setName("toggleable");
                inspectorInfo.getProperties().set("value", Boolean.valueOf(this.enabled));
                inspectorInfo.getProperties().set("interactionSource", (Callback2) this.source);
                inspectorInfo.getProperties().set("indication", null);
                inspectorInfo.getProperties().set("enabled", Boolean.TRUE);
                inspectorInfo.getProperties().set("role", (SemanticRole) this.target);
                inspectorInfo.getProperties().set("onValueChange", (LambdaBase) this.callback);
                return UnitValue.INSTANCE;
            }
        }
    }
}
