/*
 * Immutable value pairing a backdrop URL with a timestamp; equality, hashing and the text form all
 * use both fields, and the URL may be null. The timestamp field is declared after the methods but
 * is still assigned in the constructor like the URL.
 */
package app.core;

public final class CachedSeriesBackdrop {
    public final String backdropUrl;

    public CachedSeriesBackdrop(String backdropUrl, long timestamp) {
        this.backdropUrl = backdropUrl;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CachedSeriesBackdrop)) {
            return false;
        }
        CachedSeriesBackdrop that = (CachedSeriesBackdrop) other;
        // ObjectsUtil.equal compares the URLs so that two null URLs count as equal.
        if (!ObjectsUtil.equal(backdropUrl, that.backdropUrl)) return false;
        return timestamp == that.timestamp;
    }

    @Override
    public final int hashCode() {
        int result = backdropUrl == null ? 0 : backdropUrl.hashCode();
        result = result * 31;
        // Folding the high 32 bits into the low ones keeps them in the hash; for a timestamp of 1L
        // << 32 the term is 1, where a plain int cast would give 0.
        return result + (int) (timestamp ^ timestamp >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CachedSeriesBackdrop(backdropUrl=");
        builder.append(backdropUrl).append(", timestamp=");
        return StringBuilderUtils.appendLongChar(builder, timestamp, ')');
    }

    public final long timestamp;
}
