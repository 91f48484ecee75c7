/*
 * Builds a CacheMetadata protobuf-lite message. Each setter calls copyOnWrite before writing into
 * the wrapped instance, so a message already returned by build is not changed by later sets.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.CacheMetadata;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CacheMetadataBuilder extends GeneratedMessageLite.Builder<CacheMetadata, CacheMetadataBuilder> implements MessageLiteOrBuilder {
    public CacheMetadataBuilder(CacheMetadata generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final void setFetchedAtMs(long value) {
        copyOnWrite();
        ((CacheMetadata) this.instance).setFetchedAtMs(value);
    }

    public final void setTtlSeconds(long value) {
        copyOnWrite();
        ((CacheMetadata) this.instance).setTtlSeconds(value);
    }

    public final void setEtag(String value) {
        copyOnWrite();
        ((CacheMetadata) this.instance).setEtag(value);
    }


    /**
     * Only forwards to setFetchedAtMs, so copy-on-write still applies; setTtlSeconds2 forwards to
     * setTtlSeconds in the same way.
     */
    public final void setFetchedAtMs2(long value) {
        setFetchedAtMs(value);
    }

    public final void setTtlSeconds2(long value) {
        setTtlSeconds(value);
    }
}
