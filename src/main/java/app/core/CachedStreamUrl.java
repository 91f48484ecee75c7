/*
 * Immutable value pairing a stream URL with its StreamType, stamped with the wall-clock time in
 * milliseconds at which it is constructed.
 */
package app.core;

public final class CachedStreamUrl {
    public final String url;
    public final StreamType type;
    public final long timestamp = System.currentTimeMillis();

    public CachedStreamUrl(String str, StreamType streamType) {
        url = str;
        type = streamType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedStreamUrl)) {
            return false;
        }
        CachedStreamUrl cc = (CachedStreamUrl) obj;
        // The timestamp is part of equality, so two entries for the same URL and type created in
        // different milliseconds are unequal.
        return ObjectsUtil.areEqual(url, cc.url) && type == cc.type && timestamp == cc.timestamp;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit timestamp into an int by xoring its two halves, then mixes the three
        // fields with the usual 31 multiplier.
        return ((type.hashCode() + (url.hashCode() * 31)) * 31) + ((int) (timestamp ^ (timestamp >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CachedStreamUrl(url=");
        sb.append(url);
        sb.append(", type=");
        sb.append(type);
        sb.append(", timestamp=");
        return StringBuilderUtils.appendLongChar(sb, timestamp, ')');
    }
}
