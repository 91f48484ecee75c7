/*
 * Serializer built on SerializerBase whose shared Default instance is constructed with
 * UIntSerializer.INSTANCE.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class ItemSerializer extends SerializerBase {
    public static final ItemSerializer Default;

    static {
        Default = new ItemSerializer(UIntSerializer.INSTANCE);
    }

    public ItemSerializer(KSerializer serializer) {
        super(serializer);
    }
}
