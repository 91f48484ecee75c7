/*
 * Collection descriptor around an element SerialDescriptor that reports the serial name
 * kotlin.collections.ArrayList; everything else is inherited from CollectionLikeDescriptor.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListSerializer extends CollectionLikeDescriptor {

    public ArrayListSerializer(SerialDescriptor serialDescriptor) {
        super(serialDescriptor);
    }

    @Override
    public String getSerialName() {
        return "kotlin.collections.ArrayList";
    }
}
