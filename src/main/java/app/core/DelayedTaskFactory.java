/*
 * Declares one method that builds a Compose Outline from a long value, a layout direction and a
 * density.
 */
package app.core;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface DelayedTaskFactory {
    public Outline schedule(long time, LayoutDirection direction, Density density);
}
