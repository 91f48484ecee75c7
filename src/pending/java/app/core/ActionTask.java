/*
 * A single Function0 whose invoke dispatches on kind to one of eight actions on target, which is
 * cast to the type that kind expects. The actions are: continuing a scroll, flagging layout
 * entries dirty after a child-count change, rasterizing an SVG into a BitmapDrawable, clearing one
 * of two search holders, creating an input connection, wrapping a layout in a LayoutHelper, and
 * bumping a counter. Kind 2 is the longest path: it parses the source, derives the intrinsic and
 * target sizes, scales to cover or fit, draws the document onto a Bitmap-backed Canvas and wraps
 * the result. Kinds above 6 fall to the counter case. Every throwable is rethrown unchanged.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.view.inputmethod.BaseInputConnection;

import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionTask extends LambdaBase implements Function0 {
    public final Object target;
    public final int kind;

    public ActionTask(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    ScrollState scroll = (ScrollState) target;
                    // The scope action runs only while isAnimating reads false; otherwise nothing
                    // happens and Unit is returned.
                    if (!((Boolean) scroll.isAnimating.getValue()).booleanValue()) {
                        scroll.scope.invoke();
                    }
                    return Unit.INSTANCE;
                case 1:
                    StateHolder holder = (StateHolder) target;
                    LayoutState state = holder.getState();
                    androidx.compose.ui.node.o node = state.node;
                    int currentCount = node.g().size();
                    // When the node's current child count differs from lastChildCount, every entry
                    // is flagged dirty, and unless node.A.I is true, o.J is called on the node
                    // with false and 3.
                    if (state.lastChildCount != currentCount) {
                        Iterator iterator = state.entries.entrySet().iterator();
                        while (iterator.hasNext()) {
                            ((NodeState) ((Map.Entry) iterator.next()).getValue()).isDirty = true;
                        }
                        if (!node.A.I) {
                            androidx.compose.ui.node.o.J(node, false, 3);
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    SvgFetchRequest req = (SvgFetchRequest) target;
                    SourceHandle sourceHandle = req.source;
                    ScopeHolder scope = req.options;
                    // The source is closed after parsing succeeds; if parsing throws, closeFinally
                    // receives the throwable before it is rethrown.
                    BufferedSource source = sourceHandle.openSource();
                    SvgDocument doc;
                    try {
                        doc = SvgDocument.parse(source.inputStream());
                    } catch (Throwable throwable) {
                        CoroutineBuildersKt.closeFinally(source, throwable);
                        throw throwable;
                    }
                    source.close();

                    // A null root rejects the document with IllegalArgumentException, and the same
                    // check is repeated before each later access to the root.
                    SvgElement root = (SvgElement) doc.root;
                    if (root == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    ViewBox viewBox = root.holder;
                    RectF viewBoxBounds;
                    // When a viewBox is present, it becomes a RectF from x,y to right,bottom, and
                    // its width and height serve as the intrinsic size in preference to the
                    // document size.
                    if (viewBox == null) {
                        viewBoxBounds = null;
                    } else {
                        float x = viewBox.x;
                        float y = viewBox.y;
                        float right = viewBox.getRight();
                        float bottom = viewBox.getBottom();
                        viewBoxBounds = new RectF(x, y, right, bottom);
                    }

                    float intrinsicWidth;
                    float intrinsicHeight;
                    if (viewBoxBounds != null) {
                        intrinsicWidth = viewBoxBounds.width();
                        intrinsicHeight = viewBoxBounds.height();
                    } else {
                        if (doc.root == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        intrinsicWidth = doc.getSize().width;
                        if (doc.root == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        intrinsicHeight = doc.getSize().height;
                    }

                    // Resolve target size from options
                    int scale = scope.scale;
                    SizeSpec size = scope.size;
                    SizePair resolvedSize;
                    // ORIGINAL keeps the intrinsic size but substitutes 512 for any side that is
                    // zero or negative; other specs convert each dimension to pixels with
                    // pixelSize and the scale. Example: an intrinsic 0 by 24 gives a target of 512
                    // by 24.
                    if (Intrinsics.areEqual(size, SizeSpec.ORIGINAL)) {
                        Float fallbackHeight = intrinsicHeight > 0.0F ? intrinsicHeight : 512.0F;
                        Float fallbackWidth = intrinsicWidth > 0.0F ? intrinsicWidth : 512.0F;
                        resolvedSize = new SizePair(fallbackWidth, fallbackHeight);
                    } else {
                        Dimension widthDimension = size.width;
                        Dimension heightDimension = size.height;
                        Float pixelWidth = ConfigUtils.pixelSize(widthDimension, scale);
                        Float pixelHeight = ConfigUtils.pixelSize(heightDimension, scale);
                        resolvedSize = new SizePair(pixelWidth, pixelHeight);
                    }

                    float targetWidth = ((Number) resolvedSize.first).floatValue();
                    float targetHeight = ((Number) resolvedSize.second).floatValue();

                    // Compute final bitmap dimensions based on the scale mode
                    int bitmapWidth;
                    int bitmapHeight;
                    // With both intrinsic sides positive, the scale index chooses the factor: 0
                    // takes the larger ratio so the image covers the target, 1 takes the smaller
                    // so it fits, and any other value throws. Example: 100x50 into 200x200 gives
                    // ratios 2 and 4, so cover yields 400x200 and fit yields 200x100. Otherwise,
                    // as in the 512 by 24 case, the target is rounded directly.
                    if (intrinsicWidth > 0.0F && intrinsicHeight > 0.0F) {
                        float scaleX = targetWidth / intrinsicWidth;
                        float scaleY = targetHeight / intrinsicHeight;
                        int scaleMode = ComposeHelpers2.toScaleIndex(scope.scale);
                        float factor;
                        if (scaleMode != 0) {
                            if (scaleMode != 1) {
                                throw new WhenBranchError(0);
                            }

                            factor = Math.min(scaleX, scaleY);
                        } else {
                            factor = Math.max(scaleX, scaleY);
                        }

                        // The int cast truncates, so 199.7 becomes 199, whereas the other branch
                        // uses roundToInt.
                        bitmapWidth = (int) (intrinsicWidth * factor);
                        bitmapHeight = (int) (intrinsicHeight * factor);
                    } else {
                        bitmapWidth = CoroutineBuildersKt.roundToInt(targetWidth);
                        bitmapHeight = CoroutineBuildersKt.roundToInt(targetHeight);
                    }

                    // A document that had no viewBox but does have a positive size gets a viewBox
                    // from 0,0 to its intrinsic width and height written onto the root.
                    if (viewBoxBounds == null && intrinsicWidth > 0.0F && intrinsicHeight > 0.0F) {
                        SvgElement rootElement = (SvgElement) doc.root;
                        if (rootElement == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }

                        rootElement.holder = new ViewBox(0.0F, 0.0F, intrinsicWidth, intrinsicHeight);
                    }

                    SvgElement widthTarget = (SvgElement) doc.root;
                    if (widthTarget == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    // Both the root's clipPath and mask fields receive the length parsed from
                    // "100%"; the render block later resolves them against the viewport's width
                    // and height respectively.
                    widthTarget.clipPath = SvgUnits.parseLength("100%");
                    SvgElement heightTarget = (SvgElement) doc.root;
                    if (heightTarget == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    heightTarget.mask = SvgUnits.parseLength("100%");

                    Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                            ConfigUtils.toBitmapConfig(scope.config));
                    if (scope.parameters.values.get("coil#css") != null) {
                        throw new ClassCastException();
                    }
                    Canvas canvas = new Canvas(bitmap);
                    float canvasWidth = canvas.getWidth();
                    float canvasHeight = canvas.getHeight();
                    // The viewport spans the whole canvas, so it matches the bitmap size computed
                    // above.
                    ViewBox viewport = new ViewBox(0.0F, 0.0F, canvasWidth, canvasHeight);

                    SvgRenderer renderer = new SvgRenderer();
                    renderer.canvas = canvas;
                    renderer.svg = doc;
                    SvgElement root1 = (SvgElement) doc.root;
                    if (root1 != null) {
                        ViewBox rootViewport = root1.holder;
                        Transform rootTransform = root1.transform;

                        // Initial render state with the default style, pushed as the base of the state stack
                        renderer.state = new RenderState();
                        renderer.stateStack = new Stack<>();
                        renderer.applyStyle((RenderState) renderer.state, ShapeStyle.createDefault());
                        // A new RenderState built from the current state is pushed only after
                        // clipId is cleared and visible is set to false.
                        RenderState renderState = (RenderState) renderer.state;
                        renderState.clipId = null;
                        renderState.visible = false;
                        ((Stack) renderer.stateStack).push(new RenderState(renderState));

                        renderer.pathStack = new Stack<>();
                        renderer.clipStack = new Stack<>();

                        // The root's display value, when set, overrides the visible flag before
                        // begin is called.
                        Boolean displayValue = root1.display;
                        if (displayValue != null) {
                            ((RenderState) renderer.state).visible = displayValue;
                        }

                        renderer.begin();

                        // A copy of the viewport is used, and its width and height are replaced by
                        // the clipPath and mask lengths resolved against that same width and
                        // height.
                        ViewBox vpRect = new ViewBox(viewport);
                        SvgPaint cp = root1.clipPath;
                        if (cp != null) {
                            vpRect.width = cp.resolve(renderer, vpRect.width);
                        }

                        SvgPaint mp = root1.mask;
                        if (mp != null) {
                            vpRect.height = mp.resolve(renderer, vpRect.height);
                        }

                        // The root is rendered into that rectangle with its own viewBox and
                        // transform, between begin and end.
                        renderer.renderElement(root1, vpRect, rootViewport, rootTransform);

                        renderer.end();
                    }

                    // The drawable is built with the options context's resources, and DrawResult
                    // receives it together with true.
                    Resources resources = scope.context.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    return new DrawResult(drawable, true);
                case 3:
                    SearchHolder holder2 = (SearchHolder) target;
                    // Clears the query, calls t and then s on the holder's scope, invalidates the
                    // holder and returns true; case 6 repeats this pattern for the text holder.
                    holder2.query.setValue(null);
                    Sentinels.scopeOf(holder2).t();
                    Sentinels.scopeOf(holder2).s();
                    NodeHelpers.invalidate(holder2);
                    return Boolean.TRUE;
                case 4:
                    ViewHolderWrapper wrapper = (ViewHolderWrapper) target;
                    android.view.View hostView = wrapper.view;
                    // The connection wraps the holder's view with fullEditor set to false.
                    return new BaseInputConnection(hostView, false);
                case 5:
                    LayoutWrapper layoutWrapper = (LayoutWrapper) target;
                    Layout layout = layoutWrapper.layout;
                    // A new LayoutHelper is created on every call; nothing is cached on the
                    // wrapper.
                    return new LayoutHelper(layout);
                case 6:
                    SearchFieldHolder holder3 = (SearchFieldHolder) target;
                    holder3.text.setValue(null);
                    Sentinels.scopeOf(holder3).t();
                    Sentinels.scopeOf(holder3).s();
                    NodeHelpers.invalidate(holder3);
                    return Boolean.TRUE;
                default:
                    CounterHolder counterHolder = (CounterHolder) target;
                    // The counter is incremented only while it still equals expected, so only the
                    // first of repeated runs changes it. Example: with expected 3 and counter 3
                    // the counter becomes 4, and a second run sees 4 and does nothing.
                    if (counterHolder.expected == counterHolder.counter.getIntValue()) {
                        counterHolder.counter.setIntValue(counterHolder.counter.getIntValue() + 1);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter T is erased, so the original throwable is thrown as is,
        // and the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
