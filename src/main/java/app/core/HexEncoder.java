/*
 * Static forwarders to kotlin.collections array and list functions, several of them under two
 * names. Arguments pass straight through, so ranges and exceptions are the library's: copyInto
 * throws when a range or the destination is too small, and copyOfRange stops before toIndex.
 */
package app.core;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Array and list helpers of the Kotlin standard library (kotlin.collections) under the name the
 * decompiled code calls them by.
 */
public final class HexEncoder {
    private HexEncoder() {}

    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex,
            int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static Object[] copyObjects(Object[] source, Object[] destination, int destinationOffset, int startIndex,
            int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** copyInto for int arrays, with the offsets first and the arrays last. */
    public static int[] copyInts(int destinationOffset, int startIndex, int endIndex, int[] source,
            int[] destination) {
        // For example, copyInts(1, 0, 2, {5,6,7}, {0,0,0}) copies 5 and 6 to positions 1 and 2,
        // giving {0,5,6}.
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static Object[] copyOfRange(Object[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }

    public static List toTypeParameters(Object[] array) {
        return ArraysKt.toList(array);
    }

    /**
     * asList returns a view backed by the array, so later writes to the array show up in the list;
     * toList makes a copy instead.
     */
    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static List listOfNotNull(Object[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    /** The bytes joined with the separator, each turned into text by the transform. */
    public static String joinToString(byte[] bytes, String separator, Function1 transform) {
        // Prefix and postfix are empty, and limit -1 means no cut-off, so the "..." marker never
        // appears.
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }
}
