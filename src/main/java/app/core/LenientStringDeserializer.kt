/*
 * Turns a Gson element of any shape into an optional String by checking for null, then the
 * primitive kind, then the head of an array. Objects, empty arrays and arrays that start with a
 * non-primitive fall through to null.
 */
package app.core

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads strings, numbers and booleans as text; blank strings become null and arrays yield their first primitive.
 */
@StabilityInferred(parameters = 1)
class LenientStringDeserializer : JsonDeserializer<String> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): String? {
        if (element == null || element.isJsonNull) return null

        if (element.isJsonPrimitive) {
            val primitive = element.asJsonPrimitive
            return when {
                primitive.isString -> {
                    val value = primitive.asString
                    // Whitespace-only text such as "  " counts as blank and yields null, not an
                    // empty string.
                    if (!value.isBlank()) value else null
                }
                primitive.isNumber -> primitive.asString
                primitive.isBoolean -> primitive.asBoolean.toString()
                else -> null
            }
        }

        if (element.isJsonArray) {
            val array = element.asJsonArray
            if (array.size() > 0 && array.get(0).isJsonPrimitive) {
                // Unlike the primitive branch, this one does not test for blank, so a blank first
                // element is returned as is. For ["a", 2] the result is "a", and for [7] it is the
                // text of 7.
                return array.get(0).asString
            }
        }

        return null
    }
}
