package com.torbevio.cbplayer.core.cache;

import app.core.ConfigOrBuilder;
import app.core.UserLiveFavoritesBuilder;

import com.google.protobuf.MessageLiteOrBuilder;

public final class UserLiveFavorites extends
        com.google.protobuf.GeneratedMessageLite<
        UserLiveFavorites, UserLiveFavoritesBuilder> implements
        MessageLiteOrBuilder {
  private UserLiveFavorites() {
    items_ = emptyProtobufList();
  }
  public static final int ITEMS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<
      com.torbevio.cbplayer.core.cache.LiveFavoriteItem> items_;
  public java.util.List<com.torbevio.cbplayer.core.cache.LiveFavoriteItem> getItemsList() {
    return items_;
  }
  public java.util.List<? extends ConfigOrBuilder>
      getItemsOrBuilderList() {
    return items_;
  }
  public int getItemsCount() {
    return items_.size();
  }
  public com.torbevio.cbplayer.core.cache.LiveFavoriteItem getItems(int index) {
    return items_.get(index);
  }
  public ConfigOrBuilder getItemsOrBuilder(
      int index) {
    return items_.get(index);
  }
  private void ensureItemsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.torbevio.cbplayer.core.cache.LiveFavoriteItem> tmp =
        items_;
    if (!tmp.isModifiable()) {
      items_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setItems(
      int index, com.torbevio.cbplayer.core.cache.LiveFavoriteItem value) {
    value.getClass();
  ensureItemsIsMutable();
    items_.set(index, value);
  }
  private void addItems(com.torbevio.cbplayer.core.cache.LiveFavoriteItem value) {
    value.getClass();
  ensureItemsIsMutable();
    items_.add(value);
  }
  private void addItems(
      int index, com.torbevio.cbplayer.core.cache.LiveFavoriteItem value) {
    value.getClass();
  ensureItemsIsMutable();
    items_.add(index, value);
  }
  public final void addAllItems(
      java.lang.Iterable<? extends com.torbevio.cbplayer.core.cache.LiveFavoriteItem> values) {
    ensureItemsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, items_);
  }
  public final void clearItems() {
    items_ = emptyProtobufList();
  }
  private void removeItems(int index) {
    ensureItemsIsMutable();
    items_.remove(index);
  }

  public static final int LAST_BACKUP_TIMESTAMP_FIELD_NUMBER = 2;
  private long lastBackupTimestamp_;
  public long getLastBackupTimestamp() {
    return lastBackupTimestamp_;
  }
  public final void setLastBackupTimestamp(long value) {

    lastBackupTimestamp_ = value;
  }
  private void clearLastBackupTimestamp() {

    lastBackupTimestamp_ = 0L;
  }

  public static com.torbevio.cbplayer.core.cache.UserLiveFavorites parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torbevio.cbplayer.core.cache.UserLiveFavorites parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torbevio.cbplayer.core.cache.UserLiveFavorites parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torbevio.cbplayer.core.cache.UserLiveFavorites parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torbevio.cbplayer.core.cache.UserLiveFavorites parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torbevio.cbplayer.core.cache.UserLiveFavorites parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torbevio.cbplayer.core.cache.UserLiveFavorites parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torbevio.cbplayer.core.cache.UserLiveFavorites parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torbevio.cbplayer.core.cache.UserLiveFavorites parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.torbevio.cbplayer.core.cache.UserLiveFavorites parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torbevio.cbplayer.core.cache.UserLiveFavorites parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torbevio.cbplayer.core.cache.UserLiveFavorites parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static UserLiveFavoritesBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static UserLiveFavoritesBuilder newBuilder(com.torbevio.cbplayer.core.cache.UserLiveFavorites prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.torbevio.cbplayer.core.cache.UserLiveFavorites();
      }
      case NEW_BUILDER: {
        return new UserLiveFavoritesBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "items_",
            com.torbevio.cbplayer.core.cache.LiveFavoriteItem.class,
            "lastBackupTimestamp_",
          };
          // Encoded field layout read by the protobuf runtime
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b" +
              "\u0002\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.torbevio.cbplayer.core.cache.UserLiveFavorites> parser = PARSER;
        if (parser == null) {
          synchronized (com.torbevio.cbplayer.core.cache.UserLiveFavorites.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.torbevio.cbplayer.core.cache.UserLiveFavorites>(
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


  private static final com.torbevio.cbplayer.core.cache.UserLiveFavorites DEFAULT_INSTANCE;
  static {
    UserLiveFavorites defaultInstance = new UserLiveFavorites();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      UserLiveFavorites.class, defaultInstance);
  }

  public static com.torbevio.cbplayer.core.cache.UserLiveFavorites getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<com.torbevio.cbplayer.core.cache.UserLiveFavorites> PARSER;

  public static com.google.protobuf.Parser<com.torbevio.cbplayer.core.cache.UserLiveFavorites> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
