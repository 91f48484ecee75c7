/*
 * Adds the bounds of every text line overlapping a rectangle to a CursorAnchorInfo builder and
 * returns that same builder; an empty rectangle adds nothing.
 */
package app.core;

import androidx.compose.ui.geometry.Rect;

import android.view.inputmethod.CursorAnchorInfo;

public abstract class TextLayoutAnchors {
   public static final CursorAnchorInfo.Builder addVisibleLines(CursorAnchorInfo.Builder builder, TextLayout layout, Rect rect) {
      // Negated comparisons so that NaN bounds still pass
      if (!(rect.left >= rect.right) && !(rect.top >= rect.bottom)) {
         int line = layout.getLineForVertical(rect.top);
         int lastLine = layout.getLineForVertical(rect.bottom);
         if (line <= lastLine) {
            while(true) {
               builder.addVisibleLineBounds(layout.getLineLeft(line), layout.getLineTop(line), layout.getLineRight(line), layout.getLineBottom(line));
               // The check runs before the increment, so lastLine itself is added and the loop
               // stops there.
               if (line == lastLine) {
                  break;
               }

               ++line;
            }
         }
      }

      return builder;
   }
}
