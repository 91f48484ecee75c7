/*
 * Turns a Gson JSON element into a Double. Numbers pass through, numeric strings are parsed, and
 * anything else becomes 0.0.
 */
package app.core

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LenientDoubleDeserializer : JsonDeserializer<Double> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Double {
        if (json == null || json.isJsonNull || !json.isJsonPrimitive) {
            return 0.0
        }

        val primitive = json.asJsonPrimitive
        return when {
            primitive.isNumber -> primitive.asDouble
            // Strings are trimmed first, so " 3.5 " gives 3.5. Blank text, "N/A" in any case, or
            // unparseable text gives 0.0.
            primitive.isString ->
                primitive.asString
                    .trim()
                    .takeIf { it.isNotEmpty() && !it.equals("N/A", ignoreCase = true) }
                    ?.toDoubleOrNull()
                    ?: 0.0
            else -> 0.0
        }
    }
}
