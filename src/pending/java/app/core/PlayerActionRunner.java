/*
 * No-argument callback that runs one text-selection action on a TextSelectionManager, chosen by
 * the variant fixed at construction. Variants 0 to 3 cut, enter selection mode, copy or paste, and
 * return Boolean.TRUE. Variants 4 to 6 copy, paste or cut, then hide the toolbar and return Unit.
 * Any other variant selects the whole text.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerActionRunner extends LambdaBase implements Function0 {
    public final int variant;
    public final TextSelectionManager cont;

    public PlayerActionRunner(TextSelectionManager manager, int variant) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.variant = variant;
        this.cont = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.cont.cut();
                return Boolean.TRUE;
            case 1:
                this.cont.enterSelectionMode(true);
                return Boolean.TRUE;
            case 2:
                this.cont.copy(true);
                return Boolean.TRUE;
            case 3:
                this.cont.paste();
                return Boolean.TRUE;
            case 4:
                TextSelectionManager descriptor = this.cont;
                descriptor.copy(true);
                descriptor.hideToolbar();
                return Unit.INSTANCE;
            case 5:
                TextSelectionManager descriptor2 = this.cont;
                descriptor2.paste();
                descriptor2.hideToolbar();
                return Unit.INSTANCE;
            case 6:
                TextSelectionManager descriptor3 = this.cont;
                descriptor3.cut();
                descriptor3.hideToolbar();
                return Unit.INSTANCE;
            default:
                // Select the whole text and keep the selection toolbar shown.
                TextSelectionManager descriptor4 = this.cont;
                // Keeps the current text and builds a selection from 0 to the text length; for an
                // 11-character text the range is 0 to 11.
                TextLayoutState2 selectedValue = TextSelectionManager.createValue(descriptor4.getValue().text,
                        SemanticsUtils.textRange(0, descriptor4.getValue().text.text.length()));
                // The listener receives the new value first, so the visible text shows the full
                // selection.
                descriptor4.onValueChange.invoke(selectedValue);
                // oldValue is given the same selection, which keeps it in step with the value just
                // sent.
                descriptor4.oldValue = TextLayoutState2.copyWith(descriptor4.oldValue, null, selectedValue.selection, 5);
                descriptor4.enterSelectionMode(true);
                return Unit.INSTANCE;
        }
    }
}
