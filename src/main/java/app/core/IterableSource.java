/*
 * Minimal interface for any source that can hand out a raw, untyped Iterator over its elements.
 */
package app.core;

import java.util.Iterator;

public interface IterableSource {
    Iterator iterator();
}
