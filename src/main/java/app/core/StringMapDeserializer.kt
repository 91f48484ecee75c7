/*
 * Converts a JSON object into a flat map of strings for Gson. A null input, or any shape other
 * than an object, gives an empty map; otherwise each object member becomes one entry.
 */
package app.core

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StringMapDeserializer : JsonDeserializer<Map<String, String>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Map<String, String> {
        if (json == null || json.isJsonNull) return emptyMap()
        val result = mutableMapOf<String, String>()
        if (json.isJsonObject) {
            json.asJsonObject.entrySet().forEach { (key, value) ->
                val stringValue = when {
                    value.isJsonNull -> ""
                    value.isJsonPrimitive -> value.asString ?: ""
                    else -> value.toString()
                }
                result[key] = stringValue
            }
            return result
        } else if (json.isJsonArray) {
            // Arrays are not expected for this shape; skip silently.
        }
        return emptyMap()
    }
}
