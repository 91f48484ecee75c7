/*
 * Static bridges from Java to Kotlin's collection helpers, raw-typed so that callers need no
 * generics.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list and array functions (CollectionsKt, ArraysKt) under the names the code calls
 * them by.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** listOf(elements): a read-only list of the array. */
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List asList(Object[] elements) {
        // asList wraps the array, so later writes to the array show up in the list.
        return ArraysKt.asList(elements);
    }

    public static List toList(Object[] elements) {
        // toList makes a copy, which stays independent of the array.
        return ArraysKt.toList(elements);
    }

    public static ArrayList arrayListOf(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** The index of the last element of a list. */
    public static int lastIndex(List list) {
        // Equals size minus one, so an empty list gives -1.
        return CollectionsKt.getLastIndex(list);
    }

    public static void throwIndexOverflow() {
        // Always throws ArithmeticException; callers use it when an index counter passes Int's
        // range.
        CollectionsKt.throwIndexOverflow();
    }
}
