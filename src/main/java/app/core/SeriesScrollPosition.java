/*
 * Immutable value that holds a first visible item index and that item's scroll offset; equality,
 * hashing and text are all built from both fields.
 */
package app.core;

public final class SeriesScrollPosition {
    public final int firstVisibleItemIndex;
    public final int firstVisibleItemScrollOffset;

    public SeriesScrollPosition(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesScrollPosition)) {
            return false;
        }
        SeriesScrollPosition that = (SeriesScrollPosition) obj;
        if (this.firstVisibleItemIndex != that.firstVisibleItemIndex) {
            return false;
        }
        return this.firstVisibleItemScrollOffset == that.firstVisibleItemScrollOffset;
    }

    @Override
    public final int hashCode() {
        // The hash is index*31 + offset; for example (2, 5) gives 67. Different positions can
        // share a hash, such as (0, 31) and (1, 0), and equals still tells these apart.
        return (this.firstVisibleItemIndex * 31) + this.firstVisibleItemScrollOffset;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SeriesScrollPosition(firstVisibleItemIndex=");
        sb2.append(this.firstVisibleItemIndex);
        sb2.append(", firstVisibleItemScrollOffset=");
        // The offset and the closing parenthesis are handed to appendWithClose, which finishes the
        // string.
        return ComposeHelpers2.appendWithClose(sb2, this.firstVisibleItemScrollOffset, ')');
    }
}
