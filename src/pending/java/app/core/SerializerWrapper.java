/*
 * Creates its shared instance once, at class load, and the constructor only hands the given
 * serializer on to the base class.
 */
package app.core;

import kotlinx.serialization.KSerializer;

/**
 * The shared instance wraps SerializerHolder.instance.
 */
public final class SerializerWrapper extends KSerializerBase {
   public static final SerializerWrapper INSTANCE;

   static {
      INSTANCE = new SerializerWrapper(SerializerHolder.instance);
   }

   public SerializerWrapper(KSerializer serializer) {
      super(serializer);
   }
}
