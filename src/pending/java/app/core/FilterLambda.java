/*
 * Pointer-change filter over a ScrollableNode with two behaviours chosen by kind.
 */
package app.core;

public final class FilterLambda extends LambdaBase implements Function1 {
    public final int kind;
    public final ScrollableNode node;

    public FilterLambda(ScrollableNode scrollableNode, int i) {
        super(1);
        this.kind = i;
        this.node = scrollableNode;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = true;
        // Kind 0 defers to the node's scrollConfig function. Any other kind returns true only when
        // the change's position delta yields a non-zero overscroll amount: 0.0f and -0.0f both
        // give false, while NaN gives true.
        switch (this.kind) {
            case 0:
                return (Boolean) ((Function1) this.node.scrollConfig).invoke((PointerInputChange) obj);
            default:
                if (this.node.overscrollEffect.scrollAmount(ComposeHelpers3.positionDelta((PointerInputChange) obj, true)) == 0.0f) {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }
}
