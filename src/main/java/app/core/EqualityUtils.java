/*
 * True when both values are null or first.equals(second); areEqual(null, "a") is false.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality of the Kotlin runtime (Intrinsics.areEqual) under another name the decompiled
 * code calls it by.
 */
public final class EqualityUtils {
    private EqualityUtils() {}

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
