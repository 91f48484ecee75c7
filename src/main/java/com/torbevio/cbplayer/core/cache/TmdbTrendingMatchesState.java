package com.torbevio.cbplayer.core.cache;

import app.core.TmdbTrendingMatchedItemOrBuilder;
import app.core.TmdbTrendingMatchesStateBuilder;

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

public final class TmdbTrendingMatchesState extends GeneratedMessageLite<TmdbTrendingMatchesState, TmdbTrendingMatchesStateBuilder> implements MessageLiteOrBuilder {
    public static final int ACCOUNT_ID_FIELD_NUMBER = 2;
    public static final int LAST_FULL_SYNC_AT_MS_FIELD_NUMBER = 3;
    public static final int LOCALE_FIELD_NUMBER = 4;
    private static volatile Parser<TmdbTrendingMatchesState> PARSER;
    public static final int SERVER_URL_FIELD_NUMBER = 1;
    public static final int TRENDING_ALL_FIELD_NUMBER = 12;
    public static final int TRENDING_MOVIES_FIELD_NUMBER = 10;
    public static final int TRENDING_SERIES_FIELD_NUMBER = 11;
    public static final int UPDATED_AT_MS_FIELD_NUMBER = 20;
    private static final TmdbTrendingMatchesState DEFAULT_INSTANCE;
    private long lastFullSyncAtMs_;
    private long updatedAtMs_;
    private String serverUrl_ = "";
    private String accountId_ = "";
    private String locale_ = "";
    private Internal.ProtobufList<TmdbTrendingMatchedItem> trendingMovies_ = emptyProtobufList();
    private Internal.ProtobufList<TmdbTrendingMatchedItem> trendingSeries_ = emptyProtobufList();
    private Internal.ProtobufList<TmdbTrendingMatchedItem> trendingAll_ = emptyProtobufList();

    private TmdbTrendingMatchesState() {
    }

    public final void setServerUrl(String value) {
        value.getClass();
        this.serverUrl_ = value;
    }

    private void setServerUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.serverUrl_ = value.toStringUtf8();
    }

    public final void setAccountId(String value) {
        value.getClass();
        this.accountId_ = value;
    }

    private void setAccountIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.accountId_ = value.toStringUtf8();
    }

    public final void setLastFullSyncAtMs(long value) {
        this.lastFullSyncAtMs_ = value;
    }

    public final void setLocale(String value) {
        value.getClass();
        this.locale_ = value;
    }

    private void setLocaleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.locale_ = value.toStringUtf8();
    }

    private void ensureTrendingMoviesIsMutable() {
        Internal.ProtobufList<TmdbTrendingMatchedItem> tmp = this.trendingMovies_;
        if (!tmp.isModifiable()) {
            this.trendingMovies_ = mutableCopy(tmp);
        }
    }

    private void setTrendingMovies(int index, TmdbTrendingMatchedItem value) {
        value.getClass();
        ensureTrendingMoviesIsMutable();
        this.trendingMovies_.set(index, value);
    }

    private void addTrendingMovies(TmdbTrendingMatchedItem value) {
        value.getClass();
        ensureTrendingMoviesIsMutable();
        this.trendingMovies_.add(value);
    }

    private void addTrendingMovies(int index, TmdbTrendingMatchedItem value) {
        value.getClass();
        ensureTrendingMoviesIsMutable();
        this.trendingMovies_.add(index, value);
    }

    public final void addAllTrendingMovies(Iterable<? extends TmdbTrendingMatchedItem> values) {
        ensureTrendingMoviesIsMutable();
        AbstractMessageLite.addAll(values, this.trendingMovies_);
    }

    private void removeTrendingMovies(int index) {
        ensureTrendingMoviesIsMutable();
        this.trendingMovies_.remove(index);
    }

    private void ensureTrendingSeriesIsMutable() {
        Internal.ProtobufList<TmdbTrendingMatchedItem> tmp = this.trendingSeries_;
        if (!tmp.isModifiable()) {
            this.trendingSeries_ = mutableCopy(tmp);
        }
    }

    private void setTrendingSeries(int index, TmdbTrendingMatchedItem value) {
        value.getClass();
        ensureTrendingSeriesIsMutable();
        this.trendingSeries_.set(index, value);
    }

    private void addTrendingSeries(TmdbTrendingMatchedItem value) {
        value.getClass();
        ensureTrendingSeriesIsMutable();
        this.trendingSeries_.add(value);
    }

    private void addTrendingSeries(int index, TmdbTrendingMatchedItem value) {
        value.getClass();
        ensureTrendingSeriesIsMutable();
        this.trendingSeries_.add(index, value);
    }

    public final void addAllTrendingSeries(Iterable<? extends TmdbTrendingMatchedItem> values) {
        ensureTrendingSeriesIsMutable();
        AbstractMessageLite.addAll(values, this.trendingSeries_);
    }

    private void removeTrendingSeries(int index) {
        ensureTrendingSeriesIsMutable();
        this.trendingSeries_.remove(index);
    }

    private void ensureTrendingAllIsMutable() {
        Internal.ProtobufList<TmdbTrendingMatchedItem> tmp = this.trendingAll_;
        if (!tmp.isModifiable()) {
            this.trendingAll_ = mutableCopy(tmp);
        }
    }

    private void setTrendingAll(int index, TmdbTrendingMatchedItem value) {
        value.getClass();
        ensureTrendingAllIsMutable();
        this.trendingAll_.set(index, value);
    }

    private void addTrendingAll(TmdbTrendingMatchedItem value) {
        value.getClass();
        ensureTrendingAllIsMutable();
        this.trendingAll_.add(value);
    }

    private void addTrendingAll(int index, TmdbTrendingMatchedItem value) {
        value.getClass();
        ensureTrendingAllIsMutable();
        this.trendingAll_.add(index, value);
    }

    public final void addAllTrendingAll(Iterable<? extends TmdbTrendingMatchedItem> values) {
        ensureTrendingAllIsMutable();
        AbstractMessageLite.addAll(values, this.trendingAll_);
    }

    private void removeTrendingAll(int index) {
        ensureTrendingAllIsMutable();
        this.trendingAll_.remove(index);
    }

    public final void setUpdatedAtMs(long value) {
        this.updatedAtMs_ = value;
    }

    public static TmdbTrendingMatchesState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TmdbTrendingMatchesState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static TmdbTrendingMatchesStateBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public TmdbTrendingMatchedItem getTrendingMovies(int index) {
        return this.trendingMovies_.get(index);
    }

    public int getTrendingMoviesCount() {
        return this.trendingMovies_.size();
    }

    public TmdbTrendingMatchedItem getTrendingSeries(int index) {
        return this.trendingSeries_.get(index);
    }

    public int getTrendingSeriesCount() {
        return this.trendingSeries_.size();
    }

    public TmdbTrendingMatchedItem getTrendingAll(int index) {
        return this.trendingAll_.get(index);
    }

    public int getTrendingAllCount() {
        return this.trendingAll_.size();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TmdbTrendingMatchesState();
            case NEW_BUILDER:
                return new TmdbTrendingMatchesStateBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"serverUrl_", "accountId_", "lastFullSyncAtMs_", "locale_", "trendingMovies_", TmdbTrendingMatchedItem.class, "trendingSeries_", TmdbTrendingMatchedItem.class, "trendingAll_", TmdbTrendingMatchedItem.class, "updatedAtMs_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\u0014\b\0\u0003\0\u0001\u0208\u0002\u0208\u0003\u0002\u0004\u0208\n\u001b\u000b\u001b\f\u001b\u0014\u0002", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TmdbTrendingMatchesState> parser = PARSER;
                if (parser == null) {
                    synchronized (TmdbTrendingMatchesState.class) {
                        Parser<TmdbTrendingMatchesState> parser2 = PARSER;
                        parser = parser2;
                        if (parser2 == null) {
                            Parser<TmdbTrendingMatchesState> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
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
        TmdbTrendingMatchesState defaultInstance = new TmdbTrendingMatchesState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TmdbTrendingMatchesState.class, defaultInstance);
    }

    public static TmdbTrendingMatchesStateBuilder newBuilder(TmdbTrendingMatchesState prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static TmdbTrendingMatchesState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TmdbTrendingMatchesState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TmdbTrendingMatchesState parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TmdbTrendingMatchesState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TmdbTrendingMatchesState parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TmdbTrendingMatchesState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TmdbTrendingMatchesState parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TmdbTrendingMatchesState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TmdbTrendingMatchesState parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TmdbTrendingMatchesState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TmdbTrendingMatchesState parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TmdbTrendingMatchesState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public String getServerUrl() {
        return this.serverUrl_;
    }

    public ByteString getServerUrlBytes() {
        return ByteString.copyFromUtf8(this.serverUrl_);
    }

    private void clearServerUrl() {
        this.serverUrl_ = getDefaultInstance().getServerUrl();
    }

    public String getAccountId() {
        return this.accountId_;
    }

    public ByteString getAccountIdBytes() {
        return ByteString.copyFromUtf8(this.accountId_);
    }

    private void clearAccountId() {
        this.accountId_ = getDefaultInstance().getAccountId();
    }

    public long getLastFullSyncAtMs() {
        return this.lastFullSyncAtMs_;
    }

    private void clearLastFullSyncAtMs() {
        this.lastFullSyncAtMs_ = 0L;
    }

    public String getLocale() {
        return this.locale_;
    }

    public ByteString getLocaleBytes() {
        return ByteString.copyFromUtf8(this.locale_);
    }

    private void clearLocale() {
        this.locale_ = getDefaultInstance().getLocale();
    }

    public List<TmdbTrendingMatchedItem> getTrendingMoviesList() {
        return this.trendingMovies_;
    }

    public List<? extends TmdbTrendingMatchedItemOrBuilder> getTrendingMoviesOrBuilderList() {
        return this.trendingMovies_;
    }

    public TmdbTrendingMatchedItemOrBuilder getTrendingMoviesOrBuilder(int index) {
        return this.trendingMovies_.get(index);
    }

    private void clearTrendingMovies() {
        this.trendingMovies_ = emptyProtobufList();
    }

    public List<TmdbTrendingMatchedItem> getTrendingSeriesList() {
        return this.trendingSeries_;
    }

    public List<? extends TmdbTrendingMatchedItemOrBuilder> getTrendingSeriesOrBuilderList() {
        return this.trendingSeries_;
    }

    public TmdbTrendingMatchedItemOrBuilder getTrendingSeriesOrBuilder(int index) {
        return this.trendingSeries_.get(index);
    }

    private void clearTrendingSeries() {
        this.trendingSeries_ = emptyProtobufList();
    }

    public List<TmdbTrendingMatchedItem> getTrendingAllList() {
        return this.trendingAll_;
    }

    public List<? extends TmdbTrendingMatchedItemOrBuilder> getTrendingAllOrBuilderList() {
        return this.trendingAll_;
    }

    public TmdbTrendingMatchedItemOrBuilder getTrendingAllOrBuilder(int index) {
        return this.trendingAll_.get(index);
    }

    private void clearTrendingAll() {
        this.trendingAll_ = emptyProtobufList();
    }

    public long getUpdatedAtMs() {
        return this.updatedAtMs_;
    }

    private void clearUpdatedAtMs() {
        this.updatedAtMs_ = 0L;
    }
}
