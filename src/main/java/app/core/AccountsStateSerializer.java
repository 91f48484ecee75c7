/*
 * Adapts the AccountsState protobuf message to the StoreSerializer contract. writeTo casts the
 * stored object and writes its wire form, readFrom parses a file stream back into a message, and
 * getDefaultValue supplies the empty message.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.AccountsState;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class AccountsStateSerializer implements StoreSerializer {
    public static final AccountsStateSerializer INSTANCE = new AccountsStateSerializer();
    public static final AccountsState DEFAULT_INSTANCE = AccountsState.getDefaultInstance();

    @Override
    public final void writeTo(Object obj, OutputStream sink) throws IOException {
        ((AccountsState) obj).writeTo(sink);
    }

    @Override
    public final Object readFrom(FileInputStream fileInputStream) throws WrappedIoException {
        try {
            return AccountsState.parseFrom(fileInputStream);
        } catch (InvalidProtocolBufferException e) {
            // readFrom reports parse failures only as WrappedIoException, with the protobuf error
            // kept as the cause.
            throw new WrappedIoException("Cannot read AccountsState proto.", e);
        }
    }

    @Override
    public final Object getDefaultValue() {
        return DEFAULT_INSTANCE;
    }
}
