/*
 * Text drawer that lays text along a Path on the renderer's canvas, advancing a horizontal cursor
 * after each string.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Path;

public final class TextOnPathSpan extends TextDrawer {
    public final CanvasRenderer canvasHolder;
    public final Path path;

    public TextOnPathSpan(CanvasRenderer canvasHolder, Path path, float f) {
        super(canvasHolder, f, 0.0f);
        this.canvasHolder = canvasHolder;
        this.path = path;
    }

    @Override
    public final void drawText2(String str) {
        CanvasRenderer renderer = this.canvasHolder;
        // When the renderer is not visible nothing is drawn, but the cursor still advances so that
        // later text stays in place.
        if (renderer.isVisible()) {
            RenderState fillState = (RenderState) renderer.state;
            // Fill is drawn before stroke, so the outline sits on top; cursorX is the distance
            // along the path and cursorY the offset from it.
            if (fillState.hasFill) {
                ((Canvas) renderer.canvas).drawTextOnPath(str, this.path, this.cursorX, this.cursorY, fillState.fillPaint);
            }
            RenderState strokeState = (RenderState) renderer.state;
            if (strokeState.hasStroke) {
                ((Canvas) renderer.canvas).drawTextOnPath(str, this.path, this.cursorX, this.cursorY, strokeState.strokePaint);
            }
        }
        // The advance uses the fill paint's measured width, whichever passes were drawn.
        this.cursorX = ((RenderState) renderer.state).fillPaint.measureText(str) + this.cursorX;
    }
}
