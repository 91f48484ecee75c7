/*
 * kotlinx.serialization serializer that writes every value as the boolean true. On reading, it
 * consumes one boolean and returns Unit.INSTANCE whatever that boolean was. The static initializer
 * creates the one shared instance and takes its descriptor from SerialDescriptorHolder.
 */
package app.core;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SerializerSingleton implements KSerializer {
    public static final SerializerSingleton INSTANCE;
    public static final SerialDescriptorHolder descriptor;

    static {
        SerializerSingleton serializerSingleton = new SerializerSingleton();
        INSTANCE = serializerSingleton;
        descriptor = SerialDescriptorHolder.INSTANCE;
    }

    @Override // kotlinx.serialization.KSerializer
    public Object deserialize(Decoder decoder) {
        // The decoded boolean is thrown away, but reading it still moves the decoder past that
        // field.
        decoder.decodeBoolean();
        return Unit.INSTANCE;
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public void serialize(Encoder encoder, Object value) {
        // value is ignored, so the output is the same whatever value is passed in.
        encoder.encodeBoolean(true);
    }
}
