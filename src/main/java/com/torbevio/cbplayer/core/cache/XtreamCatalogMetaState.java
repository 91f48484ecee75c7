package com.torbevio.cbplayer.core.cache;

import app.core.XtreamCatalogMetaStateBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class XtreamCatalogMetaState extends GeneratedMessageLite<XtreamCatalogMetaState, XtreamCatalogMetaStateBuilder> implements MessageLiteOrBuilder {
    public static final int ACCOUNT_ID_FIELD_NUMBER = 2;
    public static final int HAS_LIVE_CATEGORIES_FIELD_NUMBER = 5;
    public static final int HAS_LIVE_CHANNELS_FIELD_NUMBER = 8;
    public static final int HAS_MOVIES_FIELD_NUMBER = 9;
    public static final int HAS_SERIES_CATEGORIES_FIELD_NUMBER = 7;
    public static final int HAS_SERIES_FIELD_NUMBER = 10;
    public static final int HAS_VOD_CATEGORIES_FIELD_NUMBER = 6;
    public static final int LAST_FULL_SYNC_AT_MS_FIELD_NUMBER = 3;
    public static final int LAST_REFRESH_AT_MS_FIELD_NUMBER = 4;
    private static final XtreamCatalogMetaState DEFAULT_INSTANCE;
    private static volatile Parser<XtreamCatalogMetaState> PARSER = null;
    public static final int SERVER_URL_FIELD_NUMBER = 1;
    private String accountId_ = "";
    private boolean hasLiveCategories_;
    private boolean hasLiveChannels_;
    private boolean hasMovies_;
    private boolean hasSeriesCategories_;
    private boolean hasSeries_;
    private boolean hasVodCategories_;
    private long lastFullSyncAtMs_;
    private long lastRefreshAtMs_;
    private String serverUrl_ = "";

    private XtreamCatalogMetaState() {
    }

    private void clearAccountId() {
        this.accountId_ = getDefaultInstance().getAccountId();
    }

    private void clearHasLiveCategories() {
        this.hasLiveCategories_ = false;
    }

    private void clearHasLiveChannels() {
        this.hasLiveChannels_ = false;
    }

    private void clearHasMovies() {
        this.hasMovies_ = false;
    }

    private void clearHasSeries() {
        this.hasSeries_ = false;
    }

    private void clearHasSeriesCategories() {
        this.hasSeriesCategories_ = false;
    }

    private void clearHasVodCategories() {
        this.hasVodCategories_ = false;
    }

    private void clearLastFullSyncAtMs() {
        this.lastFullSyncAtMs_ = 0;
    }

    private void clearLastRefreshAtMs() {
        this.lastRefreshAtMs_ = 0;
    }

    private void clearServerUrl() {
        this.serverUrl_ = getDefaultInstance().getServerUrl();
    }

    public static XtreamCatalogMetaState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static XtreamCatalogMetaStateBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static XtreamCatalogMetaState parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static XtreamCatalogMetaState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<XtreamCatalogMetaState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setAccountId(String value) {
        value.getClass();
        this.accountId_ = value;
    }

    private void setAccountIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.accountId_ = value.toStringUtf8();
    }

    public final void setHasLiveCategories(boolean value) {
        this.hasLiveCategories_ = value;
    }

    public final void setHasLiveChannels(boolean value) {
        this.hasLiveChannels_ = value;
    }

    public final void setHasMovies(boolean value) {
        this.hasMovies_ = value;
    }

    public final void setHasSeries(boolean value) {
        this.hasSeries_ = value;
    }

    public final void setHasSeriesCategories(boolean value) {
        this.hasSeriesCategories_ = value;
    }

    public final void setHasVodCategories(boolean value) {
        this.hasVodCategories_ = value;
    }

    public final void setLastFullSyncAtMs(long value) {
        this.lastFullSyncAtMs_ = value;
    }

    public final void setLastRefreshAtMs(long value) {
        this.lastRefreshAtMs_ = value;
    }

    public final void setServerUrl(String value) {
        value.getClass();
        this.serverUrl_ = value;
    }

    private void setServerUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.serverUrl_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new XtreamCatalogMetaState();
            case NEW_BUILDER:
                return new XtreamCatalogMetaStateBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\u0002\u0004\u0002\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007\n\u0007", new Object[]{"serverUrl_", "accountId_", "lastFullSyncAtMs_", "lastRefreshAtMs_", "hasLiveCategories_", "hasVodCategories_", "hasSeriesCategories_", "hasLiveChannels_", "hasMovies_", "hasSeries_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<XtreamCatalogMetaState> parser = PARSER;
                if (parser == null) {
                    synchronized (XtreamCatalogMetaState.class) {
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

    public String getAccountId() {
        return this.accountId_;
    }

    public ByteString getAccountIdBytes() {
        return ByteString.copyFromUtf8(this.accountId_);
    }

    public boolean getHasLiveCategories() {
        return this.hasLiveCategories_;
    }

    public boolean getHasLiveChannels() {
        return this.hasLiveChannels_;
    }

    public boolean getHasMovies() {
        return this.hasMovies_;
    }

    public boolean getHasSeries() {
        return this.hasSeries_;
    }

    public boolean getHasSeriesCategories() {
        return this.hasSeriesCategories_;
    }

    public boolean getHasVodCategories() {
        return this.hasVodCategories_;
    }

    public long getLastFullSyncAtMs() {
        return this.lastFullSyncAtMs_;
    }

    public long getLastRefreshAtMs() {
        return this.lastRefreshAtMs_;
    }

    public String getServerUrl() {
        return this.serverUrl_;
    }

    public ByteString getServerUrlBytes() {
        return ByteString.copyFromUtf8(this.serverUrl_);
    }

    public static XtreamCatalogMetaStateBuilder newBuilder(XtreamCatalogMetaState prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static XtreamCatalogMetaState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XtreamCatalogMetaState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XtreamCatalogMetaState parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XtreamCatalogMetaState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XtreamCatalogMetaState parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static XtreamCatalogMetaState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XtreamCatalogMetaState parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static XtreamCatalogMetaState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XtreamCatalogMetaState parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XtreamCatalogMetaState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    static {
        XtreamCatalogMetaState defaultInstance = new XtreamCatalogMetaState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(XtreamCatalogMetaState.class, defaultInstance);
    }
}
