/*
 * Serializes one PlaybackHistoryState message to and from a DataStore file. writeTo casts the
 * value and writes it, and readFrom parses the stream and reports corrupt bytes as
 * WrappedIoException. getDefaultValue supplies the value used before anything has been stored.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.PlaybackHistoryState;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stores the playback history of every user (PlaybackHistoryState) as protobuf; an empty store reads as the default instance.
 */
public final class PreferencesSerializer implements StoreSerializer {
    /**
     * The class holds no state, so this single instance can serve every store that uses it.
     */
    public static final PreferencesSerializer INSTANCE = new PreferencesSerializer();
    public static final PlaybackHistoryState DEFAULT_INSTANCE = PlaybackHistoryState.getDefaultInstance();

    /**
     * Any value other than a PlaybackHistoryState fails the cast with ClassCastException before a
     * byte is written.
     */
    @Override
    public final void writeTo(Object obj, OutputStream output) throws IOException {
        ((PlaybackHistoryState) obj).writeTo(output);
    }

    @Override
    public final Object readFrom(FileInputStream input) throws WrappedIoException {
        try {
            return PlaybackHistoryState.parseFrom(input);
        } catch (InvalidProtocolBufferException e) {
            // The protobuf parse error is kept as the cause, so the failing position stays
            // visible.
            throw new WrappedIoException("Cannot read PlaybackHistoryState proto.", e);
        }
    }

    @Override
    public final Object getDefaultValue() {
        return DEFAULT_INSTANCE;
    }
}
