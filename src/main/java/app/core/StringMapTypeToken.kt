/*
 * Captures the generic Map<String, String> type so Gson can deserialize string maps.
 */
package app.core

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
