/*
 * Picks the key at one end of the text range around anchorIndex, with both ends clamped to the
 * line index taken from indexState. When targetIndex equals one end, the opposite end wins.
 * Otherwise the choice depends on the selection's dirty flag and on whether its pending provider
 * holds one entry.
 */
package app.core;

import kotlin.Lazy;

public final class SnapIndexFinder extends LambdaBase implements ZeroArgFunction {
    public final KeyProvider $info;
    public final int $anchorIndex;
    public final int $targetIndex;
    public final SelectionTransaction $scrollInfo;
    public final Object $indexState;

    public SnapIndexFinder(KeyProvider keyProvider, int i2, int i3, SelectionTransaction selectionTransaction, Lazy lazyValue) {
        super(0);
        this.$info = keyProvider;
        this.$anchorIndex = i2;
        this.$targetIndex = i3;
        this.$scrollInfo = selectionTransaction;
        this.$indexState = lazyValue;
    }

    @Override
    public final Object invoke() {
        KeyProvider info = this.$info;
        TextLayout textLayout = (TextLayout) info.layout;
        int iIntValue = ((Number) ((Lazy) this.$indexState).getValue()).intValue();
        SelectionTransaction scrollInfo = this.$scrollInfo;
        boolean z2 = scrollInfo.dirty;
        boolean z3 = ((KeyProvider) scrollInfo.pending).size() == 1;
        int i2 = this.$anchorIndex;
        long lineRange = textLayout.getLineRange(i2);
        int rangeDefault = TextRange.DEFAULT;
        // lineRange packs the start offset in its high 32 bits and the end offset in its low 32.
        int start = (int) (lineRange >> 32);
        int startLine = textLayout.getLineForOffset(start);
        int lineCount = textLayout.lineInfo.lineCount;
        // Clamp both ends of the range to the requested line
        if (startLine != iIntValue) {
            // A line index past the last line is clamped to lineCount - 1.
            if (iIntValue >= lineCount) {
                start = textLayout.getLineStart(lineCount - 1);
            } else {
                start = textLayout.getLineStart(iIntValue);
            }
        }
        int end = (int) (lineRange & 0xffffffffL);
        if (textLayout.getLineForOffset(end) != iIntValue) {
            if (iIntValue >= lineCount) {
                end = textLayout.getLineEnd(lineCount - 1, false);
            } else {
                end = textLayout.getLineEnd(iIntValue, false);
            }
        }
        int i3 = this.$targetIndex;
        if (start == i3) {
            return info.keyAt(end);
        }
        if (end == i3) {
            return info.keyAt(start);
        }
        // Example: range 10 to 20, anchor 15, target 7. With dirty XOR single false, 15 >= 10
        // picks end 20. With it true, 15 > 20 fails and start 10 is picked.
        return info.keyAt((z2 ^ z3 ? i2 > end : i2 >= start) ? end : start);
    }
}
