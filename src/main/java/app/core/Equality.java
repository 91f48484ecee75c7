/*
 * Both methods give the same result: true when both values are null, false when only one is, and
 * otherwise first.equals(second).
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality of the Kotlin runtime (Intrinsics.areEqual) under the names the decompiled
 * code calls it by.
 */
public final class Equality {
    private Equality() {}

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * same compares with equals, not by reference identity.
     */
    public static boolean same(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
