/*
 * Draw node whose setListener runs drawCallback on the DrawScope before drawing the content, so
 * the content lands on top; release does nothing.
 */
package app.core;

import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DrawWithContentNode extends DelegatingNode implements PlaybackCallback {
    public Function1 drawCallback;

    @Override
    public final void release() {
    }

    @Override
    public final void setListener(DrawScope drawScope) {
        this.drawCallback.invoke(drawScope);
        drawScope.drawContent();
    }
}
