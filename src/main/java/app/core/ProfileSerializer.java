/*
 * Serializes one LiveFavoritesState message for a DataStore. Writing casts the value and hands it
 * to protobuf, and reading parses the whole stream. Bytes that protobuf cannot parse come back as
 * WrappedIoException.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.LiveFavoritesState;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stores the live-channel favourites of every user (LiveFavoritesState) as protobuf; an empty store reads as the default instance.
 */
public final class ProfileSerializer implements StoreSerializer {
    public static final ProfileSerializer INSTANCE = new ProfileSerializer();
    /**
     * Protobuf messages are immutable, so this single default can be handed to every reader.
     */
    public static final LiveFavoritesState DEFAULT_INSTANCE = LiveFavoritesState.getDefaultInstance();

    /**
     * Any value that is not a LiveFavoritesState throws ClassCastException here.
     */
    @Override
    public final void writeTo(Object obj, OutputStream output) throws IOException {
        ((LiveFavoritesState) obj).writeTo(output);
    }

    @Override
    public final Object readFrom(FileInputStream input) throws WrappedIoException {
        try {
            return LiveFavoritesState.parseFrom(input);
        } catch (InvalidProtocolBufferException e) {
            // The message names the type, and the protobuf exception stays attached as the cause.
            throw new WrappedIoException("Cannot read LiveFavoritesState proto.", e);
        }
    }

    @Override
    public final Object getDefaultValue() {
        return DEFAULT_INSTANCE;
    }
}
