/*
 * Layout node with a fixed measured size given by width and height. Placing it draws nothing for
 * any kind, because each kind only dispatches to an empty draw method. Every alignment line query
 * answers Integer.MIN_VALUE.
 */
package app.core;

public final class FixedSizeLayoutNode extends MeasuredPlaceable {
    public final int kind;
    public FixedSizeLayoutNode(int w, int h, int kind) {
        // The kind only chooses which of the three empty draw methods placeAt calls.
        this.kind = kind;
        // Fixed measured size.
        setMeasuredSize(ButtonTheme.packSize(w, h));
    }

    private void drawBackground(long position, float zIndex, SingleArgFunction layerBlock) {}

    private void drawForeground(long position, float zIndex, SingleArgFunction layerBlock) {}

    private void drawBorder(long position, float zIndex, SingleArgFunction layerBlock) {}

    @Override
    public final void placeAt(long position, float zIndex, SingleArgFunction layerBlock) {
        // no-op
        switch (kind) {
            case 0: drawBackground(position, zIndex, layerBlock); break;
            case 1: drawForeground(position, zIndex, layerBlock); break;
            default: drawBorder(position, zIndex, layerBlock);
        }
    }

    @Override
    public final int get(AlignmentKey alignmentLine) {
        // No alignment line is provided.
        switch (kind) {
            // Integer.MIN_VALUE is Compose's value for an unspecified alignment line, and all
            // three kinds return it.
            case 0: return Integer.MIN_VALUE;
            case 1: return Integer.MIN_VALUE;
            default: return Integer.MIN_VALUE;
        }
    }
}
