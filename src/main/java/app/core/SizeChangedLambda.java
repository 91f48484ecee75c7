/*
 * Adapts a wrapped one-argument function to several call shapes chosen by kind: kinds 0 and 1 turn
 * a packed size into an offset, kind 2 fills inspector metadata, and any other kind forwards a
 * long. The wrapped block is the only state and is fixed at construction.
 */
package app.core;

import androidx.compose.ui.platform.InspectorInfo;
import kotlin.Unit;

public final class SizeChangedLambda extends LambdaBase implements Function1 {
    public final int kind;
    public final LambdaBase block;

    public SizeChangedLambda(Function1 block, int n) {
        super(1);
        this.kind = n;
        this.block = (LambdaBase) block;
    }

    /**
     * For kinds 0 and 1, the upper 32 bits of packedValue go to the block; with 100 held there,
     * the block sees 100, and its int result r becomes an offset packed as (r, 0).
     */
    @Override
    public final Object invoke(Object obj) {
        Object invoke;
        switch (this.kind) {
            case 0: {
                Integer num = Integer.valueOf((int) (((SizeCompare) obj).packedValue >> 32));
                long offset = CoroutineDelay2.pack(((Number) ((Function1) this.block).invoke(num)).intValue(), 0);
                PixelOffset result = new PixelOffset(offset);
                return result;
            }
            case 1: {
                Integer num = Integer.valueOf((int) (((SizeCompare) obj).packedValue >> 32));
                long offset = CoroutineDelay2.pack(((Number) ((Function1) this.block).invoke(num)).intValue(), 0);
                PixelOffset result = new PixelOffset(offset);
                return result;
            }
            case 2:
                InspectorInfo inspectorInfo = (InspectorInfo) obj;
                inspectorInfo.setName("onSizeChanged");
                // Stores the wrapped block itself as the property value, not a result of calling
                // it.
                inspectorInfo.getProperties().set("onSizeChanged", this.block);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0, 1 or 2 takes this path, and the argument is unboxed as a
                // long before the block is called.
                long jLongValue = ((Number) obj).longValue();
                invoke = ((Function1) this.block).invoke(jLongValue);
                return invoke;
        }
    }
}
