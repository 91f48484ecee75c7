package app.core;

public abstract class ComparableBase implements Comparable {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading this field makes ThreadLocalPool initialize first.
        int initialValue = ThreadLocalPool.initialValue;
    }
}
