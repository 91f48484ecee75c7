/*
 * Draw callback that reads the height of the DrawingScope it receives and calls
 * BorderDrawer.drawBorder twice with it. The first call uses a fixed 1.0 value and the start
 * color. The second uses the provider's current value and the second color, so the second draw is
 * painted over the first.
 */
package app.core;

import kotlin.Unit;

public final class BorderDrawLambda extends LambdaBase implements Function1 {
    public final long $brushColor;
    public final ZeroArgFunction $height;
    public final long $startColor;

    public BorderDrawLambda(long j, ZeroArgFunction scrollPositionProvider, long j2) {
        super(1);
        this.$startColor = j;
        this.$height = scrollPositionProvider;
        this.$brushColor = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope receiver = (DrawingScope) obj;
        float height = Pixels.height(receiver.getSize());
        BorderDrawer.drawBorder(receiver, 1.0f, $startColor, height);
        // The provider is invoked on every draw, so a changing value shows up on the next frame
        // without rebuilding this lambda.
        BorderDrawer.drawBorder(receiver, ((Number) $height.invoke()).floatValue(), $brushColor, height);
        return Unit.INSTANCE;
    }
}
