/*
 * Maps cached item kinds to their wire numbers and back for protobuf's EnumLite contract, with
 * getNumber reading the stored value and forNumber reversing it.
 */
package com.torbevio.cbplayer.core.cache;

import com.google.protobuf.Internal;

/**
 * Kind of a cached favourite item, as stored on the wire (0 movie, 1 series, 2 live channel).
 */
public enum ItemType implements Internal.EnumLite {
    MOVIE(0),
    SERIES(1),
    LIVE(2),
    UNRECOGNIZED(-1);

    public static final int MOVIE_VALUE = 0;
    public static final int SERIES_VALUE = 1;
    public static final int LIVE_VALUE = 2;

    private final int value;

    ItemType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so its -1 is never returned and this throws instead.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ItemType forNumber(int value) {
        switch (value) {
            case 0: return MOVIE;
            case 1: return SERIES;
            case 2: return LIVE;
            // Any number outside 0 to 2, such as 3 or -1, gives null rather than UNRECOGNIZED, so
            // callers must check for null.
            default: return null;
        }
    }
}
