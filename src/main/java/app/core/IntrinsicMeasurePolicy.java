/*
 * Declares the measuring side of a layout. One method measures a single Measurable from a Density
 * scope and a packed long, and four methods report the minimum and maximum intrinsic width and
 * height of an IntrinsicMeasurable for a given int size.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.Density;

public interface IntrinsicMeasurePolicy extends ModifierAlias {
    int maxIntrinsicHeight(MeasureScope measureScope, IntrinsicMeasurable measurable2, int i);

    int maxIntrinsicWidth(MeasureScope measureScope, IntrinsicMeasurable measurable2, int i);

    MeasureResult measure_3p2s80s(Density scope, Measurable measurable, long j);

    int minIntrinsicHeight(MeasureScope measureScope, IntrinsicMeasurable measurable2, int i);

    int minIntrinsicWidth(MeasureScope measureScope, IntrinsicMeasurable measurable2, int i);
}
