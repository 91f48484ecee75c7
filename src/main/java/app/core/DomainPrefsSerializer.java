/*
 * Serializer for DomainPrefs protobuf messages: writeTo writes a message to the stream, readFrom
 * parses one and reports a malformed message as WrappedIoException, and getDefaultValue returns
 * the DomainPrefs default instance.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.DomainPrefs;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DomainPrefsSerializer implements StoreSerializer {
    public static final DomainPrefsSerializer instance = new DomainPrefsSerializer();
    public static final DomainPrefs defaultInstance = DomainPrefs.getDefaultInstance();

    @Override
    public final void writeTo(Object obj, OutputStream protoOutput) throws IOException {
        ((DomainPrefs) obj).writeTo(protoOutput);
    }

    @Override
    public final Object readFrom(FileInputStream fileInputStream) throws WrappedIoException {
        try {
            return DomainPrefs.parseFrom(fileInputStream);
        } catch (InvalidProtocolBufferException e) {
            throw new WrappedIoException("Cannot read DomainPrefs proto.", e);
        }
    }

    @Override
    public final Object getDefaultValue() {
        // Returns the same shared instance each time.
        return defaultInstance;
    }
}
