/*
 * Lets code read a favourite's fields without knowing whether it holds a built message or a
 * builder. Text fields come both as String and as ByteString, and the type comes both as the enum
 * and as its stored number.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.ItemType;

/**
 * Read access shared by the cached favourite item and its builder.
 */
public interface FavoriteItemOrBuilder extends ProtoMessageOrBuilder {
    int getStreamId();
    int getTypeValue();
    ItemType getType();
    String getTitle();
    com.google.protobuf.ByteString getTitleBytes();
    String getPosterUrl();
    com.google.protobuf.ByteString getPosterUrlBytes();
    long getTimestampMs();
    String getUserKey();
    com.google.protobuf.ByteString getUserKeyBytes();
    String getLogoUrl();
    com.google.protobuf.ByteString getLogoUrlBytes();
    boolean getIsKids();
}
