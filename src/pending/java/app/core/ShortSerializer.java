/*
 * Maps a Java Short to and from the primitive short encoding of kotlinx.serialization through one
 * shared instance and one shared descriptor. serialize unboxes the value into encodeShort;
 * deserialize autoboxes the short that decodeShort returns.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for Short values, with the serial name "kotlin.Short" and the SHORT
 * kind.
 */
public final class ShortSerializer implements KSerializer<Short> {
    public static final ShortSerializer instance = new ShortSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT);
    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() { return descriptor; }
    /**
     * A null value throws NullPointerException when shortValue is called, so only non-null values
     * can be written.
     */
    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Short value) { encoder.encodeShort(value.shortValue()); }
    @Override // kotlinx.serialization.DeserializationStrategy
    public final Short deserialize(Decoder decoder) { return decoder.decodeShort(); }
}
