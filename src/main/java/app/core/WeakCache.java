/*
 * Holds a WeakHashMap, so an entry disappears once its key is no longer otherwise reachable.
 */
package app.core;

import java.util.WeakHashMap;

public final class WeakCache {
    public final WeakHashMap cache = new WeakHashMap<>();
}
