/*
 * Gson deserializer that accepts null, a single value or an array and always returns a list of
 * trimmed, non-blank strings, never null.
 */
package com.torbevio.cbplayer.core.xtream.adapters

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

@Keep
class FlexibleStringListAdapter : JsonDeserializer<List<String>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<String> {
        if (json == null || json.isJsonNull) return emptyList()

        return when {
            // Nulls, objects and nested arrays are dropped and blanks are removed, so [" a ",
            // null, "", 3] gives ["a", "3"].
            json.isJsonArray -> json.asJsonArray.mapNotNull { it.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.asString?.trim() }.filter { it.isNotEmpty() }
            // One primitive becomes a one-element list, so " x " gives ["x"] and "" gives [].
            json.isJsonPrimitive -> json.asString?.trim()?.takeIf { it.isNotEmpty() }?.let { listOf(it) } ?: emptyList()
            else -> emptyList()
        }
    }
}
