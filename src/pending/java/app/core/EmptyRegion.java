/*
 * A Region with no content: every EmptyRegion equals every other and shares one fixed hash, so
 * fresh instances match EMPTY.
 */
package app.core;

public final class EmptyRegion extends Region {
    public static final EmptyRegion EMPTY = new EmptyRegion();

    public EmptyRegion() {
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof EmptyRegion;
    }

    @Override
    public int hashCode() {
        return -1515560141;
    }

    @Override
    public ImagePainter createPainter() {
        // Callers must handle a null painter for this region.
        return null;
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
