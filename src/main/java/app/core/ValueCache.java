/*
 * View model that holds an insertion-ordered string-to-string map as a public field.
 */
package app.core;

import java.util.LinkedHashMap;

public final class ValueCache extends BaseViewModel {
    public final LinkedHashMap<String, String> cache = new LinkedHashMap<>();
}
