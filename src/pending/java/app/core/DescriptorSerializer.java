package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorSerializer implements KSerializer {
    /**
     * Shared singleton. Every call returns the same JsonObjectDescriptor instance.
     */
    public static final DescriptorSerializer instance = new DescriptorSerializer();
    public static final JsonObjectDescriptor descriptor = JsonObjectDescriptor.INSTANCE;

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
