/*
 * Static forwarders over kotlin.collections with raw types, where several pairs of names reach the
 * same function. joinToString adds its own handling of a default mask and null arguments before
 * calling the library.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's collection functions (kotlin.collections.CollectionsKt) under the names the code
 * calls them by.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Set toSet(Iterable items) {
        // Drops duplicates and keeps first-seen order; an empty input gives an empty set.
        return CollectionsKt.toSet(items);
    }

    public static Set toMutableSet(Iterable items) {
        return CollectionsKt.toMutableSet(items);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static int[] toIntArray(Collection items) {
        // A null element throws NullPointerException when it is unboxed to int.
        return CollectionsKt.toIntArray(items);
    }

    public static Object first(Iterable items) {
        // Throws NoSuchElementException on an empty iterable, as last does; firstOrNull returns
        // null instead.
        return CollectionsKt.first(items);
    }

    public static Object last(Iterable items) {
        return CollectionsKt.last(items);
    }

    public static Object firstOrNull(Iterable items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static List take(Iterable items, int count) {
        // A count of 0 gives an empty list, a negative count throws IllegalArgumentException, and
        // a count above the size gives every item.
        return CollectionsKt.take(items, count);
    }

    public static List sorted(Iterable items) {
        // A stable sort in natural order; elements that are not mutually Comparable throw
        // ClassCastException.
        return CollectionsKt.sorted(items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List distinct(Iterable items) {
        // Keeps the first occurrence of each equal element, in the original order; distinctItems
        // does the same.
        return CollectionsKt.distinct(items);
    }

    public static List distinctItems(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static boolean contains(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    /** Collection plus Iterable: a new ArrayList with both. */
    public static ArrayList plus(Collection items, Iterable more) {
        // The cast holds because the library builds the result of Collection plus Iterable as a
        // new ArrayList, leaving both inputs unchanged.
        return (ArrayList) CollectionsKt.plus(items, more);
    }

    public static ArrayList concat(Collection items, Iterable more) {
        return plus(items, more);
    }

    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        // Returns the size when items is a Collection and fallback otherwise, for use as a
        // capacity hint.
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    /**
     * joinToString with defaults: bit 1 of mask takes ", " as the separator, and a null prefix,
     * postfix or transform takes the default ("", "", none).
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // Either the mask bit or a null separator picks ", "; for example, mask 1 with separator "
        // | " still joins with ", ".
        CharSequence sep = (mask & 1) != 0 || separator == null ? ", " : separator;
        // A limit of -1 means no truncation, so "..." is never appended. With a null transform,
        // CharSequence and Char elements are appended as they are and others by toString.
        return CollectionsKt.joinToString(items, sep, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static String joinToString$default(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static String joinItems(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
