/*
 * Gson factory that claims only XtreamEpisodeInfo. It wraps the adapter Gson would otherwise use
 * for that type in NullSafeAdapter, which checks the next token before reading and passes writes
 * straight through.
 */
package app.core

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Reads [XtreamEpisodeInfo] leniently: a JSON null or any unexpected token becomes null. */
class NullableAdapterFactory : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null makes Gson try the next factory for every other type.
        if (type.rawType != XtreamEpisodeInfo::class.java) return null
        // getDelegateAdapter skips this factory, so the lookup cannot land back on it.
        val delegate = gson.getDelegateAdapter(this, type)

        return NullSafeAdapter(delegate as TypeAdapter<Any?>) as TypeAdapter<T>
    }

    class NullSafeAdapter(private val delegate: TypeAdapter<Any?>) : TypeAdapter<Any?>() {

        override fun read(incoming: JsonReader): Any? =
            when (incoming.peek()) {
                JsonToken.BEGIN_OBJECT -> delegate.read(incoming)
                JsonToken.NULL -> {
                    incoming.nextNull()
                    null
                }
                else -> {
                    // skipValue consumes a whole array, string or number, leaving the reader at
                    // the following token.
                    incoming.skipValue()
                    null
                }
            }

        override fun write(incoming: JsonWriter, value: Any?) = delegate.write(incoming, value)
    }
}
