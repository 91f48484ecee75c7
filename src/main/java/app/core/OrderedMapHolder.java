/*
 * Holds one public final reference to a mutable map that keeps insertion order.
 */
package app.core;

import java.util.LinkedHashMap;

public final class OrderedMapHolder {
    public final LinkedHashMap entries = new LinkedHashMap();
}
