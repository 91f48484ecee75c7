package com.torbevio.cbplayer.core.cache;

import app.core.PlaybackEntryBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PlaybackEntry extends GeneratedMessageLite<PlaybackEntry, PlaybackEntryBuilder> implements MessageLiteOrBuilder {
    public static final int COMPLETED_FIELD_NUMBER = 8;
    public static final int CONTENT_ID_FIELD_NUMBER = 9;
    public static final int CONTENT_KEY_FIELD_NUMBER = 1;
    public static final int DURATION_MS_FIELD_NUMBER = 6;
    public static final int MEDIA_TYPE_FIELD_NUMBER = 4;
    private static final PlaybackEntry DEFAULT_INSTANCE;
    private boolean completed_;
    private int contentId_;
    private String contentKey_ = "";
    private long durationMs_;
    private String mediaType_ = "";
    public static final int POSITION_MS_FIELD_NUMBER = 5;
    private static volatile Parser<PlaybackEntry> PARSER;
    public static final int POSTER_URL_FIELD_NUMBER = 3;
    public static final int RESUME_KEY_FIELD_NUMBER = 10;
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int UPDATED_AT_MS_FIELD_NUMBER = 7;
    private long positionMs_;
    private String posterUrl_ = "";
    private String resumeKey_ = "";
    private String title_ = "";
    private long updatedAtMs_;

    private PlaybackEntry() {
    }

    // Static accessors for the private mutators.
    public static void clearMediaType(PlaybackEntry entry) {
        entry.clearMediaType();
    }

    public static void setMediaTypeBytes(PlaybackEntry entry, ByteString byteString) {
        entry.setMediaTypeBytes(byteString);
    }

    public static void clearPositionMs(PlaybackEntry entry) {
        entry.clearPositionMs();
    }

    public static void clearDurationMs(PlaybackEntry entry) {
        entry.clearDurationMs();
    }

    public static void clearUpdatedAtMs(PlaybackEntry entry) {
        entry.clearUpdatedAtMs();
    }

    public static void clearContentKey(PlaybackEntry entry) {
        entry.clearContentKey();
    }

    public static void clearCompleted(PlaybackEntry entry) {
        entry.clearCompleted();
    }

    public static void clearContentId(PlaybackEntry entry) {
        entry.clearContentId();
    }

    public static void clearResumeKey(PlaybackEntry entry) {
        entry.clearResumeKey();
    }

    public static void setResumeKeyBytes(PlaybackEntry entry, ByteString byteString) {
        entry.setResumeKeyBytes(byteString);
    }

    public static void setContentKeyBytes(PlaybackEntry entry, ByteString byteString) {
        entry.setContentKeyBytes(byteString);
    }

    public static void clearTitle(PlaybackEntry entry) {
        entry.clearTitle();
    }

    public static void setTitleBytes(PlaybackEntry entry, ByteString byteString) {
        entry.setTitleBytes(byteString);
    }

    public static void clearPosterUrl(PlaybackEntry entry) {
        entry.clearPosterUrl();
    }

    public static void setPosterUrlBytes(PlaybackEntry entry, ByteString byteString) {
        entry.setPosterUrlBytes(byteString);
    }

    public final void setContentKey(String contentKey) {
        contentKey.getClass();
        this.contentKey_ = contentKey;
    }

    private void clearContentKey() {
        this.contentKey_ = getDefaultInstance().getContentKey();
    }

    public String getContentKey() {
        return this.contentKey_;
    }

    public ByteString getContentKeyBytes() {
        return ByteString.copyFromUtf8(this.contentKey_);
    }

    private void setContentKeyBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.contentKey_ = byteString.toStringUtf8();
    }

    public final void setTitle(String title) {
        title.getClass();
        this.title_ = title;
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    public String getTitle() {
        return this.title_;
    }

    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    private void setTitleBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.title_ = byteString.toStringUtf8();
    }

    public final void setPosterUrl(String posterUrl) {
        posterUrl.getClass();
        this.posterUrl_ = posterUrl;
    }

    private void clearPosterUrl() {
        this.posterUrl_ = getDefaultInstance().getPosterUrl();
    }

    public String getPosterUrl() {
        return this.posterUrl_;
    }

    public ByteString getPosterUrlBytes() {
        return ByteString.copyFromUtf8(this.posterUrl_);
    }

    private void setPosterUrlBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.posterUrl_ = byteString.toStringUtf8();
    }

    public final void setMediaType(String mediaType) {
        mediaType.getClass();
        this.mediaType_ = mediaType;
    }

    private void clearMediaType() {
        this.mediaType_ = getDefaultInstance().getMediaType();
    }

    public String getMediaType() {
        return this.mediaType_;
    }

    public ByteString getMediaTypeBytes() {
        return ByteString.copyFromUtf8(this.mediaType_);
    }

    private void setMediaTypeBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.mediaType_ = byteString.toStringUtf8();
    }

    public final void setPositionMs(long positionMs) {
        this.positionMs_ = positionMs;
    }

    private void clearPositionMs() {
        this.positionMs_ = 0;
    }

    public long getPositionMs() {
        return this.positionMs_;
    }

    public final void setDurationMs(long durationMs) {
        this.durationMs_ = durationMs;
    }

    private void clearDurationMs() {
        this.durationMs_ = 0;
    }

    public long getDurationMs() {
        return this.durationMs_;
    }

    public final void setUpdatedAtMs(long updatedAtMs) {
        this.updatedAtMs_ = updatedAtMs;
    }

    private void clearUpdatedAtMs() {
        this.updatedAtMs_ = 0;
    }

    public long getUpdatedAtMs() {
        return this.updatedAtMs_;
    }

    public final void setCompleted(boolean completed) {
        this.completed_ = completed;
    }

    private void clearCompleted() {
        this.completed_ = false;
    }

    public boolean getCompleted() {
        return this.completed_;
    }

    public final void setContentId(int contentId) {
        this.contentId_ = contentId;
    }

    private void clearContentId() {
        this.contentId_ = 0;
    }

    public int getContentId() {
        return this.contentId_;
    }

    public final void setResumeKey(String resumeKey) {
        resumeKey.getClass();
        this.resumeKey_ = resumeKey;
    }

    private void clearResumeKey() {
        this.resumeKey_ = getDefaultInstance().getResumeKey();
    }

    public String getResumeKey() {
        return this.resumeKey_;
    }

    public ByteString getResumeKeyBytes() {
        return ByteString.copyFromUtf8(this.resumeKey_);
    }

    private void setResumeKeyBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.resumeKey_ = byteString.toStringUtf8();
    }

    public static PlaybackEntry parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PlaybackEntry parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PlaybackEntry parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PlaybackEntry parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PlaybackEntry parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static PlaybackEntry parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static PlaybackEntry parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlaybackEntry parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PlaybackEntry parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlaybackEntry parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PlaybackEntry parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PlaybackEntry parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static PlaybackEntryBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PlaybackEntryBuilder newBuilder(PlaybackEntry playbackEntry) {
        return DEFAULT_INSTANCE.createBuilder(playbackEntry);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PlaybackEntry();
            case NEW_BUILDER:
                return new PlaybackEntryBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\0\u0001\n\n\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0002\u0007\u0002\b\u0007\t\u0004\n\u0208", new Object[]{"contentKey_", "title_", "posterUrl_", "mediaType_", "positionMs_", "durationMs_", "updatedAtMs_", "completed_", "contentId_", "resumeKey_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PlaybackEntry> parser = PARSER;
                if (parser == null) {
                    synchronized (PlaybackEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        PlaybackEntry playbackEntry = new PlaybackEntry();
        DEFAULT_INSTANCE = playbackEntry;
        GeneratedMessageLite.registerDefaultInstance(PlaybackEntry.class, playbackEntry);
    }

    public static PlaybackEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PlaybackEntry> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
