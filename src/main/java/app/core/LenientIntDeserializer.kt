/*
 * Gson deserializer that reads an Int leniently, returning 0 for null, non-primitive, boolean,
 * blank or non-numeric string input instead of failing.
 */
package app.core

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LenientIntDeserializer : JsonDeserializer<Int> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Int {
        if (json == null || json.isJsonNull) return 0
        if (!json.isJsonPrimitive) return 0
        val p = json.asJsonPrimitive
        if (p.isNumber) return p.asInt
        if (p.isString) {
            val s = p.asString.trim()
            if (s.isEmpty()) return 0
            // The string is trimmed first, so " 42 " gives 42, while "3.5" or "abc" fail
            // toIntOrNull and give 0.
            return s.toIntOrNull() ?: 0
        }
        return 0
    }
}
