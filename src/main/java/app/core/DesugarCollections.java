/*
 * Forwards to java.util.Collections, so callers get a read-only view: changes made through the
 * original map still show through it.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

/**
 * The desugared-library collections helper of the cache messages (j$.util.DesugarCollections),
 * which is java.util.Collections on this runtime.
 */
public final class DesugarCollections {
    private DesugarCollections() {
    }

    public static <K, V> Map<K, V> unmodifiableMap(Map<? extends K, ? extends V> map) {
        return Collections.unmodifiableMap(map);
    }
}
