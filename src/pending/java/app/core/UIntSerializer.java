/*
 * kotlinx.serialization serializer for kotlin.UInt. It is exposed as the single INSTANCE, with a
 * primitive descriptor named kotlin.UInt that wraps the int element serializer's descriptor. Both
 * encoding and decoding go through the library's built-in UInt serializer.
 */
package app.core;

import kotlin.UInt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UIntSerializer implements KSerializer {
    public static final UIntSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    static {
        UIntSerializer uIntSerializer = new UIntSerializer();
        INSTANCE = uIntSerializer;
        IntElementSerializer elementSerializer = IntElementSerializer.INSTANCE;
        // The descriptor is built once in the static block along with INSTANCE, so getDescriptor
        // returns the same object every time.
        descriptor = new PrimitiveDescriptor("kotlin.UInt", new ValueClassDescriptor(elementSerializer));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Java cannot box or unbox a UInt, so the library's unsigned int serializer reads and writes
    // the inline int.
    @Override
    public void serialize(Encoder encoder, Object value) {
        // The value must be a UInt; any other type fails the cast with a ClassCastException.
        BuiltinSerializersKt.serializer(UInt.Companion).serialize(encoder, (UInt) value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return BuiltinSerializersKt.serializer(UInt.Companion).deserialize(decoder);
    }
}
