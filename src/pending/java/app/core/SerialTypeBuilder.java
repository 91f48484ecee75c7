/*
 * Sets up builder state for a type named "splash". It looks up the descriptor registered in the
 * given module for SplashPayload's Kotlin class, then starts with empty entry, element, annotation
 * and type-parameter collections and an index of -1.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SerialTypeBuilder {
    public final SerialDescriptorBuilder rootDescriptor;
    public final int index;
    public final LinkedHashMap namedEntries;
    public final ArrayList elements;
    public final LinkedHashMap annotations;
    public final ArrayList typeParams;
    public final tp1 module;
    public final String name;

    public SerialTypeBuilder(tp1 serializersModule) {
        // The lookup runs once here, and the final rootDescriptor is never refreshed from the
        // module afterwards.
        SerialDescriptorBuilder descriptor = serializersModule.getByClass(ClassReferenceHelper.getKotlinClass(SplashPayload.class));
        this.rootDescriptor = descriptor;
        this.index = -1;
        this.namedEntries = new LinkedHashMap();
        this.elements = new ArrayList();
        this.annotations = new LinkedHashMap();
        this.typeParams = new ArrayList();
        this.module = serializersModule;
        this.name = "splash";
    }
}
