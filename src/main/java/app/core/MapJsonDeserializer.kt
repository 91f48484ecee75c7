/*
 * Gson deserializer that turns a JSON object into a map from each key to the raw elements of that
 * key's array value. A null, JSON null, array or primitive input yields an empty map instead of an
 * error.
 */
package app.core

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class MapJsonDeserializer : JsonDeserializer<Map<String, List<Any>>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Map<String, List<Any>> {
        if (json == null || json.isJsonNull) return emptyMap()

        // Если пришел массив [] вместо объекта {}, возвращаем пустую мапу
        if (json.isJsonArray) {
            return if (json.asJsonArray.size() == 0) emptyMap() else emptyMap()
        }

        val map = mutableMapOf<String, List<Any>>()
        if (json.isJsonObject) {
            val obj = json.asJsonObject
            for (entry in obj.entrySet()) {
                val value = entry.value
                // Keys whose value is not an array are dropped, so {"a":[1,2],"b":"x"} gives only
                // "a", mapped to two JsonElement items.
                if (value.isJsonArray) {
                    map[entry.key] = value.asJsonArray.map { it }
                }
            }
        } else {
            return emptyMap()
        }
        return map
    }
}
