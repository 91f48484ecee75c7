package com.torbevio.cbplayer.core.cache;

import app.core.DomainPrefsBuilder;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

/**
 * Saved domain choice: the active and the preferred domain index, when the preferred domain first
 * failed and when it was last retried, and the schema version of this record.
 */
public final class DomainPrefs extends GeneratedMessageLite<DomainPrefs, DomainPrefsBuilder> implements MessageLiteOrBuilder {
  public static final int ACTIVE_INDEX_FIELD_NUMBER = 1;
  public static final int PREFERRED_INDEX_FIELD_NUMBER = 2;
  public static final int FIRST_FAILURE_MS_FIELD_NUMBER = 3;
  public static final int LAST_RETRY_MS_FIELD_NUMBER = 4;
  public static final int SCHEMA_VERSION_FIELD_NUMBER = 5;

  private int activeIndex_;
  private int preferredIndex_;
  private long firstFailureMs_;
  private long lastRetryMs_;
  private int schemaVersion_;

  private DomainPrefs() {
  }

  public int getActiveIndex() {
    return activeIndex_;
  }

  public final void setActiveIndex(int value) {
    activeIndex_ = value;
  }

  public int getPreferredIndex() {
    return preferredIndex_;
  }

  public final void setPreferredIndex(int value) {
    preferredIndex_ = value;
  }

  public long getFirstFailureMs() {
    return firstFailureMs_;
  }

  public final void setFirstFailureMs(long value) {
    firstFailureMs_ = value;
  }

  public long getLastRetryMs() {
    return lastRetryMs_;
  }

  public final void setLastRetryMs(long value) {
    lastRetryMs_ = value;
  }

  public int getSchemaVersion() {
    return schemaVersion_;
  }

  public final void setSchemaVersion(int value) {
    schemaVersion_ = value;
  }

  public static DomainPrefs parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DomainPrefs parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DomainPrefsBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static DomainPrefsBuilder newBuilder(DomainPrefs prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new DomainPrefs();
      case NEW_BUILDER:
        return new DomainPrefsBuilder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {"activeIndex_", "preferredIndex_", "firstFailureMs_", "lastRetryMs_", "schemaVersion_"};
        String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0002\u0004\u0002\u0005\u0004";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<DomainPrefs> parser = PARSER;
        if (parser == null) {
          synchronized (DomainPrefs.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<DomainPrefs>(DEFAULT_INSTANCE);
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

  private static volatile Parser<DomainPrefs> PARSER;
  private static final DomainPrefs DEFAULT_INSTANCE;

  static {
    DomainPrefs defaultInstance = new DomainPrefs();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(DomainPrefs.class, defaultInstance);
  }

  public static DomainPrefs getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<DomainPrefs> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
