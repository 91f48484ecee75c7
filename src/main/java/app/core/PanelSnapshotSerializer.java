/*
 * Lets a file-backed store read and write the panel snapshot as raw protobuf bytes through one
 * shared, stateless instance. writeTo casts the object and writes the message as is. readFrom
 * parses the whole stream and turns malformed bytes into a WrappedIoException, so the store sees
 * an I/O failure. getDefaultValue hands back PanelSnapshot's empty default.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.PanelSnapshot;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Serializer for the PanelSnapshot proto (the cached branding and its fetch time), exposed through
 * a single shared instance.
 */
public final class PanelSnapshotSerializer implements StoreSerializer {
    public static final PanelSnapshotSerializer instance = new PanelSnapshotSerializer();
    public static final PanelSnapshot defaultInstance = PanelSnapshot.getDefaultInstance();

    /**
     * Any object other than a PanelSnapshot throws ClassCastException. The bytes are written with
     * no length prefix, so the output must hold only this message.
     */
    @Override
    public final void writeTo(Object obj, OutputStream output) throws IOException {
        ((PanelSnapshot) obj).writeTo(output);
    }

    @Override
    public final Object readFrom(FileInputStream input) throws WrappedIoException {
        try {
            // Parses to the end of the stream; an empty stream gives a message with every field at
            // its default, not an error.
            return PanelSnapshot.parseFrom(input);
        } catch (InvalidProtocolBufferException e) {
            throw new WrappedIoException("Cannot read PanelSnapshot proto.", e);
        }
    }

    @Override
    public final Object getDefaultValue() {
        return defaultInstance;
    }
}
