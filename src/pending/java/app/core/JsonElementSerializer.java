/*
 * A singleton serializer whose descriptor is a sealed polymorphic kind named
 * kotlinx.serialization.json.JsonElement. It has no type parameters, and its elements come from
 * BuilderLambdas.jsonElement.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonElementSerializer implements KSerializer {
  public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();

  public static final BuiltDescriptor JSON_ELEMENT_DESCRIPTOR =
      ResultChecks.buildDescriptor("kotlinx.serialization.json.JsonElement", PolymorphicKinds.SEALED, new SerialDescriptor[0],
          BuilderLambdas.jsonElement);

  @Override
  public final SerialDescriptor getDescriptor() {
    return JSON_ELEMENT_DESCRIPTOR;
  }
}
