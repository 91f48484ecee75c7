/*
 * Holds one process-wide Gson. It registers custom adapters for Int, Long, Double, List<String>
 * and Map<String, String?> targets, adds an adapter factory, enables lenient parsing and writes
 * nulls when serializing.
 */
package app.core

import com.torbevio.cbplayer.core.xtream.adapters.FlexibleStringListAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

internal object GsonProvider {
    /**
     * The instance is built on first access. Kotlin's lazy synchronizes by default, so concurrent
     * first callers still share a single instance.
     */
    val gson: Gson by lazy {
        // Each number type is registered for both its primitive and its boxed class because Gson
        // matches adapters by exact type. This way non-null and nullable Kotlin fields reach the
        // same deserializer.
        GsonBuilder()
            // Int deserializer
            .registerTypeAdapter(Int::class.javaPrimitiveType, LenientIntDeserializer())
            .registerTypeAdapter(Int::class.java, LenientIntDeserializer())
            // Long deserializer
            .registerTypeAdapter(Long::class.javaPrimitiveType, LongDeserializer())
            .registerTypeAdapter(Long::class.java, LongDeserializer())
            // Double deserializer
            .registerTypeAdapter(Double::class.javaPrimitiveType, LenientDoubleDeserializer())
            .registerTypeAdapter(Double::class.java, LenientDoubleDeserializer())
            // Flexible List<String>
            .registerTypeAdapter(object : TypeToken<MutableList<String>>() {}.type, FlexibleStringListAdapter())
            // Map<String, String>
            .registerTypeAdapter(object : com.google.gson.reflect.TypeToken<MutableMap<String, String?>>() {}.type, StringMapDeserializer())
            // Adapter factory para campos nullable
            .registerTypeAdapterFactory(NullableAdapterFactory())
            .setLenient()
            .serializeNulls()
            .create()
    }
}
