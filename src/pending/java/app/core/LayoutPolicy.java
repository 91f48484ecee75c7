package app.core;

import java.util.List;

/**
 * Multi-child measure contract; each intrinsic query receives the fixed size of the other axis.
 */
public interface LayoutPolicy {
    int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width);

    int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height);

    int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width);

    LayoutResult measure(LayoutScope scope, List measurables, long constraints);

    int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height);
}
