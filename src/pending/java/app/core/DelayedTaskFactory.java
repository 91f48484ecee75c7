package app.core;

import androidx.compose.ui.unit.Density;

public interface DelayedTaskFactory {
    /**
     * Builds a result for a time, a layout direction and a density.
     */
    public PainterResult schedule(long time, LayoutDirectionValue direction, Density density);
}
