/*
 * Layout child that supports intrinsic measurement and measures itself into a Placeable from a
 * long argument.
 */
package app.core;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.Placeable;

public interface MeasurableItem extends IntrinsicMeasurable {
    Placeable measure(long j2);
}
