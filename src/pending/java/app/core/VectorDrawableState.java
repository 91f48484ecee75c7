/*
 * Holds the state of a vector image tree and renders that tree onto a Canvas. drawGroup walks the
 * groups depth first and combines each group's local matrix with its parent's. For each path it
 * builds the geometry, scales it to the target size, and either clips the canvas or draws fill and
 * stroke. The render path, clip path, path matrix, path measure and paints are scratch objects
 * shared by every path, so each path's setup replaces the previous one, and two draws on the same
 * state must not overlap. The copy constructor duplicates the tree, the dimensions and the alpha,
 * and the copy gets its own scratch objects.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import androidx.core.content.res.ComplexColorCompat;
import androidx.core.graphics.PathParser;

import java.util.ArrayList;

public final class VectorDrawableState {
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    /**
     * Stays null until set; the copy constructor carries it over as is.
     */
    public Boolean autoMirrored;
    public float sourceWidth;
    public float sourceHeight;
    /**
     * baseWidth and baseHeight are the sizes that drawGroup divides the target size by, so both
     * must be non-zero before drawing.
     */
    public float baseHeight;
    public float baseWidth;
    /**
     * Scratch path that receives each path after transformation by pathMatrix; this is the path
     * that is clipped to, filled and stroked.
     */
    public final Path clipRenderPath;
    /**
     * Created on the first fill with anti-aliasing (flag 1) and fill style, then reused for every
     * later fill.
     */
    public Paint fillPaint;
    /**
     * Scratch matrix, reset for each path to the group matrix followed by the scale from base size
     * to target size.
     */
    public final Matrix pathMatrix;
    /**
     * Created lazily on the first trimmed path and reused after that.
     */
    public PathMeasure pathMeasure;
    /**
     * Scratch path holding each path's geometry in base units, replaced by the trimmed segments
     * when a trim range is set.
     */
    public final Path renderPath;
    public final VGroup rootGroup;
    public String rootName;
    /**
     * Opacity from 0 to 255; getAlpha and setAlpha convert to and from the 0 to 1 range.
     */
    public int rootAlpha = 255;
    /**
     * Name lookup handed to the group copy; a copy also registers itself under its root name here.
     */
    public final NameMap namedChildren = new NameMap(0);
    /**
     * Created on the first stroke with anti-aliasing and stroke style, then reused, so join and
     * cap settings can carry over between paths.
     */
    public Paint strokePaint;

    public VectorDrawableState() {
        this.pathMatrix = new Matrix();
        this.sourceWidth = 0.0f;
        this.sourceHeight = 0.0f;
        this.baseWidth = 0.0f;
        this.baseHeight = 0.0f;
        this.rootGroup = new VGroup();
        this.renderPath = new Path();
        this.clipRenderPath = new Path();
    }

    /**
     * Maps 0..255 to 0..1, so a stored value of 128 gives about 0.502.
     */
    public float getAlpha() {
        return getRootAlpha() / 255.0f;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    /**
     * The cast truncates instead of rounding, so 0.5 becomes 127.5 and is stored as 127; values
     * outside 0..1 are stored without clamping.
     */
    public void setAlpha(float alpha) {
        setRootAlpha((int) (alpha * 255.0f));
    }

    public void setRootAlpha(int alpha) {
        this.rootAlpha = alpha;
    }

    /**
     * Copies the tree, the contents of the two scratch paths, the sizes, alpha, root name and
     * mirroring flag; the paints and path measure start null and the path matrix starts new.
     */
    public VectorDrawableState(VectorDrawableState other) {
        this.pathMatrix = new Matrix();
        this.sourceWidth = 0.0f;
        this.sourceHeight = 0.0f;
        this.baseWidth = 0.0f;
        this.baseHeight = 0.0f;
        this.rootGroup = new VGroup(other.rootGroup, this.namedChildren);
        this.renderPath = new Path(other.renderPath);
        this.clipRenderPath = new Path(other.clipRenderPath);
        this.sourceWidth = other.sourceWidth;
        this.sourceHeight = other.sourceHeight;
        this.baseWidth = other.baseWidth;
        this.baseHeight = other.baseHeight;
        this.rootAlpha = other.rootAlpha;
        String name = other.rootName;
        this.rootName = name;
        if (name != null) {
            // Registers this state itself under the root name in its own name map.
            this.namedChildren.put(name, this);
        }
        this.autoMirrored = other.autoMirrored;
    }

    /**
     * Draws a group and all its descendants in child order, with targetWidth and targetHeight as
     * the pixel size that the base size is scaled to. The canvas is saved here and restored at the
     * end, so clip paths inside this group do not affect siblings drawn after it.
     */
    public final void drawGroup(VGroup group, Matrix parentMatrix, Canvas canvas, int targetWidth, int targetHeight) {
        Matrix stackedMatrix = group.stackedMatrix;
        ArrayList children = group.children;
        // Each stacked matrix is the parent's matrix followed by the group's local matrix, so
        // transforms accumulate down the tree; it is recomputed on every draw.
        stackedMatrix.set(parentMatrix);
        Matrix groupMatrix = group.stackedMatrix;
        groupMatrix.preConcat(group.localMatrix);
        canvas.save();
        // Children are drawn in list order, so later children paint over earlier ones.
        for (int index = 0; index < children.size(); index++) {
            VNode node = (VNode) children.get(index);
            if (node instanceof VGroup) {
                drawGroup((VGroup) node, groupMatrix, canvas, targetWidth, targetHeight);
            } else if (node instanceof VPathBase) {
                VPathBase pathBase = (VPathBase) node;
                // Maps base units to pixels: a 24 by 24 base drawn at 48 by 96 gives scaleX 2 and
                // scaleY 4, with minScale 2.
                float scaleX = targetWidth / this.baseWidth;
                float scaleY = targetHeight / this.baseHeight;
                float minScale = Math.min(scaleX, scaleY);
                Matrix pathMatrix = this.pathMatrix;
                pathMatrix.set(groupMatrix);
                // The size scale is applied after the group transforms, so translations inside
                // groups are expressed in base units.
                pathMatrix.postScale(scaleX, scaleY);
                // Maps the unit vectors (0,1) and (1,0) through the group matrix to measure how
                // much it stretches lengths, which sets the stroke width.
                float[] unitVectors = {0.0f, 1.0f, 1.0f, 0.0f};
                groupMatrix.mapVectors(unitVectors);
                float firstLength = (float) Math.hypot(unitVectors[0], unitVectors[1]);
                float secondLength = (float) Math.hypot(unitVectors[2], unitVectors[3]);
                float crossProduct = (unitVectors[0] * unitVectors[3]) - (unitVectors[1] * unitVectors[2]);
                float maxLength = Math.max(firstLength, secondLength);
                // This is the area scale divided by the longer stretched axis. A uniform scale of
                // 2 maps the vectors to (0,2) and (2,0), giving a cross product of -4, absolute
                // value 4, longest length 2, so 2. A degenerate matrix gives 0, and the path is
                // then skipped entirely.
                float matrixScale = maxLength > 0.0f ? Math.abs(crossProduct) / maxLength : 0.0f;
                if (matrixScale != 0.0f) {
                    Path path = this.renderPath;
                    path.reset();
                    PathParser.PathDataNode[] pathDataNodeArr = pathBase.pathNodes;
                    // A path with no node data leaves the render path empty after the reset.
                    if (pathDataNodeArr != null) {
                        PathParser.PathDataNode.nodesToPath(pathDataNodeArr, path);
                    }
                    Path clipPath = this.clipRenderPath;
                    clipPath.reset();
                    // A clip path narrows the canvas clip for every later child of this group
                    // until the restore at the end of the call; nothing is painted for it.
                    if (pathBase instanceof VClipPath) {
                        clipPath.setFillType(pathBase.fillRule == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        clipPath.addPath(path, pathMatrix);
                        canvas.clipPath(clipPath);
                    } else {
                        VFullPath fullPath = (VFullPath) pathBase;
                        float trimStart = fullPath.trimPathStart;
                        // Trimming applies only when the range differs from the full 0 to 1.
                        if (trimStart != 0.0f || fullPath.trimPathEnd != 1.0f) {
                            float trimOffset = fullPath.trimPathOffset;
                            // The offset shifts both bounds, and they wrap into the range 0 to 1:
                            // start 0.25 and end 0.75 with offset 0.5 give start 0.75 and end
                            // 0.25.
                            float start = (trimStart + trimOffset) % 1.0f;
                            float end = (fullPath.trimPathEnd + trimOffset) % 1.0f;
                            if (this.pathMeasure == null) {
                                this.pathMeasure = new PathMeasure();
                            }
                            this.pathMeasure.setPath(path, false);
                            float length = this.pathMeasure.getLength();
                            float startDistance = start * length;
                            float endDistance = end * length;
                            path.reset();
                            // A start beyond the end means the kept part crosses the path's
                            // origin, so it is built from two segments; start 0.75 and end 0.25 on
                            // a length of 100 keep 75..100 and then 0..25.
                            if (startDistance > endDistance) {
                                this.pathMeasure.getSegment(startDistance, length, path, true);
                                this.pathMeasure.getSegment(0.0f, endDistance, path, true);
                            } else {
                                this.pathMeasure.getSegment(startDistance, endDistance, path, true);
                            }
                            path.rLineTo(0.0f, 0.0f);
                        }
                        // The transform is applied when copying into the clip path, so the render
                        // path itself stays in base units.
                        clipPath.addPath(path, pathMatrix);
                        ComplexColorCompat fillColor = fullPath.fillColor;
                        // Fill runs only when the colour reports that it will draw.
                        if (fillColor.willDraw()) {
                            if (this.fillPaint == null) {
                                Paint paint = new Paint(1);
                                this.fillPaint = paint;
                                paint.setStyle(Paint.Style.FILL);
                            }
                            Paint fill = this.fillPaint;
                            // A gradient gets pathMatrix as its local matrix so it follows the
                            // path's transform, and the fill alpha goes onto the paint.
                            if (fillColor.isGradient()) {
                                Shader shader = fillColor.getShader();
                                shader.setLocalMatrix(pathMatrix);
                                fill.setShader(shader);
                                fill.setAlpha(Math.round(fullPath.fillAlpha * 255.0f));
                            } else {
                                fill.setShader(null);
                                fill.setAlpha(255);
                                int color = fillColor.getColor();
                                float fillAlpha = fullPath.fillAlpha;
                                PorterDuff.Mode mode = VectorConstants.defaultTintMode;
                                // A solid colour keeps its low 24 RGB bits and has its alpha
                                // multiplied by fillAlpha, so alpha 255 with fillAlpha 0.5 gives
                                // (int) 127.5 = 127.
                                fill.setColor(color & 16777215 | (int) (Color.alpha(color) * fillAlpha) << 24);
                            }
                            fill.setColorFilter(null);
                            // The fill rule is set before drawing: 0 selects non-zero winding, and
                            // any other value selects even-odd.
                            clipPath.setFillType(fullPath.fillRule == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(clipPath, fill);
                        }
                        ComplexColorCompat strokeColor = fullPath.strokeColor;
                        if (strokeColor.willDraw()) {
                            if (this.strokePaint == null) {
                                Paint paint = new Paint(1);
                                this.strokePaint = paint;
                                paint.setStyle(Paint.Style.STROKE);
                            }
                            Paint stroke = this.strokePaint;
                            // Join and cap are set only when present, so a null value leaves
                            // whatever the shared paint had from an earlier path.
                            Paint.Join join = fullPath.strokeLineJoin;
                            if (join != null) {
                                stroke.setStrokeJoin(join);
                            }
                            Paint.Cap cap = fullPath.strokeLineCap;
                            if (cap != null) {
                                stroke.setStrokeCap(cap);
                            }
                            stroke.setStrokeMiter(fullPath.strokeMiterLimit);
                            // A gradient stroke gets the same local-matrix and paint-alpha
                            // treatment as a gradient fill.
                            if (strokeColor.isGradient()) {
                                Shader shader = strokeColor.getShader();
                                shader.setLocalMatrix(pathMatrix);
                                stroke.setShader(shader);
                                stroke.setAlpha(Math.round(fullPath.strokeAlpha * 255.0f));
                            } else {
                                stroke.setShader(null);
                                stroke.setAlpha(255);
                                int color = strokeColor.getColor();
                                float strokeAlpha = fullPath.strokeAlpha;
                                PorterDuff.Mode mode = VectorConstants.defaultTintMode;
                                // Same alpha blend as the fill: alpha 200 with strokeAlpha 0.25
                                // gives 50.
                                stroke.setColor(color & 16777215 | (int) (Color.alpha(color) * strokeAlpha) << 24);
                            }
                            stroke.setColorFilter(null);
                            float strokeWidth = fullPath.strokeWidth;
                            // Width is scaled by both the group's stretch and the smaller size
                            // axis, so width 1 with matrixScale 2 and minScale 2 strokes 4 pixels
                            // wide.
                            stroke.setStrokeWidth(matrixScale * minScale * strokeWidth);
                            canvas.drawPath(clipPath, stroke);
                        }
                    }
                }
            }
        }
        // Restores the save made at the start of this call, dropping any clips this group added.
        canvas.restore();
    }
}
