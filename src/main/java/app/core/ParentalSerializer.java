/*
 * Converts the player and parental settings message to and from protobuf bytes for a file-backed
 * store, through one shared instance. writeTo casts the object and writes the message unchanged.
 * readFrom parses until the end of the stream and wraps a parse failure in WrappedIoException with
 * the original exception as its cause. getDefaultValue returns the message's default instance, in
 * which every field holds its zero value.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.PlayerSettingsState;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stores the player and parental settings (PlayerSettingsState) as protobuf; an empty store reads as the default instance.
 */
public final class ParentalSerializer implements StoreSerializer {
    public static final ParentalSerializer INSTANCE = new ParentalSerializer();
    public static final PlayerSettingsState DEFAULT_INSTANCE = PlayerSettingsState.getDefaultInstance();

    /**
     * The cast means only PlayerSettingsState values may be stored. Anything else throws
     * ClassCastException before a byte is written.
     */
    @Override
    public final void writeTo(Object obj, OutputStream output) throws IOException {
        ((PlayerSettingsState) obj).writeTo(output);
    }

    @Override
    public final Object readFrom(FileInputStream input) throws WrappedIoException {
        try {
            return PlayerSettingsState.parseFrom(input);
        } catch (InvalidProtocolBufferException e) {
            // Wrapping the protobuf error in WrappedIoException lets the store handle a malformed
            // file like any other read failure.
            throw new WrappedIoException("Cannot read PlayerSettingsState proto.", e);
        }
    }

    @Override
    public final Object getDefaultValue() {
        return DEFAULT_INSTANCE;
    }
}
