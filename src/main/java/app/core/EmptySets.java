/*
 * Both fields share one read-only empty set, so mutating it from Java throws
 * UnsupportedOperationException.
 */
package app.core;

import kotlin.collections.SetsKt;

/**
 * The Kotlin runtime's shared empty set (emptySet()) under the name the decompiled code reads it by.
 */
public final class EmptySets {
    public static final java.util.Set INSTANCE = SetsKt.emptySet();
    public static final java.util.Set EMPTY = SetsKt.emptySet();

    private EmptySets() {}
}
