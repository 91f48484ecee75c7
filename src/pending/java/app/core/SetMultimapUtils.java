/*
 * Static forwarding helpers that reach four SetMultimap operations: replacing, reading and
 * removing the values under a key, and listing all entries. Each helper returns the result as a
 * plain Collection and adds no logic of its own.
 */
package app.core;

import com.google.common.collect.SetMultimap;

import java.util.Collection;

public abstract class SetMultimapUtils {
    public static Collection replaceAll(SetMultimap setMultimap, Object key, Iterable iterable) {
        return setMultimap.replaceValues_2(key, iterable);
    }

    public static Collection getAll(SetMultimap setMultimap, Object key) {
        return setMultimap.get_2(key);
    }

    public static Collection removeAll(SetMultimap setMultimap, Object key) {
        return setMultimap.removeAll_2(key);
    }

    public static Collection allEntries(SetMultimap setMultimap) {
        return setMultimap.entries_2();
    }
}
