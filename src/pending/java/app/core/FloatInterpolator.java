/*
 * Extends AnimationSpec2 with a float interpolation step, width and height measuring from
 * available space, and a way to pack three floats into a long.
 */
package app.core;

public interface FloatInterpolator extends AnimationSpec2 {

    float interpolate(float progress, float dampingRatio, float stiffness);

    float measureHeight(long availableHeight, float heightPx, float containerHeightPx, float containerWidthPx);

    float measureWidth(long availableWidth, float widthPx, float containerWidthPx, float containerHeightPx);

    long packSize(float current, float target, float elapsed);
}
