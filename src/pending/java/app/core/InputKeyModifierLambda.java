/*
 * One-argument lambda whose caseIndex picks one of six Compose modifier or semantics roles, all
 * sharing one target object and one enabled flag. Cases 0, 1 and 4 fill InspectorInfo for the
 * clickable, focusableInNonTouchMode and scroll modifiers. Cases 2 and 3 handle key events and
 * return whether the event was consumed, and any other index writes slider semantics. Each branch
 * casts target to its own type, so the index and target must be paired to match.
 */
package app.core;

import android.view.KeyEvent;

import androidx.compose.ui.platform.InspectorInfo;

import com.torbevio.cbplayer.feature.player.osd.OsdViewModel;
import kotlin.Unit;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.material3.SliderState;

public final class InputKeyModifierLambda extends LambdaBase implements Function1 {
    public final int caseIndex;
    public final Object target;
    public final boolean enabled;

    /**
     * Always builds case 4, the scroll inspector, where the flag is reported as isVertical.
     */
    public InputKeyModifierLambda(SwipeTarget state, boolean enabled) {
        super(1);
        this.caseIndex = 4;
        this.target = state;
        this.enabled = enabled;
    }

    /**
     * The target must have the type that the chosen caseIndex branch casts it to.
     */
    public InputKeyModifierLambda(boolean enabled, Object target, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final Object invoke(Object event) {
        // Only case 2 uses z. It starts true and is cleared when the key is not handled.
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        boolean enabled = this.enabled;
        switch (this.caseIndex) {
            case 0:
                InspectorInfo inspectorInfo = (InspectorInfo) event;
                inspectorInfo.setName("clickable");
                inspectorInfo.getProperties().set("enabled", Boolean.valueOf(enabled));
                inspectorInfo.getProperties().set("onClickLabel", null);
                inspectorInfo.getProperties().set("role", null);
                inspectorInfo.getProperties().set("onClick", (ZeroArgFunction) target);
                return unit;
            case 1:
                InspectorInfo inspectorInfo2 = (InspectorInfo) event;
                inspectorInfo2.setName("focusableInNonTouchMode");
                inspectorInfo2.getProperties().set("enabled", Boolean.valueOf(enabled));
                inspectorInfo2.getProperties().set("interactionSource", (Callback2) target);
                return unit;
            case 2:
                KeyEvent androidKeyEvent = ((KeyEventWrapper) event).nativeKeyEvent;
                // A disabled handler consumes no key at all.
                if (!enabled) {
                    return Boolean.FALSE;
                }
                // The action runs and the event counts as consumed only for DpadRight with action
                // code 2. Any other key or action returns false.
                if (ButtonTheme.getAction(androidKeyEvent) == 2 && KeyCode.isSameKey(Preconditions2.toKeyCode(androidKeyEvent.getKeyCode()), KeyCode.DpadRight)) {
                    ((PlayerActionLambda) target).invoke();
                } else {
                    z = false;
                }
                return z;
            case 3:
                KeyEvent androidKeyEvent2 = ((KeyEventWrapper) event).nativeKeyEvent;
                OsdViewModel osdViewModel = (OsdViewModel) target;
                if (ButtonTheme.getAction(androidKeyEvent2) == 2) {
                    // In this case the flag works the other way round: when enabled is true, every
                    // key passes through unconsumed.
                    if (enabled) {
                        return Boolean.FALSE;
                    }
                    // Left toggles the view mode, and Up and Down step through items, each only
                    // while the OSD state is visible. Right cycles the category only when the
                    // state is visible and navigationMode is 1. A key that matches nothing, or
                    // matches while these conditions fail, falls through to return false.
                    long keyCode = Preconditions2.toKeyCode(androidKeyEvent2.getKeyCode());
                    if (KeyCode.isSameKey(keyCode, KeyCode.DpadLeft)) {
                        if (((OsdUiState) osdViewModel.getUiState().getValue()).isVisible) {
                            osdViewModel.toggleViewMode();
                            return Boolean.TRUE;
                        }
                    } else if (KeyCode.isSameKey(keyCode, KeyCode.DpadRight)) {
                        OsdUiState osdUiState = (OsdUiState) osdViewModel.getUiState().getValue();
                        if (osdUiState.isVisible && osdUiState.navigationMode == 1) {
                            osdViewModel.cycleCategory();
                            return Boolean.TRUE;
                        }
                    } else if (KeyCode.isSameKey(keyCode, KeyCode.DpadUp)) {
                        if (((OsdUiState) osdViewModel.getUiState().getValue()).isVisible) {
                            osdViewModel.previousItem();
                            return Boolean.TRUE;
                        }
                    } else if (KeyCode.isSameKey(keyCode, KeyCode.DpadDown)) {
                        if (((OsdUiState) osdViewModel.getUiState().getValue()).isVisible) {
                            osdViewModel.nextItem();
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            case 4:
                InspectorInfo inspectorInfo3 = (InspectorInfo) event;
                inspectorInfo3.setName("scroll");
                inspectorInfo3.getProperties().set("state", (SwipeTarget) target);
                inspectorInfo3.getProperties().set("reverseScrolling", Boolean.FALSE);
                inspectorInfo3.getProperties().set("flingBehavior", null);
                inspectorInfo3.getProperties().set("isScrollable", Boolean.TRUE);
                // The enabled flag doubles as the scroll direction here: true is reported as
                // vertical.
                inspectorInfo3.getProperties().set("isVertical", Boolean.valueOf(enabled));
                return unit;
            default:
                // Default case: when the flag is false the node is marked disabled first. In
                // either case it then gets a label-less SemanticAction that wraps a ScrollAction
                // over the SliderState.
                EmptyMarker5 emptyMarker5 = (EmptyMarker5) event;
                if (!enabled) {
                    DelegatedProperty[] delegatedProperties = SemanticsDelegates.properties;
                    PropertyKey disabledKey = SemanticsProperties.INSTANCE.getDisabled();
                    ((SemanticsPropertyReceiver) emptyMarker5).set(disabledKey, unit);
                }
                ScrollAction scrollAction = new ScrollAction((SliderState) target, 0);
                DelegatedProperty[] delegatedProperties2 = SemanticsDelegates.properties;
                PropertyKey actionKey = SemanticsActionKeys.action;
                SemanticAction semanticAction = new SemanticAction(null, scrollAction);
                ((SemanticsPropertyReceiver) emptyMarker5).set(actionKey, semanticAction);
                return unit;
        }
    }
}
