/*
 * Declares the measuring contract that an implementation supplies. It has four intrinsic-size
 * queries that each return an int, and one measure call that returns a MeasureResult.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;

/**
 * Layout contract: four intrinsic-size queries, plus measure, which takes its third argument as a
 * packed long.
 */
public interface IntrinsicMeasurePolicy2 extends NodeDelegate {
    int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable2, int i);

    int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable2, int i);

    /**
     * Only this method works in a MeasuringScope on a plain Measurable; the four intrinsic queries
     * use the intrinsic scope and measurable types instead.
     */
    MeasureResult measure_3p2s80s(MeasuringScope scope, Measurable measurable, long j);

    int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable2, int i);

    int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable2, int i);
}
