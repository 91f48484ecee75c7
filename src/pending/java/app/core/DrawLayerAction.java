/*
 * Two callbacks over one DrawLayer, picked by kind: 0 flags the layer invalidated and runs its
 * onInvalidate function, and any other kind draws the layer's drawBlock scaled by scaleX and
 * scaleY.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DrawLayerAction extends LambdaBase implements Function1 {
    public final int kind;
    public final DrawLayer this$0;

    public DrawLayerAction(DrawLayer drawLayer, int i) {
        super(1);
        this.kind = i;
        this.this$0 = drawLayer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                LayerEvent layerEvent = (LayerEvent) obj;
                DrawLayer layer = this.this$0;
                // The flag is set before onInvalidate runs, so that callback already sees it.
                layer.invalidated = true;
                ((Function0) layer.onInvalidate).invoke();
                return Unit.INSTANCE;
            }
            default: {
                DrawScope drawScope2 = (DrawScope) obj;
                DrawLayer layer = this.this$0;
                DrawBlock drawBlock = layer.drawBlock;
                float scaleX = layer.scaleX;
                float scaleY = layer.scaleY;
                long pivot = OffsetValues.ZERO;
                DrawContextImpl drawContext = drawScope2.getDrawContext();
                long size = drawContext.getSize();
                // save and restore bracket the scale, so it covers only drawBlock and does not
                // carry into later drawing.
                drawContext.getCanvas().save();
                ((DefaultOffsetSpec) drawContext.transform).scale(scaleX, scaleY, pivot);
                drawBlock.draw(drawScope2);
                drawContext.getCanvas().restore();
                // The size read before drawing is written back, so whatever drawBlock does to it
                // is undone.
                drawContext.setSize(size);
                return Unit.INSTANCE;
            }
        }
    }
}
