/*
 * Plugs the XtreamSeriesCatalogState protobuf message into a store serializer: writeTo emits the
 * message's binary form, readFrom parses it back from a file stream, and getDefaultValue hands out
 * the message's default instance.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.XtreamSeriesCatalogState;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class XtreamSeriesCatalogSerializer implements StoreSerializer {
    public static final XtreamSeriesCatalogSerializer instance = new XtreamSeriesCatalogSerializer();
    /**
     * Created once at class load and returned by every getDefaultValue call.
     */
    public static final XtreamSeriesCatalogState defaultValue = XtreamSeriesCatalogState.getDefaultInstance();

    /**
     * The value must be an XtreamSeriesCatalogState; any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public final void writeTo(Object value, OutputStream output) throws IOException {
        ((XtreamSeriesCatalogState) value).writeTo(output);
    }

    @Override
    public final Object readFrom(FileInputStream stream) throws WrappedIoException {
        try {
            // Malformed protobuf bytes are rethrown as WrappedIoException, with the parser's
            // exception kept as the cause.
            return XtreamSeriesCatalogState.parseFrom(stream);
        } catch (InvalidProtocolBufferException e) {
            throw new WrappedIoException("Cannot read XtreamSeriesCatalogState proto.", e);
        }
    }

    @Override
    public final Object getDefaultValue() {
        return defaultValue;
    }
}
