package com.torbevio.cbplayer.core.cache;

import app.core.CacheMetadataBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

/**
 * Freshness of a cached panel snapshot: when it was fetched, how long it stays valid and the
 * server's etag.
 */
public final class CacheMetadata extends GeneratedMessageLite<CacheMetadata, CacheMetadataBuilder> implements MessageLiteOrBuilder {
  public static final int FETCHED_AT_MS_FIELD_NUMBER = 1;
  public static final int TTL_SECONDS_FIELD_NUMBER = 2;
  public static final int ETAG_FIELD_NUMBER = 3;

  private long fetchedAtMs_;
  private long ttlSeconds_;
  private String etag_ = "";

  private CacheMetadata() {
  }

  public long getFetchedAtMs() {
    return fetchedAtMs_;
  }

  public final void setFetchedAtMs(long value) {
    fetchedAtMs_ = value;
  }

  public long getTtlSeconds() {
    return ttlSeconds_;
  }

  public final void setTtlSeconds(long value) {
    ttlSeconds_ = value;
  }

  public String getEtag() {
    return etag_;
  }

  public ByteString getEtagBytes() {
    return ByteString.copyFromUtf8(etag_);
  }

  public final void setEtag(String value) {
    value.getClass();
    etag_ = value;
  }

  public static CacheMetadata parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CacheMetadata parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CacheMetadataBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static CacheMetadataBuilder newBuilder(CacheMetadata prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CacheMetadata();
      case NEW_BUILDER:
        return new CacheMetadataBuilder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {"fetchedAtMs_", "ttlSeconds_", "etag_"};
        String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<CacheMetadata> parser = PARSER;
        if (parser == null) {
          synchronized (CacheMetadata.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<CacheMetadata>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static volatile Parser<CacheMetadata> PARSER;
  private static final CacheMetadata DEFAULT_INSTANCE;

  static {
    CacheMetadata defaultInstance = new CacheMetadata();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(CacheMetadata.class, defaultInstance);
  }

  public static CacheMetadata getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<CacheMetadata> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
