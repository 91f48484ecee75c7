/*
 * Draw node that paints an optional background color and an optional brush inside a shape, then
 * draws the wrapped content on top. The exact rectangle shape instance draws straight over the
 * full area. Any other shape asks the shape for an outline from the current size, layout direction
 * and draw scope. That outline is cached with those three inputs, so an unchanged redraw reuses
 * it.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class PainterNode extends LayoutOwner implements PlaybackCallback {
   public Painter brush;
   public float alpha;
   public DelayedTaskFactory shape;
   public Pixels lastSize;
   public LayoutDirection lastLayoutDirection;
   public PainterResult lastOutline;
   public DelayedTaskFactory lastShape;
   /**
    * ColorPalette.UNSET in color means no background fill.
    */
   public long color;

   @Override
   public final void onMeasureResultChanged() {
   }

   @Override
   public final void setListener(DrawScope scope) {
      CanvasDrawScope canvasScope = scope.canvasDrawScope;
      // Identity check: only the RECTANGLE_SHAPE instance takes this path, and it leaves the
      // outline cache untouched.
      if (this.shape == SeriesLoader.RECTANGLE_SHAPE) {
         if (!ColorPalette.isSame(this.color, ColorPalette.UNSET)) {
            ComposeUnitDrawHelpers.drawRectWithDefaults(scope, this.color, 0L, 0L, 126);
         }

         Painter brush = this.brush;
         if (brush != null) {
            ComposeUnitDrawHelpers.drawArcWithDefaults(scope, brush, 0L, 0L, this.alpha, null, 118);
         }
      } else {
         long size = canvasScope.drawContext.getSize();
         Pixels lastSize = this.lastSize;
         PainterResult outline;
         // With no cached size, as on the first draw, the outline is computed fresh.
         if (!ComposeHelpers2.hasValue(lastSize)) {
            int unusedDefault = Pixels.DEFAULT;
            outline = this.shape.schedule(canvasScope.drawContext.getSize(), scope.getLayoutDirection(), scope);
         } else if (size == lastSize.packedValue && scope.getLayoutDirection() == this.lastLayoutDirection && ObjectsUtil.equal(this.lastShape, this.shape)) {
            outline = this.lastOutline;
         } else {
            outline = this.shape.schedule(canvasScope.drawContext.getSize(), scope.getLayoutDirection(), scope);
         }

         boolean colorUnset = ColorPalette.isSame(this.color, ColorPalette.UNSET);
         FillStyle fill = FillStyle.DEFAULT;
         if (!colorUnset) {
            long color = this.color;
            // A rect outline is drawn from its top-left corner and its size.
            if (outline instanceof RectResult) {
               Rect rect = ((RectResult)outline).rect;
               scope.drawRect(color, SemanticsUtils.packTwoFloats(rect.left, rect.top), ResultUtils.packSize(rect.getWidth(), rect.getHeight()), fill, 3);
            } else {
               if (!(outline instanceof RoundRectResult)) {
                  // Outlines other than rect or round rect throw IllegalPhaseException.
                  throw new IllegalPhaseException(0);
               }

               RoundRectResult rounded = (RoundRectResult)outline;
               AndroidPath path = rounded.path;
               // A round rect with a path draws the path; without one, every corner uses the
               // bottom-left corner's x radius.
               if (path != null) {
                  scope.drawPathColor(path, color, fill);
               } else {
                  RoundRect roundRect = rounded.roundRect;
                  float radius = CornerRadius.x(roundRect.bottomLeftRadius);
                  scope.drawRoundRect(color, SemanticsUtils.packTwoFloats(roundRect.left, roundRect.top), ResultUtils.packSize(roundRect.getWidth(), roundRect.getHeight()), ButtonTheme.ofRadius(radius, radius), fill);
               }
            }
         }

         // The brush is drawn after the color, with the same outline and fill style, using alpha.
         Painter brush = this.brush;
         if (brush != null) {
            float alpha = this.alpha;
            if (outline instanceof RectResult) {
               Rect rect = ((RectResult)outline).rect;
               scope.drawRectBrush(brush, SemanticsUtils.packTwoFloats(rect.left, rect.top), ResultUtils.packSize(rect.getWidth(), rect.getHeight()), alpha, fill);
            } else {
               if (!(outline instanceof RoundRectResult)) {
                  throw new IllegalPhaseException(0);
               }

               RoundRectResult rounded = (RoundRectResult)outline;
               AndroidPath path = rounded.path;
               if (path != null) {
                  scope.drawPath(path, brush, alpha, fill);
               } else {
                  RoundRect roundRect = rounded.roundRect;
                  float radius = CornerRadius.x(roundRect.bottomLeftRadius);
                  scope.drawRoundRectBrush(brush, SemanticsUtils.packTwoFloats(roundRect.left, roundRect.top), ResultUtils.packSize(roundRect.getWidth(), roundRect.getHeight()), ButtonTheme.ofRadius(radius, radius), alpha, fill);
               }
            }
         }

         // The cache is rewritten after every non-rectangle draw, even when the outline was
         // reused.
         this.lastOutline = outline;
         long newSize = canvasScope.drawContext.getSize();
         this.lastSize = new Pixels(newSize);
         this.lastLayoutDirection = scope.getLayoutDirection();
         this.lastShape = this.shape;
      }

      // Content is drawn last on both paths, so color and brush sit behind it.
      scope.drawContent();
   }
}
