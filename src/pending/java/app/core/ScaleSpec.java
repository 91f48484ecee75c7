/*
 * A PathSegment subclass with a shared default instance built with 3.
 */
package app.core;

public final class ScaleSpec extends PathSegment {
    public static final ScaleSpec defaultInstance;

    static {
        defaultInstance = new ScaleSpec(3);
    }

    public ScaleSpec(int i) {
        super(i);
    }
}
