/*
 * Immutable holder that pairs a TrendingContent with a long timestamp. Two instances are equal
 * only when both the content and the timestamp match, and the hash is built from the same two
 * fields.
 */
package app.core;

public final class CachedSeriesDetails {
    public final TrendingContent content;
    public final long timestamp;

    public CachedSeriesDetails(TrendingContent detailedContent, long j) {
        this.content = detailedContent;
        this.timestamp = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedSeriesDetails)) {
            return false;
        }
        CachedSeriesDetails cachedSeriesBasicDetails = (CachedSeriesDetails) obj;
        if (!ObjectsUtil.areEqual(this.content, cachedSeriesBasicDetails.content)) {
            return false;
        }
        return this.timestamp == cachedSeriesBasicDetails.timestamp;
    }

    public final int hashCode() {
        // Content must not be null here, or hashCode throws; the timestamp is folded into an int
        // by XORing its high 32 bits onto its low 32 bits.
        int iHashCode = this.content.hashCode() * 31;
        long j = this.timestamp;
        return ((int) (j ^ (j >>> 32))) + iHashCode;
    }

    public final String toString() {
        return StringBuilderUtils.appendLongChar(new StringBuilder("CachedSeriesBasicDetails(content=").append(this.content).append(", timestamp="), this.timestamp, ')');
    }
}
