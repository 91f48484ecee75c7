/*
 * Singleton KSerializer whose descriptor is built once in the static block and returned on every
 * getDescriptor call. The descriptor has serial name kotlinx.serialization.json.JsonNull, kind
 * JsonNullKind and no type parameters.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonNullSerializer implements KSerializer {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    public static final SerialDescriptorImpl DESCRIPTOR;

    static {
        JsonNullKind kind = JsonNullKind.INSTANCE;
        SerialDescriptor[] typeParameters = new SerialDescriptor[0];
        // Both guards run once on constants. If either threw, class initialization would fail and
        // INSTANCE could not be used.
        if (TextUtil.isBlank("kotlinx.serialization.json.JsonNull")) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        if (kind.equals(ClassKind.INSTANCE)) {
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
        }
        DescriptorBuilder builder = new DescriptorBuilder("kotlinx.serialization.json.JsonNull");
        DESCRIPTOR = new SerialDescriptorImpl("kotlinx.serialization.json.JsonNull", kind, builder.elementNames.size(), ArrayUtil.toList(typeParameters), builder);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

}
