package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Descriptor-only serializer for Short values, with the serial name "kotlin.Short" and the SHORT
 * kind.
 */
public final class ShortSerializer implements KSerializer<Short> {
    /**
     * Stateless, so a single shared instance is used.
     */
    public static final ShortSerializer instance = new ShortSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT);
    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() { return descriptor; }
}
