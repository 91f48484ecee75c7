/*
 * Maps a Java Character to and from the primitive char encoding of kotlinx.serialization through
 * one shared instance and one shared descriptor. serialize unboxes the value and passes it to
 * encodeChar; deserialize boxes what decodeChar returns.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for Char values, with the serial name "kotlin.Char" and the CHAR
 * kind.
 */
public final class CharSerializer implements KSerializer<Character> {
    public static final CharSerializer instance = new CharSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Char", PrimitiveKind.CHAR);
    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() { return descriptor; }
    /**
     * A null value throws NullPointerException on unboxing, so only non-null characters can be
     * written.
     */
    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Character value) { encoder.encodeChar(value.charValue()); }
    @Override // kotlinx.serialization.DeserializationStrategy
    public final Character deserialize(Decoder decoder) { return Character.valueOf(decoder.decodeChar()); }
}
