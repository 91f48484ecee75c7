package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Serializer for unsigned ints, described as a value class over an int element.
 */
public final class UIntSerializer implements KSerializer {
    public static final UIntSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    static {
        UIntSerializer uIntSerializer = new UIntSerializer();
        INSTANCE = uIntSerializer;
        IntElementSerializer elementSerializer = IntElementSerializer.INSTANCE;
        descriptor = new PrimitiveDescriptor("kotlin.UInt", new ValueClassDescriptor(elementSerializer));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
