/*
 * Reads and writes a LoadingCrashDetectionState protobuf message for a StoreSerializer user.
 * readFrom parses a file stream, writeTo serializes to an output stream, and getDefaultValue
 * supplies the message's default instance.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.LoadingCrashDetectionState;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class LoadingCrashDetectionStateSerializer implements StoreSerializer {
    public static final LoadingCrashDetectionState defaultInstance = LoadingCrashDetectionState.getDefaultInstance();
    public static final LoadingCrashDetectionStateSerializer instance = new LoadingCrashDetectionStateSerializer();

    @Override
    public final Object getDefaultValue() {
        return defaultInstance;
    }

    @Override
    public final Object readFrom(FileInputStream input) throws WrappedIoException {
        try {
            return LoadingCrashDetectionState.parseFrom(input);
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes are reported as a WrappedIoException that keeps the protobuf error
            // as its cause.
            throw new WrappedIoException("Cannot read LoadingCrashDetectionState proto.", e);
        }
    }

    /**
     * t must be a LoadingCrashDetectionState; any other object fails the cast with a
     * ClassCastException.
     */
    @Override
    public final void writeTo(Object t, OutputStream output) throws IOException {
        ((LoadingCrashDetectionState) t).writeTo(output);
    }
}
