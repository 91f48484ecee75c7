/*
 * Holds mutable viewport values: scales start at 1, stroke width at 8, and startTime at
 * TransformOrigin.CENTER.
 */
package app.core;

public final class ViewportConfig {
    public float value;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float strokeWidth = 8.0f;
    public long startTime;

    public ViewportConfig() {
        int stable = TransformOrigin.STABLE;
        startTime = TransformOrigin.CENTER;
    }
}
