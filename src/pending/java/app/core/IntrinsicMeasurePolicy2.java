package app.core;

/**
 * Layout contract: four intrinsic-size queries, plus measure, which takes its third argument as a
 * packed long.
 */
public interface IntrinsicMeasurePolicy2 extends NodeDelegate {
    int maxIntrinsicHeight(IntrinsicScope scope, Measurable2 measurable2, int i);

    int maxIntrinsicWidth(IntrinsicScope scope, Measurable2 measurable2, int i);

    MeasureResult measure_3p2s80s(MeasuringScope scope, Measurable measurable, long j);

    int minIntrinsicHeight(IntrinsicScope scope, Measurable2 measurable2, int i);

    int minIntrinsicWidth(IntrinsicScope scope, Measurable2 measurable2, int i);
}
