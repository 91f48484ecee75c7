/*
 * Measure result that reports a fixed width, height and alignment-line map and hands placement to
 * a stored block.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.Placeable;

import java.util.Map;

public final class LayoutResult implements MeasureResult {
   public final Function1 placementBlock;
   public final LayoutRenderer renderer;
   public final int width;
   public final int height;
   public final Map alignmentLines;

   public LayoutResult(int width, int height, Map alignmentLines, Function1 placementBlock, LayoutRenderer renderer) {
      this.width = width;
      this.height = height;
      this.alignmentLines = alignmentLines;
      this.placementBlock = placementBlock;
      this.renderer = renderer;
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
   public final void placeChildren() {
      // The scope is read from the renderer on every call rather than captured at construction, so
      // placement uses whatever scope the renderer holds when placeChildren runs.
      Placeable.PlacementScope scope = this.renderer.scope;
      this.placementBlock.invoke(scope);
   }

   @Override
   public final Map getAlignmentLines() {
      return this.alignmentLines;
   }
}
