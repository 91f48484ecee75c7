/*
 * Serializer for XtreamLiveCatalogState stored as protobuf bytes. It writes the message to a
 * stream, parses it back from a file stream, and supplies the message's default instance as the
 * default value.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.XtreamLiveCatalogState;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class XtreamLiveCatalogSerializer implements StoreSerializer {
    public static final XtreamLiveCatalogSerializer INSTANCE = new XtreamLiveCatalogSerializer();
    /**
     * The default instance is fetched once and the same object is returned by every
     * getDefaultValue call.
     */
    public static final XtreamLiveCatalogState DEFAULT = XtreamLiveCatalogState.getDefaultInstance();

    @Override
    public final Object getDefaultValue() {
        return DEFAULT;
    }

    /**
     * Writes the message's protobuf encoding. obj must be an XtreamLiveCatalogState, or the cast
     * fails.
     */
    @Override
    public final void writeTo(Object obj, OutputStream codedOutput) throws IOException {
        ((XtreamLiveCatalogState) obj).writeTo(codedOutput);
    }

    @Override
    public final Object readFrom(FileInputStream fileInputStream) throws WrappedIoException {
        try {
            return XtreamLiveCatalogState.parseFrom(fileInputStream);
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes are reported as a WrappedIoException that names the message type and
            // keeps the parser's exception as its cause.
            throw new WrappedIoException("Cannot read XtreamLiveCatalogState proto.", e);
        }
    }
}
