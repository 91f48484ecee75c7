/*
 * A callback that receives a ContentDrawScope each time an update is delivered.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public interface ValueListener {
    void onUpdate(ContentDrawScope scope);
}
