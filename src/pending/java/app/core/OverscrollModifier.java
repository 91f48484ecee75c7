/*
 * Draw modifier that paints its content and then overlays the Android edge-glow effects held in an
 * EdgeOverscrollEffect. For each edge in turn (left, top, right, bottom), a nonzero "negation"
 * effect is drawn on the opposite edge and finished. The live effect is then drawn if it is still
 * running, and its distance is copied into that negation. Each draw call reports whether more
 * frames are needed, and these results are ORed together; if any is true, the state is asked to
 * invalidate. Equality and the hash use only the wrapped state, so two modifiers over the same
 * state compare equal.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

import androidx.compose.ui.platform.InspectorValueInfo;

public final class OverscrollModifier extends InspectorValueInfo implements DrawingModifier {
    public final EdgeOverscrollEffect state;

    public OverscrollModifier(EdgeOverscrollEffect state, Function1 inspectorInfo) {
        super(inspectorInfo);
        this.state = state;
    }

    @Override
    public final boolean all(Function1 predicate) {
        // This modifier is a single element, so `all` is the predicate's result for this one
        // modifier.
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverscrollModifier)) {
            return false;
        }
        return ObjectsUtil.areEqual(this.state, ((OverscrollModifier) obj).state);
    }

    @Override
    public final Object foldIn(Object obj, TwoArgFunction operation) {
        // Folding over one element applies the operation once, with the accumulator and this
        // modifier.
        return operation.invoke(obj, this);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final void draw(DrawingScope drawScope) {
        boolean needsInvalidation;
        // The content is drawn first so the edge effects paint over it.
        drawScope.drawContent();
        EdgeOverscrollEffect state = this.state;
        EdgeEffect leftNegation = state.leftNegationEffect;
        EdgeEffect topNegation = state.topNegationEffect;
        EdgeEffect bottomNegation = state.bottomNegationEffect;
        EdgeEffect leftEffect = state.leftEffect;
        EdgeEffect rightNegation = state.rightNegationEffect;
        EdgeEffect topEffect = state.topEffect;
        EdgeEffect rightEffect = state.rightEffect;
        EdgeEffect bottomEffect = state.bottomEffect;
        OverscrollConfig config = state.overscrollConfig;
        // With an empty container size, only the content is drawn, and no effect is touched or
        // invalidated.
        if (SizeUtil.isEmpty(state.containerSize)) {
            return;
        }
        GraphicsCanvas graphicsCanvas = drawScope.canvasScope.drawContext.getCanvas();
        // The current redraw-signal value is copied into the state on every draw that gets past
        // the size check.
        state.redrawSignal = state.redrawSignalState.getIntValue();
        Canvas emptyCanvas = CanvasHolder.EMPTY;
        CanvasWrapper androidCanvas = (CanvasWrapper) graphicsCanvas;
        Canvas canvas = androidCanvas.nativeCanvas;
        // A stretched negation effect is drawn once on the opposite edge and then reset.
        if (CoroutineBuildersKt.getDistance(leftNegation) != 0.0f) {
            state.drawRightEdge(drawScope, leftNegation, canvas);
            leftNegation.finish();
        }
        // The invalidation flag starts from the left edge's draw result, or false if that effect
        // has finished.
        boolean leftFinished = leftEffect.isFinished();
        if (!leftFinished) {
            needsInvalidation = state.drawLeftEdge(drawScope, leftEffect, canvas);
            // The left effect's distance is copied into the left negation. For example, a distance
            // of 0.3 here makes the negation nonzero, so on the next draw it is drawn on the right
            // edge and then finished.
            CoroutineBuildersKt.applyDistance(leftNegation, CoroutineBuildersKt.getDistance(leftEffect));
        } else {
            needsInvalidation = false;
        }
        if (CoroutineBuildersKt.getDistance(topNegation) != 0.0f) {
            state.drawBottomEdge(drawScope, topNegation, canvas);
            topNegation.finish();
        }
        boolean topFinished = topEffect.isFinished();
        if (!topFinished) {
            // The canvas is saved and shifted down by the top padding in pixels before the top
            // glow is drawn. Restoring to the saved count keeps the shift from affecting later
            // edges.
            int save = canvas.save();
            canvas.translate(0.0f, drawScope.toPx(config.drawPadding.calculateTopPadding_D9Ej5fM()));
            boolean draw = topEffect.draw(canvas);
            canvas.restoreToCount(save);
            // The flags are ORed, so a true result from any earlier edge is never cleared.
            if (draw || needsInvalidation) {
                needsInvalidation = true;
            }
            CoroutineBuildersKt.applyDistance(topNegation, CoroutineBuildersKt.getDistance(topEffect));
        }
        if (CoroutineBuildersKt.getDistance(rightNegation) != 0.0f) {
            state.drawLeftEdge(drawScope, rightNegation, canvas);
            rightNegation.finish();
        }
        boolean rightFinished = rightEffect.isFinished();
        if (!rightFinished) {
            boolean drewRight = state.drawRightEdge(drawScope, rightEffect, canvas);
            // A false result from the right edge keeps the flag false only if no earlier edge set
            // it.
            if (!drewRight && !needsInvalidation) {
                needsInvalidation = false;
            } else {
                needsInvalidation = true;
            }
            CoroutineBuildersKt.applyDistance(rightNegation, CoroutineBuildersKt.getDistance(rightEffect));
        }
        if (CoroutineBuildersKt.getDistance(bottomNegation) != 0.0f) {
            int save2 = canvas.save();
            canvas.translate(0.0f, drawScope.toPx(config.drawPadding.calculateTopPadding_D9Ej5fM()));
            bottomNegation.draw(canvas);
            canvas.restoreToCount(save2);
            bottomNegation.finish();
        }
        boolean bottomFinished = bottomEffect.isFinished();
        if (!bottomFinished) {
            if (state.drawBottomEdge(drawScope, bottomEffect, canvas) || needsInvalidation) {
                needsInvalidation = true;
            }
            CoroutineBuildersKt.applyDistance(bottomNegation, CoroutineBuildersKt.getDistance(bottomEffect));
        }
        // The state is invalidated only when at least one running effect reported that it still
        // needs frames.
        if (needsInvalidation) {
            state.invalidateOverscroll();
        }
    }

    @Override
    public final ContextCombiner then(ContextCombiner other) {
        // Chaining delegates to the shared combine helper, with this modifier first and `other`
        // after it.
        return LazyListBuilder.chain(this, other);
    }

    @Override
    public final String toString() {
        return "DrawOverscrollModifier(overscrollEffect=" + this.state + ")";
    }
}
