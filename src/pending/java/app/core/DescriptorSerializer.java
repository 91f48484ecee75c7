package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

public final class DescriptorSerializer implements KSerializer {
    /**
     * Shared singleton. Every call returns the same JsonObjectDescriptor instance.
     */
    public static final DescriptorSerializer instance = new DescriptorSerializer();
    public static final JsonObjectDescriptor descriptor = JsonObjectDescriptor.INSTANCE;

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // A JSON object is written and read as a map of string keys to JSON elements by the library's
    // own JsonObject serializer, which also rejects formats other than JSON.
    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        JsonObject.Companion.serializer().serialize(encoder, (JsonObject) value);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        return JsonObject.Companion.serializer().deserialize(decoder);
    }
}
