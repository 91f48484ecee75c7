/*
 * Store serializer for the TmdbTrendingMatchesState protobuf message. writeTo writes the message
 * in binary form, readFrom parses it back, and getDefaultValue returns the message's default
 * instance. One shared INSTANCE serves all callers.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.TmdbTrendingMatchesState;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class TrendingMatchesSerializer implements StoreSerializer {
    public static final TrendingMatchesSerializer INSTANCE = new TrendingMatchesSerializer();
    public static final TmdbTrendingMatchesState defaultValue = TmdbTrendingMatchesState.getDefaultInstance();

    @Override
    public final void writeTo(Object obj, OutputStream protoWriter) throws IOException {
        ((TmdbTrendingMatchesState)obj).writeTo(protoWriter);
    }

    @Override
    public final Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public final Object readFrom(FileInputStream inputStream) throws WrappedIoException {
        try {
            return TmdbTrendingMatchesState.parseFrom(inputStream);
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            throw new WrappedIoException("Cannot read TmdbTrendingMatchesState proto.", invalidProtocolBufferException);
        }
    }
}
