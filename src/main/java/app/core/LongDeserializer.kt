/*
 * Gson deserializer that turns a JSON value into a Long. It falls back to 0 for a null, blank or
 * non-numeric string, or for a non-primitive value, instead of throwing.
 */
package app.core

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LongDeserializer : JsonDeserializer<Long> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Long {
        // Number primitives go through asLong, which truncates fractions, so 3.9 becomes 3.
        return when {
            // Explicitly handle null or JSON null
            json == null || json.isJsonNull -> 0L
            // Handle the case where the JSON is already a number
            json.isJsonPrimitive && json.asJsonPrimitive.isNumber -> json.asLong
            else -> {
                // Strings are trimmed, so " 42 " gives 42, while "4.2" or "abc" fail toLongOrNull
                // and give 0.
                if (json.isJsonPrimitive && json.asJsonPrimitive.isString) {
                    val asString = json.asString?.trim() // Access the string directly

                    return if (asString == null || asString.isEmpty()) {
                        0L
                    } else {
                        asString.toLongOrNull() ?: 0L
                    }
                } else {
                    0L
                }
            }
        }
    }
}
