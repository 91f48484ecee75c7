/*
 * SVG circle node with center coordinates and a radius held as SvgLength values.
 */
package app.core;

public final class Circle extends PathBase {
    public SvgLength centerX;
    public SvgLength centerY;
    public SvgLength radius;

    @Override
    public final String nodeName() {
        return "circle";
    }
}
