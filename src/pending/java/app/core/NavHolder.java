package app.core;

import java.util.LinkedHashMap;

/**
 * Mutable holder. entries keeps insertion order because it is a LinkedHashMap.
 */
public final class NavHolder {
    public NavigatorRef navigator;
    public final LinkedHashMap entries = new LinkedHashMap<>();
    public long timeoutMillis = Vectors.ORIGIN;
}
