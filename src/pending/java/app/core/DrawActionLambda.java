/*
 * Sets four corner radii on a DrawBuilder when invoked as a one-argument function, using the
 * Dimension values captured at construction, and returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class DrawActionLambda extends LambdaBase implements Function1 {
    public final int mode;
    public final Dimension $topLeftRadius;
    public final Dimension $topRightRadius;
    public final Dimension $bottomRightRadius;
    public final Dimension $bottomLeftRadius;

    /**
     * Radius arguments run clockwise from top left, with mode last. Each radius is stored by
     * reference and handed on unchanged at every invoke.
     */
    public DrawActionLambda(final Dimension topLeftRadius, final Dimension topRightRadius, final Dimension bottomRightRadius, final Dimension bottomLeftRadius, final int mode) {
        super(1);
        this.mode = mode;
        this.$topLeftRadius = topLeftRadius;
        this.$topRightRadius = topRightRadius;
        this.$bottomRightRadius = bottomRightRadius;
        this.$bottomLeftRadius = bottomLeftRadius;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 and every other value run the same steps, calling the setters in the order top
        // left, top right, bottom right, bottom left. The argument must be a DrawBuilder or the
        // cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                final DrawBuilder drawBuilder = (DrawBuilder)obj;
                drawBuilder.setTopLeft(this.$topLeftRadius);
                drawBuilder.setTopRight(this.$topRightRadius);
                drawBuilder.setBottomRight(this.$bottomRightRadius);
                drawBuilder.setBottomLeft(this.$bottomLeftRadius);
                return Unit.INSTANCE;
            default:
                final DrawBuilder drawBuilder2 = (DrawBuilder)obj;
                drawBuilder2.setTopLeft(this.$topLeftRadius);
                drawBuilder2.setTopRight(this.$topRightRadius);
                drawBuilder2.setBottomRight(this.$bottomRightRadius);
                drawBuilder2.setBottomLeft(this.$bottomLeftRadius);
                return Unit.INSTANCE;
        }
    }
}
