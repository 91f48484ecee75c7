package app.core;

/**
 * Shares one zero-length long array so callers need not allocate new ones.
 */
public abstract class EmptyArrays {
    public static final long[] EMPTY;

    static {
        new GrowableLongList(0);
        EMPTY = new long[0];
    }
}
