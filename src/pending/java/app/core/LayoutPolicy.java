/*
 * Measure-policy contract for a layout with several children: measure lays out the list of
 * measurables under packed constraints, and the four intrinsic methods report a minimum or maximum
 * size on one axis given a size on the other.
 */
package app.core;

import java.util.List;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

public interface LayoutPolicy {
    int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width);

    int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height);

    int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width);

    LayoutResult measure(LayoutScope scope, List measurables, long constraints);

    int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height);
}
