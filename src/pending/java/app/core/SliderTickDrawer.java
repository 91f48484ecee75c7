/*
 * Draw callback for a slider track with tick marks, reading the anchors and the current fraction
 * from its ScrollState on each call. It draws a full-length line across the width at the vertical
 * centre. It then overlays a shorter line from the start to the fraction point, then draws a dot
 * at each anchor. In right-to-left layouts start and end swap, so the overlay grows from the right
 * edge.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class SliderTickDrawer extends Lambda implements Function1 {
    public final ScrollState sliderState;
    public final long activeTrackColor;
    public final long inactiveTrackColor;
    public final long inactiveTickColor;
    public final long activeTickColor;

    public SliderTickDrawer(ScrollState scrollState, long j, long j2, long j3, long j4) {
        super(1);
        this.sliderState = scrollState;
        this.activeTrackColor = j;
        this.inactiveTrackColor = j2;
        this.inactiveTickColor = j3;
        this.activeTickColor = j4;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope2 = (DrawScope) obj;
        ScrollState scrollState = this.sliderState;
        float[] anchors = scrollState.anchors;
        float fraction = scrollState.fraction();
        boolean isRtl = drawScope2.getLayoutDirection() == LayoutDirection.Rtl;
        long trackLeft = SemanticsUtils.packTwoFloats(0.0f, Vectors.fromSize(drawScope2.getCenter()));
        long trackRight = SemanticsUtils.packTwoFloats(Pixels.toPx(drawScope2.getSize()), Vectors.fromSize(drawScope2.getCenter()));
        // With width 200 in RTL, start is x 200 and end is x 0, so a fraction of 0.25 puts the
        // overlay end at 200 + (0 - 200) × 0.25 = 150.
        long start = isRtl ? trackRight : trackLeft;
        long end = isRtl ? trackLeft : trackRight;
        float tickSize = drawScope2.toPx(ScrollMath.tickSize);
        float trackStrokeWidth = drawScope2.toPx(ScrollMath.trackStrokeWidth);
        DensityConversions.drawLineWithDefaults(drawScope2, this.activeTrackColor, start, end, trackStrokeWidth, 1, 480);
        long activeEnd = SemanticsUtils.packTwoFloats((Vectors.xOf(end) - Vectors.xOf(start)) * fraction + Vectors.xOf(start), Vectors.fromSize(drawScope2.getCenter()));
        // The factor 0 makes this point equal to start, so the overlay always begins at the track
        // start.
        long activeStart = SemanticsUtils.packTwoFloats((Vectors.xOf(end) - Vectors.xOf(start)) * 0.0f + Vectors.xOf(start), Vectors.fromSize(drawScope2.getCenter()));
        DensityConversions.drawLineWithDefaults(drawScope2, this.inactiveTrackColor, activeStart, activeEnd, trackStrokeWidth, 1, 480);
        for (float f : anchors) {
            // Ticks inside [0, fraction] use the active colour
            long tickColor = !(f > fraction) && !(f < 0.0f) ? this.activeTickColor : this.inactiveTickColor;
            // Anchors act as fractions along the track. With start 0, end 200 and anchor 0.5 the
            // tick sits at x 100, and at a fraction of 0.25 it gets the inactive tick colour.
            long tickPosition = SemanticsUtils.packTwoFloats(MathUtils.lerp(Vectors.xOf(start), Vectors.xOf(end), f), MathUtils.lerp(Vectors.fromSize(start), Vectors.fromSize(end), f));
            // The dot radius is half the tick size, and its vertical position is taken from the
            // draw area's centre.
            DensityConversions.drawWithDefaults(drawScope2, tickColor, tickSize / 2.0f, SemanticsUtils.packTwoFloats(Vectors.xOf(tickPosition), Vectors.fromSize(drawScope2.getCenter())), null, 120);
        }
        return Unit.INSTANCE;
    }
}
