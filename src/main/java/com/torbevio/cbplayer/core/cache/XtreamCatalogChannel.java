package com.torbevio.cbplayer.core.cache;

import app.core.XtreamCatalogChannelBuilder;
import app.core.XtreamCatalogChannelOrBuilder;

import com.google.protobuf.GeneratedMessageLite;

public final class XtreamCatalogChannel
    extends GeneratedMessageLite<
        XtreamCatalogChannel, XtreamCatalogChannelBuilder> implements
    XtreamCatalogChannelOrBuilder {
  private XtreamCatalogChannel() {
    name_ = "";
    streamType_ = "";
    streamIcon_ = "";
    epgChannelId_ = "";
    categoryId_ = "";
    added_ = "";
    directSource_ = "";
  }

  // Static bridges that let the builder reach the private mutators.
  public static void setStreamTypeBytesOf(XtreamCatalogChannel channel, com.google.protobuf.ByteString value) {
    channel.setStreamTypeBytes(value);
  }

  public static void clearStreamIconOf(XtreamCatalogChannel channel) {
    channel.clearStreamIcon();
  }

  public static void setStreamIconBytesOf(XtreamCatalogChannel channel, com.google.protobuf.ByteString value) {
    channel.setStreamIconBytes(value);
  }

  public static void clearEpgChannelIdOf(XtreamCatalogChannel channel) {
    channel.clearEpgChannelId();
  }

  public static void setEpgChannelIdBytesOf(XtreamCatalogChannel channel, com.google.protobuf.ByteString value) {
    channel.setEpgChannelIdBytes(value);
  }

  public static void clearCategoryIdOf(XtreamCatalogChannel channel) {
    channel.clearCategoryId();
  }

  public static void setCategoryIdBytesOf(XtreamCatalogChannel channel, com.google.protobuf.ByteString value) {
    channel.setCategoryIdBytes(value);
  }

  public static void clearStreamIdOf(XtreamCatalogChannel channel) {
    channel.clearStreamId();
  }

  public static void clearAddedOf(XtreamCatalogChannel channel) {
    channel.clearAdded();
  }

  public static void setAddedBytesOf(XtreamCatalogChannel channel, com.google.protobuf.ByteString value) {
    channel.setAddedBytes(value);
  }

  public static void clearTvArchiveOf(XtreamCatalogChannel channel) {
    channel.clearTvArchive();
  }

  public static void clearTvArchiveDurationOf(XtreamCatalogChannel channel) {
    channel.clearTvArchiveDuration();
  }

  public static void clearDirectSourceOf(XtreamCatalogChannel channel) {
    channel.clearDirectSource();
  }

  public static void setDirectSourceBytesOf(XtreamCatalogChannel channel, com.google.protobuf.ByteString value) {
    channel.setDirectSourceBytes(value);
  }

  public static void clearNumOf(XtreamCatalogChannel channel) {
    channel.clearNum();
  }

  public static void clearNameOf(XtreamCatalogChannel channel) {
    channel.clearName();
  }

  public static void setNameBytesOf(XtreamCatalogChannel channel, com.google.protobuf.ByteString value) {
    channel.setNameBytes(value);
  }

  public static void clearStreamTypeOf(XtreamCatalogChannel channel) {
    channel.clearStreamType();
  }

  public static final int STREAM_ID_FIELD_NUMBER = 1;
  private int streamId_;
  /**
   * <code>int32 stream_id = 1;</code>
   * @return The streamId.
   */
  public int getStreamId() {
    return streamId_;
  }
  /**
   * <code>int32 stream_id = 1;</code>
   * @param value The streamId to set.
   */
  public final void setStreamId(int value) {
    
    streamId_ = value;
  }
  /**
   * <code>int32 stream_id = 1;</code>
   */
  private void clearStreamId() {
    
    streamId_ = 0;
  }

  public static final int NUM_FIELD_NUMBER = 2;
  private int num_;
  /**
   * <code>int32 num = 2;</code>
   * @return The num.
   */
  public int getNum() {
    return num_;
  }
  /**
   * <code>int32 num = 2;</code>
   * @param value The num to set.
   */
  public final void setNum(int value) {
    
    num_ = value;
  }
  /**
   * <code>int32 num = 2;</code>
   */
  private void clearNum() {
    
    num_ = 0;
  }

  public static final int NAME_FIELD_NUMBER = 3;
  private String name_;
  /**
   * <code>string name = 3;</code>
   * @return The name.
   */
  public String getName() {
    return name_;
  }
  /**
   * <code>string name = 3;</code>
   * @return The bytes for name.
   */
  public com.google.protobuf.ByteString
      getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 3;</code>
   * @param value The name to set.
   */
  public final void setName(
      String value) {
    value.getClass();
  
    name_ = value;
  }
  /**
   * <code>string name = 3;</code>
   */
  private void clearName() {
    
    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 3;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
    
  }

  public static final int STREAM_TYPE_FIELD_NUMBER = 4;
  private String streamType_;
  /**
   * <code>string stream_type = 4;</code>
   * @return The streamType.
   */
  public String getStreamType() {
    return streamType_;
  }
  /**
   * <code>string stream_type = 4;</code>
   * @return The bytes for streamType.
   */
  public com.google.protobuf.ByteString
      getStreamTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(streamType_);
  }
  /**
   * <code>string stream_type = 4;</code>
   * @param value The streamType to set.
   */
  public final void setStreamType(
      String value) {
    value.getClass();
  
    streamType_ = value;
  }
  /**
   * <code>string stream_type = 4;</code>
   */
  private void clearStreamType() {
    
    streamType_ = getDefaultInstance().getStreamType();
  }
  /**
   * <code>string stream_type = 4;</code>
   * @param value The bytes for streamType to set.
   */
  private void setStreamTypeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    streamType_ = value.toStringUtf8();
    
  }

  public static final int STREAM_ICON_FIELD_NUMBER = 5;
  private String streamIcon_;
  /**
   * <code>string stream_icon = 5;</code>
   * @return The streamIcon.
   */
  public String getStreamIcon() {
    return streamIcon_;
  }
  /**
   * <code>string stream_icon = 5;</code>
   * @return The bytes for streamIcon.
   */
  public com.google.protobuf.ByteString
      getStreamIconBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(streamIcon_);
  }
  /**
   * <code>string stream_icon = 5;</code>
   * @param value The streamIcon to set.
   */
  public final void setStreamIcon(
      String value) {
    value.getClass();
  
    streamIcon_ = value;
  }
  /**
   * <code>string stream_icon = 5;</code>
   */
  private void clearStreamIcon() {
    
    streamIcon_ = getDefaultInstance().getStreamIcon();
  }
  /**
   * <code>string stream_icon = 5;</code>
   * @param value The bytes for streamIcon to set.
   */
  private void setStreamIconBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    streamIcon_ = value.toStringUtf8();
    
  }

  public static final int EPG_CHANNEL_ID_FIELD_NUMBER = 6;
  private String epgChannelId_;
  /**
   * <code>string epg_channel_id = 6;</code>
   * @return The epgChannelId.
   */
  public String getEpgChannelId() {
    return epgChannelId_;
  }
  /**
   * <code>string epg_channel_id = 6;</code>
   * @return The bytes for epgChannelId.
   */
  public com.google.protobuf.ByteString
      getEpgChannelIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(epgChannelId_);
  }
  /**
   * <code>string epg_channel_id = 6;</code>
   * @param value The epgChannelId to set.
   */
  public final void setEpgChannelId(
      String value) {
    value.getClass();
  
    epgChannelId_ = value;
  }
  /**
   * <code>string epg_channel_id = 6;</code>
   */
  private void clearEpgChannelId() {
    
    epgChannelId_ = getDefaultInstance().getEpgChannelId();
  }
  /**
   * <code>string epg_channel_id = 6;</code>
   * @param value The bytes for epgChannelId to set.
   */
  private void setEpgChannelIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    epgChannelId_ = value.toStringUtf8();
    
  }

  public static final int CATEGORY_ID_FIELD_NUMBER = 7;
  private String categoryId_;
  /**
   * <code>string category_id = 7;</code>
   * @return The categoryId.
   */
  public String getCategoryId() {
    return categoryId_;
  }
  /**
   * <code>string category_id = 7;</code>
   * @return The bytes for categoryId.
   */
  public com.google.protobuf.ByteString
      getCategoryIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(categoryId_);
  }
  /**
   * <code>string category_id = 7;</code>
   * @param value The categoryId to set.
   */
  public final void setCategoryId(
      String value) {
    value.getClass();
  
    categoryId_ = value;
  }
  /**
   * <code>string category_id = 7;</code>
   */
  private void clearCategoryId() {
    
    categoryId_ = getDefaultInstance().getCategoryId();
  }
  /**
   * <code>string category_id = 7;</code>
   * @param value The bytes for categoryId to set.
   */
  private void setCategoryIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    categoryId_ = value.toStringUtf8();
    
  }

  public static final int ADDED_FIELD_NUMBER = 8;
  private String added_;
  /**
   * <code>string added = 8;</code>
   * @return The added.
   */
  public String getAdded() {
    return added_;
  }
  /**
   * <code>string added = 8;</code>
   * @return The bytes for added.
   */
  public com.google.protobuf.ByteString
      getAddedBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(added_);
  }
  /**
   * <code>string added = 8;</code>
   * @param value The added to set.
   */
  public final void setAdded(
      String value) {
    value.getClass();
  
    added_ = value;
  }
  /**
   * <code>string added = 8;</code>
   */
  private void clearAdded() {
    
    added_ = getDefaultInstance().getAdded();
  }
  /**
   * <code>string added = 8;</code>
   * @param value The bytes for added to set.
   */
  private void setAddedBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    added_ = value.toStringUtf8();
    
  }

  public static final int TV_ARCHIVE_FIELD_NUMBER = 9;
  private int tvArchive_;
  /**
   * <code>int32 tv_archive = 9;</code>
   * @return The tvArchive.
   */
  public int getTvArchive() {
    return tvArchive_;
  }
  /**
   * <code>int32 tv_archive = 9;</code>
   * @param value The tvArchive to set.
   */
  public final void setTvArchive(int value) {
    
    tvArchive_ = value;
  }
  /**
   * <code>int32 tv_archive = 9;</code>
   */
  private void clearTvArchive() {
    
    tvArchive_ = 0;
  }

  public static final int TV_ARCHIVE_DURATION_FIELD_NUMBER = 10;
  private int tvArchiveDuration_;
  /**
   * <code>int32 tv_archive_duration = 10;</code>
   * @return The tvArchiveDuration.
   */
  public int getTvArchiveDuration() {
    return tvArchiveDuration_;
  }
  /**
   * <code>int32 tv_archive_duration = 10;</code>
   * @param value The tvArchiveDuration to set.
   */
  public final void setTvArchiveDuration(int value) {
    
    tvArchiveDuration_ = value;
  }
  /**
   * <code>int32 tv_archive_duration = 10;</code>
   */
  private void clearTvArchiveDuration() {
    
    tvArchiveDuration_ = 0;
  }

  public static final int DIRECT_SOURCE_FIELD_NUMBER = 11;
  private String directSource_;
  /**
   * <code>string direct_source = 11;</code>
   * @return The directSource.
   */
  public String getDirectSource() {
    return directSource_;
  }
  /**
   * <code>string direct_source = 11;</code>
   * @return The bytes for directSource.
   */
  public com.google.protobuf.ByteString
      getDirectSourceBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(directSource_);
  }
  /**
   * <code>string direct_source = 11;</code>
   * @param value The directSource to set.
   */
  public final void setDirectSource(
      String value) {
    value.getClass();
  
    directSource_ = value;
  }
  /**
   * <code>string direct_source = 11;</code>
   */
  private void clearDirectSource() {
    
    directSource_ = getDefaultInstance().getDirectSource();
  }
  /**
   * <code>string direct_source = 11;</code>
   * @param value The bytes for directSource to set.
   */
  private void setDirectSourceBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    directSource_ = value.toStringUtf8();
    
  }

  public static XtreamCatalogChannel parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static XtreamCatalogChannel parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static XtreamCatalogChannel parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static XtreamCatalogChannel parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static XtreamCatalogChannel parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static XtreamCatalogChannel parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static XtreamCatalogChannel parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static XtreamCatalogChannel parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static XtreamCatalogChannel parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static XtreamCatalogChannel parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static XtreamCatalogChannel parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static XtreamCatalogChannel parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static XtreamCatalogChannelBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static XtreamCatalogChannelBuilder newBuilder(XtreamCatalogChannel prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new XtreamCatalogChannel();
      }
      case NEW_BUILDER: {
        return new XtreamCatalogChannelBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "streamId_",
            "num_",
            "name_",
            "streamType_",
            "streamIcon_",
            "epgChannelId_",
            "categoryId_",
            "added_",
            "tvArchive_",
            "tvArchiveDuration_",
            "directSource_",
          };
          String info =
              "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0004\u0002\u0004" +
              "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208\u0009\u0004" +
              "\n\u0004\u000b\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<XtreamCatalogChannel> parser = PARSER;
        if (parser == null) {
          synchronized (XtreamCatalogChannel.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<XtreamCatalogChannel>(
                      DEFAULT_INSTANCE);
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
    }
    throw new UnsupportedOperationException();
  }


  private static final XtreamCatalogChannel DEFAULT_INSTANCE;
  static {
    XtreamCatalogChannel defaultInstance = new XtreamCatalogChannel();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      XtreamCatalogChannel.class, defaultInstance);
  }

  public static XtreamCatalogChannel getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<XtreamCatalogChannel> PARSER;

  public static com.google.protobuf.Parser<XtreamCatalogChannel> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
