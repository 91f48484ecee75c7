/*
 * Both fields point to the same read-only instance, so a put from Java throws
 * UnsupportedOperationException.
 */
package app.core;

import kotlin.collections.MapsKt;

/**
 * The Kotlin runtime's shared empty map (emptyMap()), as passed for "no alignment lines",
 * under the name the decompiled code reads it by.
 */
public final class EmptyCollection {
    public static final java.util.Map INSTANCE = MapsKt.emptyMap();
    public static final java.util.Map EMPTY_MAP = MapsKt.emptyMap();

    private EmptyCollection() {}
}
