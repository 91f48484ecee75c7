package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Describes an unsigned byte as a value class wrapping the plain byte serializer, so it is encoded
 * as one signed byte.
 */
public final class UByteSerializer implements KSerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final PrimitiveDescriptor descriptor;

    static {
        descriptor = new PrimitiveDescriptor("kotlin.UByte", new ValueClassDescriptor(ByteSerializer.INSTANCE));
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
