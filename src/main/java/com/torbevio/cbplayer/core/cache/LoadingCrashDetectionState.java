package com.torbevio.cbplayer.core.cache;

import app.core.LoadingCrashDetectionStateBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LoadingCrashDetectionState extends GeneratedMessageLite<LoadingCrashDetectionState, LoadingCrashDetectionStateBuilder> implements MessageLiteOrBuilder {
  public static final int IS_LOADING_FIELD_NUMBER = 1;
  private boolean isLoading_;

  public boolean getIsLoading() {
    return isLoading_;
  }

  public final void setIsLoading(boolean value) {
    isLoading_ = value;
  }

  private void clearIsLoading() {
    isLoading_ = false;
  }

  public static final int CRASH_COUNT_FIELD_NUMBER = 2;
  private int crashCount_;

  public int getCrashCount() {
    return crashCount_;
  }

  public final void setCrashCount(int value) {
    crashCount_ = value;
  }

  private void clearCrashCount() {
    crashCount_ = 0;
  }

  public static final int FORCE_SIMPLIFIED_MODE_FIELD_NUMBER = 3;
  private boolean forceSimplifiedMode_;

  public boolean getForceSimplifiedMode() {
    return forceSimplifiedMode_;
  }

  public final void setForceSimplifiedMode(boolean value) {
    forceSimplifiedMode_ = value;
  }

  private void clearForceSimplifiedMode() {
    forceSimplifiedMode_ = false;
  }

  public static final int LAST_CRASH_TIMESTAMP_MS_FIELD_NUMBER = 4;
  private long lastCrashTimestampMs_;

  public long getLastCrashTimestampMs() {
    return lastCrashTimestampMs_;
  }

  public final void setLastCrashTimestampMs(long value) {
    lastCrashTimestampMs_ = value;
  }

  private void clearLastCrashTimestampMs() {
    lastCrashTimestampMs_ = 0L;
  }

  public static final int LOADING_START_TIMESTAMP_MS_FIELD_NUMBER = 5;
  private long loadingStartTimestampMs_;

  public long getLoadingStartTimestampMs() {
    return loadingStartTimestampMs_;
  }

  public final void setLoadingStartTimestampMs(long value) {
    loadingStartTimestampMs_ = value;
  }

  private void clearLoadingStartTimestampMs() {
    loadingStartTimestampMs_ = 0L;
  }

  // Accessors used by the builder class to reach the private clear methods.
  public static void clearLoadingStartTimestampMs(LoadingCrashDetectionState state) {
    state.clearLoadingStartTimestampMs();
  }

  public static void clearIsLoading(LoadingCrashDetectionState state) {
    state.clearIsLoading();
  }

  public static void clearCrashCount(LoadingCrashDetectionState state) {
    state.clearCrashCount();
  }

  public static void clearForceSimplifiedMode(LoadingCrashDetectionState state) {
    state.clearForceSimplifiedMode();
  }

  public static void clearLastCrashTimestampMs(LoadingCrashDetectionState state) {
    state.clearLastCrashTimestampMs();
  }

  public static LoadingCrashDetectionState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LoadingCrashDetectionStateBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static LoadingCrashDetectionStateBuilder newBuilder(LoadingCrashDetectionState prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static LoadingCrashDetectionState parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static LoadingCrashDetectionState parseDelimitedFrom(InputStream input,
                                                              ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LoadingCrashDetectionState parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LoadingCrashDetectionState parseFrom(ByteBuffer data,
                                                     ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LoadingCrashDetectionState parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LoadingCrashDetectionState parseFrom(ByteString data,
                                                     ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LoadingCrashDetectionState parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LoadingCrashDetectionState parseFrom(byte[] data,
                                                     ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LoadingCrashDetectionState parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static LoadingCrashDetectionState parseFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LoadingCrashDetectionState parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static LoadingCrashDetectionState parseFrom(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Parser<LoadingCrashDetectionState> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private LoadingCrashDetectionState() {
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LoadingCrashDetectionState();
      }
      case NEW_BUILDER: {
        return new LoadingCrashDetectionStateBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "isLoading_",
              "crashCount_",
              "forceSimplifiedMode_",
              "lastCrashTimestampMs_",
              "loadingStartTimestampMs_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0007\u0002" +
              "\u0004\u0003\u0007\u0004\u0002\u0005\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<LoadingCrashDetectionState> parser = PARSER;
        if (parser == null) {
          synchronized (LoadingCrashDetectionState.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<LoadingCrashDetectionState>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }
  private static volatile Parser<LoadingCrashDetectionState> PARSER;
  private static final LoadingCrashDetectionState DEFAULT_INSTANCE;
  static {
    LoadingCrashDetectionState defaultInstance = new LoadingCrashDetectionState();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        LoadingCrashDetectionState.class, defaultInstance);
  }

}
