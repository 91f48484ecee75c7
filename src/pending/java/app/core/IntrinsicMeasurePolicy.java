package app.core;

/**
 * Layout contract with four intrinsic size queries and one measure call that returns the result.
 */
public interface IntrinsicMeasurePolicy extends ModifierAlias {
    int maxIntrinsicHeight(MeasureScope measureScope, Measurable2 measurable2, int i);

    int maxIntrinsicWidth(MeasureScope measureScope, Measurable2 measurable2, int i);

    MeasureResult measure_3p2s80s(Density scope, Measurable measurable, long j);

    int minIntrinsicHeight(MeasureScope measureScope, Measurable2 measurable2, int i);

    int minIntrinsicWidth(MeasureScope measureScope, Measurable2 measurable2, int i);
}
