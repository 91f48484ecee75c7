/*
 * One single-argument lambda class with five behaviours, chosen by kind and fed by four untyped
 * slots plus a boolean flag fixed at construction. Kind 0 fills inspector metadata for a clickable
 * modifier. Kind 1 handles a tap position on a text field. Kind 2, and every kind other than 0 to
 * 3, adds a counted block of items to a lazy layout builder. Kind 3 raises two flags and passes a
 * back-stack entry to a NavController. The slot types must match the kind, or invoke throws
 * ClassCastException.
 */
package app.core;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import androidx.compose.foundation.Indication;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavController;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.LegacyTextFieldState;
import kotlin.collections.ArrayDeque;

public final class ComposeLambda5 extends Lambda implements Function1 {
    /**
     * Branch selector read by invoke; 0, 1, 2 and 3 have their own branches, and every other value
     * takes the lazy-list branch with a null key lookup.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind 3; when the lambda runs, both flags become true, then the controller receives the
     * entry, the flag and the deque.
     */
    public ComposeLambda5(BoolRef firstFlag, BoolRef secondFlag, NavController releaseAction, boolean z, ArrayDeque onClickCallback) {
        super(1);
        this.kind = 3;
        this.first = firstFlag;
        this.second = secondFlag;
        this.third = releaseAction;
        this.enabled = z;
        this.fourth = onClickCallback;
    }

    /**
     * General constructor; the caller picks the kind and must fill the slots with the types that
     * branch casts to, such as an IndexMapper in the fourth slot for kind 1.
     */
    public ComposeLambda5(Object obj, Object obj2, boolean z, Object obj3, Object obj4, int i) {
        super(1);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.enabled = z;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Fixes kind 4; the list goes into first and the string into second, matching the casts in the
     * fallback branch.
     */
    public ComposeLambda5(List list, boolean z, String str, ExternalPlayerPickerAction externalPlayerPickerAction, kotlin.jvm.functions.Function1 settingToggleAction) {
        super(1);
        this.kind = 4;
        this.first = list;
        this.enabled = z;
        this.second = str;
        this.third = externalPlayerPickerAction;
        this.fourth = settingToggleAction;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            InspectorInfo inspectorInfo = (InspectorInfo) obj;
            inspectorInfo.setName("clickable");
            inspectorInfo.getProperties().set("interactionSource", (Callback2) this.first);
            inspectorInfo.getProperties().set("indication", (Indication) this.second);
            inspectorInfo.getProperties().set("enabled", Boolean.valueOf(this.enabled));
            // onClickLabel is always recorded as null, since no slot carries a label.
            inspectorInfo.getProperties().set("onClickLabel", null);
            inspectorInfo.getProperties().set("role", (ControlType) this.third);
            inspectorInfo.getProperties().set("onClick", (ZeroArgFunction) this.fourth);
            return Unit.INSTANCE;
        }
        if (i == 1) {
            // The packed long is used for the layout offset lookup and, in selection mode, is
            // wrapped again for the callback in the third slot.
            long value = ((Vectors) obj).packedValue;
            LegacyTextFieldState playerScreenState = (LegacyTextFieldState) this.first;
            FocusRequester playbackHandler = (FocusRequester) this.second;
            // A tap on an unfocused field only requests focus; on a focused field the keyboard is
            // shown unless the flag is true.
            if (!playerScreenState.getHasFocus()) {
                playbackHandler.requestFocus();
            } else if (!this.enabled) {
                SoftwareKeyboardController softwareKeyboardController = playerScreenState.getKeyboardController();
                if (softwareKeyboardController != null) {
                    softwareKeyboardController.show();
                }
            }
            // Focus is read again here, so the caret step runs only if the field reports focus at
            // this point.
            if (playerScreenState.getHasFocus()) {
                // Outside selection mode the tap moves the caret; in selection mode the position
                // goes to the function in the third slot instead.
                if (playerScreenState.getHandleState() != HandleState.Selection) {
                    TextLayoutResultProxy currentTrack = playerScreenState.getLayoutResult();
                    if (currentTrack != null) {
                        IndexMapper indexMapper = (IndexMapper) this.fourth;
                        EditProcessor drawContextHolder = playerScreenState.getProcessor();
                        kotlin.jvm.functions.Function1 fieldStateLambda = playerScreenState.getOnValueChange();
                        // The layout offset passes through forward before use. For example, a tap
                        // at layout offset 7 that forward maps to 5 stores a collapsed selection
                        // 5..5.
                        int offset = indexMapper.forward(currentTrack.getOffset(value, true));
                        fieldStateLambda.invoke(TextLayoutState2.copy((TextLayoutState2) drawContextHolder.textLayoutState, null, SemanticsUtils.packTextRange(offset, offset), 5));
                        // The handle switches to Cursor only when the field holds text; an empty
                        // field keeps its current handle state.
                        if (((AnnotatedString) playerScreenState.getTextDelegate().getText()).getText().length() > 0) {
                            HandleState handleState = HandleState.Cursor;
                            playerScreenState.setHandleState(handleState);
                        }
                    }
                } else {
                    ((kotlin.jvm.functions.Function1) this.third).invoke(new Vectors(value));
                }
            }
            return Unit.INSTANCE;
        } else if (i == 2) {
            ComposeLayoutBuilder composeLayoutBuilder = (ComposeLayoutBuilder) obj;
            List list = (List) this.first;
            Set set = (Set) this.second;
            ChannelSelectAction channelSelectAction = (ChannelSelectAction) this.third;
            LiveTVLambda liveTVLambda = (LiveTVLambda) this.fourth;
            // Adds one item per list element, with two ItemKeyLookup variants over the same list;
            // the item content also gets the set, the flag and both actions.
            composeLayoutBuilder.addComposableItem(list.size(), new ItemKeyLookup(list, 26), new ItemKeyLookup(list, 27), ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new LazyItemsContent(list, set, this.enabled, channelSelectAction, liveTVLambda)));
            return Unit.INSTANCE;
        } else if (i != 3) {
            ComposeLayoutBuilder composeLayoutBuilder2 = (ComposeLayoutBuilder) obj;
            List list2 = (List) this.first;
            String str = (String) this.second;
            ExternalPlayerPickerAction externalPlayerPickerAction = (ExternalPlayerPickerAction) this.third;
            kotlin.jvm.functions.Function1 settingToggleAction = (kotlin.jvm.functions.Function1) this.fourth;
            // Works like kind 2, but the second position gets null and the item content gets the
            // string, the flag and both actions.
            composeLayoutBuilder2.addComposableItem(list2.size(), null, new ItemKeyLookup(list2, 15), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LazyItemsContent(list2, this.enabled, str, externalPlayerPickerAction, settingToggleAction)));
            return Unit.INSTANCE;
        } else {
            NavBackStackEntry observerHost = (NavBackStackEntry) obj;
            ((BoolRef) this.first).value = true;
            ((BoolRef) this.second).value = true;
            NavController releaseAction = (NavController) this.third;
            boolean z = this.enabled;
            ArrayDeque onClickCallback = (ArrayDeque) this.fourth;
            releaseAction.handleEntry(observerHost, z, onClickCallback);
            return Unit.INSTANCE;
        }
    }
}
