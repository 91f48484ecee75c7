/*
 * Adapts the XtreamVodCatalogState protobuf message to StoreSerializer through one shared
 * instance. Its default value is the message's default instance, reads parse the whole stream into
 * a message, and writes serialize the message to the output.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.XtreamVodCatalogState;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class XtreamVodCatalogSerializer implements StoreSerializer {
   public static final XtreamVodCatalogSerializer INSTANCE;
   public static final XtreamVodCatalogState DEFAULT_INSTANCE;

   static {
      INSTANCE = new XtreamVodCatalogSerializer();
      DEFAULT_INSTANCE = XtreamVodCatalogState.getDefaultInstance();
   }

   @Override
   public final Object getDefaultValue() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object readFrom(FileInputStream stream) throws WrappedIoException {
      XtreamVodCatalogState state;
      try {
         state = XtreamVodCatalogState.parseFrom(stream);
      } catch (InvalidProtocolBufferException e) {
         throw new WrappedIoException("Cannot read XtreamVodCatalogState proto.", e);
      }

      return state;
   }

   @Override
   public final void writeTo(Object value, OutputStream output) throws IOException {
      ((XtreamVodCatalogState)value).writeTo(output);
   }
}
