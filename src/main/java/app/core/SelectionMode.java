/*
 * Wraps an int mode with value equality and a hash equal to the mode. toString maps 0, 1, 2 and 3
 * to None, All, Weight and Style, and any other value, such as 4 or -1, to Invalid.
 */
package app.core;

public final class SelectionMode {
    public final int mode;

    public SelectionMode(int i) {
        this.mode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof SelectionMode) && this.mode == ((SelectionMode) obj).mode;
    }

    @Override
    public final int hashCode() {
        return this.mode;
    }

    @Override
    public final String toString() {
        int i = this.mode;
        return i == 0 ? "None" : i == 1 ? "All" : i == 2 ? "Weight" : i == 3 ? "Style" : "Invalid";
    }
}
