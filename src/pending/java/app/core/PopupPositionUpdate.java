/*
 * Computes the popup's top-left position in whole pixels and writes it, packed into one long, to
 * the result holder. It reads the anchored provider's current offset, falling back to the last
 * known offset and then updating it. It then shifts left by an amount chosen from the alignment
 * and adds the anchor bounds' left and top.
 */
package app.core;

import kotlin.Unit;

public final class PopupPositionUpdate extends LambdaBase implements ZeroArgFunction {
    public final PopupHost provider;
    public final IntBounds anchorBounds;
    public final long popupSize;
    public final LongHolder outResult;

    public PopupPositionUpdate(LongHolder longHolder, PopupHost popupHost, IntBounds intBounds, long j, long j2) {
        super(0);
        this.outResult = longHolder;
        this.provider = popupHost;
        this.anchorBounds = intBounds;
        this.popupSize = j2;
    }

    @Override
    public final Object invoke() {
        PopupHost popupHost = this.provider;
        // The provider must be an AnchoredPositionProvider; any other type fails with a
        // ClassCastException at the cast below.
        PositionProvider positionProvider = popupHost.getPositionProvider();
        popupHost.getParentLayoutDirection();
        AnchoredPositionProvider anchoredProvider = (AnchoredPositionProvider) positionProvider;
        long a = anchoredProvider.offsetSource.currentOffset();
        // An unspecified offset reuses the previous one. Writing the value back keeps the fallback
        // current for the next call.
        if (!OffsetUtils.isSpecified(a)) {
            a = anchoredProvider.lastOffset;
        }
        anchoredProvider.lastOffset = a;
        int iOrdinal = anchoredProvider.alignment.ordinal();
        // Horizontal shift of the popup: none, its full width or half its width
        int shift;
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                if (iOrdinal != 2) {
                    // An alignment ordinal above 2 throws.
                    throw new WhenBranchError(0);
                }
                // Odd widths round down under integer division, so a width of 81 gives a shift of
                // 40.
                shift = (int) (this.popupSize >> 32) / 2;
            } else {
                shift = (int) (this.popupSize >> 32);
            }
        } else {
            shift = 0;
        }
        long jL = CoroutineDelay2.packInts(CoroutineBuildersKt.roundToInt(Vectors.getX(a)), CoroutineBuildersKt.roundToInt(Vectors.getY(a)));
        IntBounds intBounds = this.anchorBounds;
        int offsetStable = IntOffsetInfo.stable;
        // For example, with left 100, top 50 and an offset of (10.4, 20.6), the offset rounds to
        // (10, 21). With alignment ordinal 2 and width 80 the shift is 40, giving x 70 and y 71.
        this.outResult.value = CoroutineDelay2.packInts(intBounds.left + ((int) (jL >> 32)) - shift, intBounds.top + ((int) (jL & 4294967295L)));
        return Unit.INSTANCE;
    }
}
