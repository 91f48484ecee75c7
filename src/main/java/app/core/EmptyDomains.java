/*
 * All three fields share one read-only empty list, so mutating it from Java throws
 * UnsupportedOperationException.
 */
package app.core;

import kotlin.collections.CollectionsKt;

/**
 * The Kotlin runtime's shared empty list (emptyList()) under the name the decompiled code reads it by.
 */
public final class EmptyDomains {
    public static final java.util.List INSTANCE = CollectionsKt.emptyList();
    public static final java.util.List EMPTY = CollectionsKt.emptyList();
    public static final java.util.List empty = CollectionsKt.emptyList();

    private EmptyDomains() {}
}
