/*
 * Draws strings at a moving cursor on a CanvasRenderer and advances the cursor by each string's
 * width.
 */
package app.core;

import android.graphics.Canvas;

public class TextDrawer extends PlayerComposables {
    public final CanvasRenderer canvasState;
    public float cursorX;
    public float cursorY;

    public TextDrawer(CanvasRenderer state, float cursorX, float cursorY) {
        this.canvasState = state;
        this.cursorX = cursorX;
        this.cursorY = cursorY;
    }

    @Override
    public void drawText2(String str) {
        CanvasRenderer drawScope = this.canvasState;
        if (drawScope.isVisible()) {
            RenderState renderState = (RenderState) drawScope.state;
            // Fill is drawn before stroke, so any outline sits on top of the filled glyphs.
            if (renderState.hasFill) {
                ((Canvas) drawScope.canvas).drawText(str, cursorX, cursorY, renderState.fillPaint);
            }
            RenderState renderState2 = (RenderState) drawScope.state;
            if (renderState2.hasStroke) {
                ((Canvas) drawScope.canvas).drawText(str, cursorX, cursorY, renderState2.strokePaint);
            }
        }
        // The cursor advances by the fill paint's measured width even when nothing is drawn; for
        // example, cursorX 10 and a width of 25 give 35.
        this.cursorX = ((RenderState) drawScope.state).fillPaint.measureText(str) + cursorX;
    }

}
