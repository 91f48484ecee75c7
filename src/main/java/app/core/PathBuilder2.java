/*
 * Interface that receives path drawing commands: move, line, quadratic and cubic curves, arcs, and
 * closing the current subpath.
 */
package app.core;

public interface PathBuilder2 {
    void arcTo(float f, float f2, float f3, boolean z, boolean z2, float f4, float f5);

    void close();

    void cubicTo(float f, float f2, float f3, float f4, float f5, float f6);

    void lineTo(float f, float f2);

    void moveTo(float f, float f2);

    void quadTo(float f, float f2, float f3, float f4);
}
