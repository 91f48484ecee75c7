/*
 * Small helpers for array-backed collections and OkHttp media types; only the DELETED marker is
 * kept as state.
 */
package app.core;

import java.util.Arrays;

import okhttp3.MediaType;

/**
 * Helpers of the collection copies (the deleted-slot marker, clearing a range, the list text) and
 * OkHttp's media type parsing, under the name the decompiled code calls.
 */
public final class SharedUtils {
    /** Marks a removed slot until the map is compacted. */
    public static final Object DELETED = new Object();

    private SharedUtils() {}

    public static void fillNull(Object[] elements, int fromIndex, int toIndex) {
        // Nulls slots [fromIndex, toIndex) so they hold no references; Arrays.fill throws on a bad
        // range.
        Arrays.fill(elements, fromIndex, toIndex, null);
    }

    /** "[a, b, c]" over elements[from, to); the list itself shows as "(this)". */
    public static String rangeToString(Object[] elements, int fromIndex, int toIndex, Object list) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = fromIndex; i < toIndex; i++) {
            if (i > fromIndex) {
                sb.append(", ");
            }
            Object element = elements[i];
            // For elements [1, 2, 3] over [1, 3) this gives "[2, 3]", and an empty range gives
            // "[]". Printing the list as "(this)" stops a list that holds itself from recursing.
            sb.append(element == list ? "(this)" : String.valueOf(element));
        }
        sb.append(']');
        return sb.toString();
    }

    public static MediaType parseMediaType(String text) {
        return MediaType.get(text);
    }
}
