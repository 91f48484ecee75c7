/*
 * Describes the JSON object type to kotlinx.serialization as a map. Element descriptors are
 * delegated to a key/value descriptor built from the text descriptor and the JSON element
 * descriptor. The descriptor reports kind MAP, two elements and the JsonObject serial name.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonObjectDescriptor implements SerialDescriptor {
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String serialName = "kotlinx.serialization.json.JsonObject";
    public final KeyValueDescriptor descriptor;

    public JsonObjectDescriptor() {
        TextSerializer textSerializer = TextSerializer.INSTANCE;
        ElementSerializer elementSerializer = ElementSerializer.INSTANCE;
        // The INSTANCE locals above are unused; only the static descriptors feed the key/value
        // descriptor.
        this.descriptor = new KeyValueDescriptor(TextSerializer.DESCRIPTOR, ElementSerializer.JSON_ELEMENT_DESCRIPTOR);
    }

    @Override
    public final String getElementName(int i) {
        this.descriptor.getClass();
        // An element's name is its decimal index, so element 1 is named "1". The getClass call
        // only dereferences descriptor.
        return String.valueOf(i);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.descriptor.getElementDescriptor(i);
    }

    @Override
    public final StringResources getKind() {
        this.descriptor.getClass();
        return StructureKinds.MAP;
    }

    @Override
    public final int getElementsCount() {
        this.descriptor.getClass();
        return 2;
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }
}
