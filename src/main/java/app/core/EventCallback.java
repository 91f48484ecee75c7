/*
 * A ModifierAlias whose single callback receives a DrawScope to draw into.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public interface EventCallback extends ModifierAlias {
    void handleEvent(DrawScope drawScope);
}
