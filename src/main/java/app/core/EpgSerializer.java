/*
 * A store serializer: writeTo streams the message as protobuf, readFrom parses it back, and
 * getDefaultValue supplies the shared default instance.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.XtreamCatalogMetaState;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stores the catalogue cache bookkeeping (XtreamCatalogMetaState) as protobuf; an empty store reads as the default instance.
 */
public final class EpgSerializer implements StoreSerializer {
    /**
     * One shared instance is enough, because the serializer keeps no state of its own.
     */
    public static final EpgSerializer INSTANCE = new EpgSerializer();
    public static final XtreamCatalogMetaState DEFAULT_INSTANCE = XtreamCatalogMetaState.getDefaultInstance();

    /**
     * The object must be an XtreamCatalogMetaState, or the cast throws ClassCastException.
     */
    @Override
    public final void writeTo(Object obj, OutputStream output) throws IOException {
        ((XtreamCatalogMetaState) obj).writeTo(output);
    }

    @Override
    public final Object readFrom(FileInputStream input) throws WrappedIoException {
        try {
            return XtreamCatalogMetaState.parseFrom(input);
        } catch (InvalidProtocolBufferException e) {
            // A malformed message surfaces as WrappedIoException, with the parse error kept as its
            // cause.
            throw new WrappedIoException("Cannot read XtreamCatalogMetaState proto.", e);
        }
    }

    @Override
    public final Object getDefaultValue() {
        return DEFAULT_INSTANCE;
    }
}
