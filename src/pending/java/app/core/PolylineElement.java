/*
 * Path element whose tag name is polyline, with a float array points that stays null until set.
 */
package app.core;

public class PolylineElement extends PathBase {
    public float[] points;

    @Override
    public String getTagName() {
        return "polyline";
    }
}
