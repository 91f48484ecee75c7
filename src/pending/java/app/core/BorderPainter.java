/*
 * Draws a shape in a given color faded by an animated alpha, optionally clipped to the draw area,
 * while subclasses supply onDrawStart and onDrawFinish. The bounded flag and the alpha state are
 * held in one BorderState built at construction.
 */
package app.core;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.drawscope.DrawContext;

public abstract class BorderPainter implements ValueListener {
    public final BorderState border;

    public BorderPainter(boolean bounded, State state) {
        this.border = new BorderState(bounded, state);
    }

    public final void draw(DrawScope drawScope, float radiusDp, long color) {
        final BorderState borderState = this.border;
        boolean bounded = borderState.bounded;
        // A NaN radius picks a default from the draw size and bounded flag; any other value is in
        // dp and converted to pixels.
        float radius = Float.isNaN(radiusDp) ? RadiusUtils.defaultRadius(drawScope, bounded, drawScope.getSize()) : drawScope.toPx(radiusDp);
        float alpha = ((Number) ((Animatable) borderState.alphaState).getValue()).floatValue();
        // With alpha at 0 or below nothing is drawn at all.
        if (alpha > 0.0f) {
            long tinted = ColorPalette.withAlpha(color, alpha);
            if (bounded) {
                // Clip the drawing to the bounds of the draw area.
                float width = Pixels.width(drawScope.getSize());
                float height = Pixels.height(drawScope.getSize());
                DrawContext drawContext = drawScope.drawParams.drawContext;
                // The current size is saved and the canvas state pushed so the clip below affects
                // only this draw.
                long savedSize = drawContext.getSize();
                drawContext.getCanvas().save();
                DefaultOffsetSpec defaultOffsetSpec = (DefaultOffsetSpec) drawContext.transform;
                ((DrawContext) defaultOffsetSpec.drawContext).getCanvas().clipRect(0.0f, 0.0f, width, height, 1);
                ComposeUnitDrawHelpers.drawWithDefaults(drawScope, tinted, radius, 0L, null, 124);
                drawContext.getCanvas().restore();
                // The canvas is restored before the saved size is put back, leaving the context as
                // it was before the clip.
                drawContext.setSize(savedSize);
            } else {
                ComposeUnitDrawHelpers.drawWithDefaults(drawScope, tinted, radius, 0L, null, 124);
            }
        }
    }

    public abstract void onDrawFinish(AddItemEvent event);

    public abstract void onDrawStart(AddItemEvent event, CoroutineScope scope);
}
