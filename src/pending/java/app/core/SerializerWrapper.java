package app.core;

import kotlinx.serialization.KSerializer;

/**
 * The shared instance wraps SerializerHolder.INSTANCE.
 */
public final class SerializerWrapper extends KSerializerBase {
   public static final SerializerWrapper INSTANCE;

   static {
      INSTANCE = new SerializerWrapper(SerializerHolder.INSTANCE);
   }

   public SerializerWrapper(KSerializer serializer) {
      super(serializer);
   }
}
