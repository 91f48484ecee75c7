/*
 * Holds EMPTY, a single shared zero-length long array created once when the class initialises.
 */
package app.core;

import androidx.collection.MutableLongList;

public abstract class EmptyArrays {
    public static final long[] EMPTY;

    static {
        new MutableLongList(0);
        EMPTY = new long[0];
    }
}
