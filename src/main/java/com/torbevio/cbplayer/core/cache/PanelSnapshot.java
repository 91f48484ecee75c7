package com.torbevio.cbplayer.core.cache;

import app.core.PanelSnapshotBuilder;
import app.core.XtreamServerOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class PanelSnapshot extends GeneratedMessageLite<PanelSnapshot, PanelSnapshotBuilder> implements MessageLiteOrBuilder {
  public static final int CONFIG_FIELD_NUMBER = 1;
  private PanelConfig config_;

  public boolean hasConfig() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  public PanelConfig getConfig() {
    return config_ == null ? PanelConfig.getDefaultInstance() : config_;
  }

  public final void setConfig(PanelConfig value) {
    value.getClass();
    config_ = value;
    bitField0_ |= 0x00000001;
  }

  private void clearConfig() {
    config_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  private void mergeConfig(PanelConfig value) {
    value.getClass();
    if (config_ != null &&
        config_ != PanelConfig.getDefaultInstance()) {
      config_ =
          PanelConfig.newBuilder(config_).mergeFrom(value).buildPartial();
    } else {
      config_ = value;
    }
    bitField0_ |= 0x00000001;
  }

  public static final int SERVERS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<XtreamServer> servers_ =
      emptyProtobufList();

  public List<XtreamServer> getServersList() {
    return servers_;
  }

  public List<? extends XtreamServerOrBuilder> 
      getServersOrBuilderList() {
    return servers_;
  }

  public int getServersCount() {
    return servers_.size();
  }

  public XtreamServer getServers(int index) {
    return servers_.get(index);
  }

  public XtreamServerOrBuilder getServersOrBuilder(
      int index) {
    return servers_.get(index);
  }

  private void ensureServersIsMutable() {
    Internal.ProtobufList<XtreamServer> tmp = servers_;
    if (!tmp.isModifiable()) {
      servers_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setServers(
      int index, XtreamServer value) {
    value.getClass();
    ensureServersIsMutable();
    servers_.set(index, value);
  }

  private void addServers(XtreamServer value) {
    value.getClass();
    ensureServersIsMutable();
    servers_.add(value);
  }

  private void addServers(
      int index, XtreamServer value) {
    value.getClass();
    ensureServersIsMutable();
    servers_.add(index, value);
  }

  public final void addAllServers(
      Iterable<? extends XtreamServer> values) {
    ensureServersIsMutable();
    AbstractMessageLite.addAll(
        values, servers_);
  }

  public final void clearServers() {
    servers_ = emptyProtobufList();
  }

  private void removeServers(int index) {
    ensureServersIsMutable();
    servers_.remove(index);
  }

  public static final int CACHE_FIELD_NUMBER = 3;
  private CacheMetadata cache_;

  public boolean hasCache() {
    return ((bitField0_ & 0x00000002) != 0);
  }

  public CacheMetadata getCache() {
    return cache_ == null ? CacheMetadata.getDefaultInstance() : cache_;
  }

  public final void setCache(CacheMetadata value) {
    value.getClass();
    cache_ = value;
    bitField0_ |= 0x00000002;
  }

  private void clearCache() {
    cache_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  private void mergeCache(CacheMetadata value) {
    value.getClass();
    if (cache_ != null &&
        cache_ != CacheMetadata.getDefaultInstance()) {
      cache_ =
          CacheMetadata.newBuilder(cache_).mergeFrom(value).buildPartial();
    } else {
      cache_ = value;
    }
    bitField0_ |= 0x00000002;
  }

  // Accessors used by the builder class to reach the private mutators.
  public static void mergeCache(PanelSnapshot snapshot, CacheMetadata metadata) {
    snapshot.mergeCache(metadata);
  }

  public static void clearCache(PanelSnapshot snapshot) {
    snapshot.clearCache();
  }

  public static void mergeConfig(PanelSnapshot snapshot, PanelConfig config) {
    snapshot.mergeConfig(config);
  }

  public static void clearConfig(PanelSnapshot snapshot) {
    snapshot.clearConfig();
  }

  public static void setServers(PanelSnapshot snapshot, int index, XtreamServer server) {
    snapshot.setServers(index, server);
  }

  public static void addServers(PanelSnapshot snapshot, XtreamServer server) {
    snapshot.addServers(server);
  }

  public static void addServers(PanelSnapshot snapshot, int index, XtreamServer server) {
    snapshot.addServers(index, server);
  }

  public static void removeServers(PanelSnapshot snapshot, int index) {
    snapshot.removeServers(index);
  }

  public static PanelSnapshot getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static PanelSnapshotBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static PanelSnapshotBuilder newBuilder(PanelSnapshot prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static PanelSnapshot parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static PanelSnapshot parseDelimitedFrom(InputStream input,
                                                 ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PanelSnapshot parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PanelSnapshot parseFrom(ByteBuffer data,
                                        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PanelSnapshot parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PanelSnapshot parseFrom(ByteString data,
                                        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PanelSnapshot parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PanelSnapshot parseFrom(byte[] data,
                                        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PanelSnapshot parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PanelSnapshot parseFrom(InputStream input,
                                        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PanelSnapshot parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PanelSnapshot parseFrom(CodedInputStream input,
                                        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Parser<PanelSnapshot> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private PanelSnapshot() {
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PanelSnapshot();
      }
      case NEW_BUILDER: {
        return new PanelSnapshotBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "bitField0_",
              "config_",
              "servers_",
              XtreamServer.class,
              "cache_",
          };
          String info =
              "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001" +
              "\u0000\u0001\u1009\u0000\u0002\u001b\u0003\u1009\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<PanelSnapshot> parser = PARSER;
        if (parser == null) {
          synchronized (PanelSnapshot.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PanelSnapshot>(DEFAULT_INSTANCE);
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
  private int bitField0_;
  private static volatile Parser<PanelSnapshot> PARSER;
  private static final PanelSnapshot DEFAULT_INSTANCE;
  static {
    PanelSnapshot defaultInstance = new PanelSnapshot();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        PanelSnapshot.class, defaultInstance);
  }

}
