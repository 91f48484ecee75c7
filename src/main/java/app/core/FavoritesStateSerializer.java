/*
 * Store serializer for the FavoritesState protobuf message: reads parse it from a file stream,
 * writes encode it to an output stream, and one shared INSTANCE serves all callers. When nothing
 * has been read, getDefaultValue supplies the proto's empty default instance.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.FavoritesState;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

// Reads and writes the FavoritesState proto.
public final class FavoritesStateSerializer implements StoreSerializer {
  public static final FavoritesStateSerializer INSTANCE = new FavoritesStateSerializer();

  @Override
  public final Object getDefaultValue() {
    return defaultValue;
  }

  public static final FavoritesState defaultValue = FavoritesState.getDefaultInstance();

  @Override
  public final Object readFrom(FileInputStream stream) throws WrappedIoException {
    try {
      return FavoritesState.parseFrom(stream);
    } catch (InvalidProtocolBufferException e) {
      // A malformed proto is rethrown as WrappedIoException with this message, with the parse
      // error kept as the cause.
      throw new WrappedIoException("Cannot read FavoritesState proto.", e);
    }
  }

  @Override
  public final void writeTo(Object value, OutputStream output) throws IOException {
    ((FavoritesState) value).writeTo(output);
  }
}
