/*
 * Compose semantics helpers. One chains an AppendedSemanticsElement carrying the merge flag and
 * property lambda onto a modifier and returns the combined modifier. The other copies a semantics
 * configuration into the inspector's "properties" entry as a name-keyed map.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsConfiguration;

public abstract class ComposeModifierUtils {
    public static final AtomicInteger nextId = new AtomicInteger(0);

    public static final ContextCombiner appendSemantics(ContextCombiner modifier, boolean mergeDescendants, Function1 properties) {
        return modifier.then(new AppendedSemanticsElement(mergeDescendants, properties));
    }

    public static final void addInspectorProperties(InspectorInfo inspectorInfo, SemanticsConfiguration semanticsConfiguration) {
        ValueElementSequence properties = inspectorInfo.getProperties();
        // The map is presized through MapSizing from the configuration's size, using 10 as the
        // fallback, and never starts below 16.
        int capacity = MapSizing.capacity(CollectionUtils2.sizeOrDefault(semanticsConfiguration, 10));
        Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Map.Entry entry : semanticsConfiguration) {
            // Keys become property names, so two keys with the same name keep only the value that
            // comes later in iteration order; LinkedHashMap preserves the first insertion
            // position.
            map.put(((SemanticsPropertyKey) entry.getKey()).getName(), entry.getValue());
        }
        properties.set("properties", map);
    }
}
