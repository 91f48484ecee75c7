/*
 * Fixed measure result for the layout system that carries only a width, a height and an
 * alignment-line map. Placing children does nothing, so no child is placed through it.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import java.util.Map;

public final class LayoutResult2 implements MeasureResult {
    public final Map alignmentLines;
    public final int height;
    public final int width;

    public LayoutResult2(int i, int i2, Map map) {
        this.width = i;
        this.height = i2;
        this.alignmentLines = map;
    }

    @Override
    public final void placeChildren() {
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }
}
