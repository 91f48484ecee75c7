/*
 * Draws an animated circular indicator in a DrawScope. Each call first draws a full 360-degree
 * ring in arcColor. It then draws a moving arc over the ring in trackColor, with start and length
 * computed from four animated state values read at that moment. When the stroke cap style is
 * non-zero, the arc's start is moved forward by half the stroke width converted to an angle.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class SpinnerArcDrawer extends LambdaBase implements Function1 {
    public final long arcColor;
    public final ArcStroke spec;
    public final State startAngleState;
    public final State sweepState;
    public final State rotationState;
    public final State offsetState;
    public final float strokeWidth;
    public final long trackColor;

    public SpinnerArcDrawer(long arcColor, ArcStroke spec, AnimatedNumberState startAngleState, AnimatedNumberState sweepState, AnimatedNumberState rotationState, AnimatedNumberState offsetState, float strokeWidth, long trackColor) {
        super(1);
        this.arcColor = arcColor;
        this.spec = spec;
        this.startAngleState = startAngleState;
        this.sweepState = sweepState;
        this.rotationState = rotationState;
        this.offsetState = offsetState;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
    }

    @Override
    public final Object invoke(Object scope) {
        DrawScope drawScope2 = (DrawScope) scope;
        long arcColor = this.arcColor;
        ArcStroke spec = this.spec;
        BorderDrawer.drawIndicatorArc(drawScope2, 0.0f, 360.0f, arcColor, spec);
        // Scales the start state by 216 degrees and wraps the result into the range 0 to 360, so a
        // value of 2 gives 432 % 360 = 72.
        float startAngle = ((Number) this.startAngleState.getValue()).floatValue() * 216.0f % 360.0f;
        float sweep = ((Number) this.sweepState.getValue()).floatValue();
        State rotationState = this.rotationState;
        // The arc length is the absolute gap between the sweep and rotation states, so it is the
        // same whichever of the two is larger.
        float sweepDelta = Math.abs(sweep - ((Number) rotationState.getValue()).floatValue());
        // The offset state and a -90 degree shift are added to the wrapped start; the rotation
        // state is added on top of that.
        float offsetAngle = ((Number) this.offsetState.getValue()).floatValue() + (startAngle + -90.0f);
        float arcStart = ((Number) rotationState.getValue()).floatValue() + offsetAngle;
        float capOffset;
        if (spec.cap == 0) {
            capOffset = 0.0f;
        } else {
            // The extra angle is stroke width over radius in radians, converted to degrees and
            // halved: width 4 on radius 20 gives 0.2 rad, about 11.46 degrees, so about 5.73.
            float radius = BorderDrawer.indicatorDiameter / 2;
            // radians to degrees, halved
            capOffset = this.strokeWidth / radius * 57.29578f / 2.0f;
        }
        float start = arcStart + capOffset;
        // The length never drops below 0.1, so the arc is still drawn when the sweep and rotation
        // states are equal.
        BorderDrawer.drawIndicatorArc(drawScope2, start, Math.max(sweepDelta, 0.1f), this.trackColor, spec);
        return UnitValue.INSTANCE;
    }
}
