/*
 * Provides one shared kotlinx.serialization serializer for kotlin.UByte. Its descriptor is a
 * PrimitiveDescriptor named kotlin.UByte around a ValueClassDescriptor of ByteSerializer.INSTANCE,
 * while the actual reading and writing goes to the library's built-in UByte serializer.
 */
package app.core;

import kotlin.UByte;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UByteSerializer implements KSerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final PrimitiveDescriptor descriptor;

    static {
        // Built once in the static initializer and returned unchanged by every getDescriptor call;
        // kotlin.UByte is the serial name that formats see.
        descriptor = new PrimitiveDescriptor("kotlin.UByte", new ValueClassDescriptor(ByteSerializer.INSTANCE));
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Java cannot box or unbox a UByte, so the library's unsigned byte serializer reads and writes
    // the inline byte.
    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        // A value that is not a UByte fails the cast with ClassCastException before anything is
        // encoded.
        BuiltinSerializersKt.serializer(UByte.Companion).serialize(encoder, (UByte) value);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        // The library serializer is looked up again on each call rather than cached, and the
        // decoded value is returned as an Object.
        return BuiltinSerializersKt.serializer(UByte.Companion).deserialize(decoder);
    }
}
