package app.core;

/**
 * Which catalogue id a trending item was matched with: a movie stream id (field 10), a series id
 * (field 11) or none.
 */
public enum XtreamMatchCase {
    XTREAM_MOVIE_STREAM_ID(10),
    XTREAM_SERIES_ID(11),
    XTREAMMATCH_NOT_SET(0);

    private final int value;

    XtreamMatchCase(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    public static XtreamMatchCase forNumber(int value) {
        switch (value) {
            case 10: return XTREAM_MOVIE_STREAM_ID;
            case 11: return XTREAM_SERIES_ID;
            case 0: return XTREAMMATCH_NOT_SET;
            default: return null;
        }
    }
}
