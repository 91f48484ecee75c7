/*
 * Path element with tag name "ellipse" holding cx, cy, rx and ry lengths.
 */
package app.core;

public final class EllipseElement extends PathBase {
    public Length cx;
    public Length cy;
    public Length rx;
    public Length ry;

    @Override
    public final String getTagName() {
        return "ellipse";
    }
}
