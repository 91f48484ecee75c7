/*
 * Walks runs of text with a moving pen position, either collecting glyph outlines into a Path
 * (mode 0) or growing a RectF to cover their bounds (mode 1). Each run advances x by the paint's
 * measured width whether or not it is visible, so later runs are placed after hidden ones, while y
 * stays fixed.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public final class TextMeasureVisitor extends PlayerComposables {

    // 0 collects the text outline into a Path, 1 accumulates the text bounds into a RectF
    public final int mode;

    public float x;

    public final float y;

    public final TextRenderer renderer;

    public final Object target;

    /**
     * Path-mode constructor: outlines of visible runs are added into the caller's Path.
     */
    public TextMeasureVisitor(TextRenderer renderer, float x, float y, Path path) {
        this.mode = 0;
        this.renderer = renderer;
        this.x = x;
        this.y = y;
        this.target = path;
    }

    @Override
    public final void accumulateText(String str) {
        TextRenderer textRenderer = this.renderer;
        switch (this.mode) {
            case 0:
                // Invisible runs add no outline, but the pen still advances below.
                if (textRenderer.isVisible()) {
                    Path path = new Path();
                    ((RenderState) textRenderer.state).paint.getTextPath(str, 0, str.length(), this.x, this.y, path);
                    ((Path) this.target).addPath(path);
                }
                // For example, x at 10 and a run measuring 25 put the next run at 35.
                this.x = ((RenderState) textRenderer.state).paint.measureText(str) + this.x;
                return;
            default:
                if (textRenderer.isVisible()) {
                    Rect rect = new Rect();
                    ((RenderState) textRenderer.state).paint.getTextBounds(str, 0, str.length(), rect);
                    RectF rectF = new RectF(rect);
                    rectF.offset(this.x, this.y);
                    ((RectF) this.target).union(rectF);
                }
                this.x = ((RenderState) textRenderer.state).paint.measureText(str) + this.x;
                return;
        }
    }

    @Override
    public final boolean accept(SvgNode node) {
        switch (this.mode) {
            case 0:
                // Path mode returns false for text-path nodes and true for every other node.
                return !(node instanceof TextPathNode);
            default:
                // In bounds mode a text-path node adds the bounds of its referenced path's
                // geometry after that path's transform, not the bounds of its text.
                if (node instanceof TextPathNode) {
                    TextPathNode textPathNode = (TextPathNode) node;
                    SvgElement element = node.document.resolveReference(textPathNode.href);
                    // An unresolved reference adds nothing, yet the node still gets false.
                    if (element != null) {
                        PathElement pathElement = (PathElement) element;
                        Path path = new PathBuilder(pathElement.pathData).path;
                        Matrix matrix = pathElement.transform;
                        if (matrix != null) {
                            path.transform(matrix);
                        }
                        RectF rectF = new RectF();
                        path.computeBounds(rectF, true);
                        ((RectF) this.target).union(rectF);
                    }
                    return false;
                }
                return true;
        }
    }

    /**
     * Bounds-mode constructor: the RectF starts empty, and Android's RectF.union replaces an empty
     * rectangle outright, so the origin is never counted as part of the bounds.
     */
    public TextMeasureVisitor(TextRenderer renderer, float x, float y) {
        this.mode = 1;
        this.renderer = renderer;
        this.target = new RectF();
        this.x = x;
        this.y = y;
    }
}
