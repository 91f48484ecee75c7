package com.torbevio.cbplayer.core.cache;

import app.core.XtreamCatalogCategoryOrBuilder;
import app.core.XtreamCatalogMovieOrBuilder;
import app.core.XtreamVodCatalogStateBuilder;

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

public final class XtreamVodCatalogState extends GeneratedMessageLite<XtreamVodCatalogState, XtreamVodCatalogStateBuilder> implements MessageLiteOrBuilder {
    public static final int CATEGORIES_FIELD_NUMBER = 1;
    private static final XtreamVodCatalogState DEFAULT_INSTANCE;
    public static final int MOVIES_FIELD_NUMBER = 2;
    private static volatile Parser<XtreamVodCatalogState> PARSER = null;
    public static final int UPDATED_AT_MS_FIELD_NUMBER = 3;
    private Internal.ProtobufList<XtreamCatalogCategory> categories_ = emptyProtobufList();
    private Internal.ProtobufList<XtreamCatalogMovie> movies_ = emptyProtobufList();
    private long updatedAtMs_;

    private XtreamVodCatalogState() {
    }

    public final void addAllCategories(Iterable<? extends XtreamCatalogCategory> iterable) {
        ensureCategoriesIsMutable();
        AbstractMessageLite.addAll(iterable, this.categories_);
    }

    public final void addAllMovies(Iterable<? extends XtreamCatalogMovie> iterable) {
        ensureMoviesIsMutable();
        AbstractMessageLite.addAll(iterable, this.movies_);
    }

    private void addCategories(XtreamCatalogCategory xtreamCatalogCategory) {
        xtreamCatalogCategory.getClass();
        ensureCategoriesIsMutable();
        this.categories_.add(xtreamCatalogCategory);
    }

    private void addMovies(XtreamCatalogMovie xtreamCatalogMovie) {
        xtreamCatalogMovie.getClass();
        ensureMoviesIsMutable();
        this.movies_.add(xtreamCatalogMovie);
    }

    public final void clearCategories() {
        this.categories_ = emptyProtobufList();
    }

    public final void clearMovies() {
        this.movies_ = emptyProtobufList();
    }

    private void clearUpdatedAtMs() {
        this.updatedAtMs_ = 0L;
    }

    private void ensureCategoriesIsMutable() {
        Internal.ProtobufList<XtreamCatalogCategory> protobufList = this.categories_;
        if (!protobufList.isModifiable()) {
            this.categories_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void ensureMoviesIsMutable() {
        Internal.ProtobufList<XtreamCatalogMovie> protobufList = this.movies_;
        if (!protobufList.isModifiable()) {
            this.movies_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static XtreamVodCatalogState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static XtreamVodCatalogStateBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static XtreamVodCatalogState parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static XtreamVodCatalogState parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<XtreamVodCatalogState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeCategories(int i) {
        ensureCategoriesIsMutable();
        this.categories_.remove(i);
    }

    private void removeMovies(int i) {
        ensureMoviesIsMutable();
        this.movies_.remove(i);
    }

    private void setCategories(int i, XtreamCatalogCategory xtreamCatalogCategory) {
        xtreamCatalogCategory.getClass();
        ensureCategoriesIsMutable();
        this.categories_.set(i, xtreamCatalogCategory);
    }

    private void setMovies(int i, XtreamCatalogMovie xtreamCatalogMovie) {
        xtreamCatalogMovie.getClass();
        ensureMoviesIsMutable();
        this.movies_.set(i, xtreamCatalogMovie);
    }

    public final void setUpdatedAtMs(long value) {
        this.updatedAtMs_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new XtreamVodCatalogState();
            case NEW_BUILDER:
                return new XtreamVodCatalogStateBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"categories_", XtreamCatalogCategory.class, "movies_", XtreamCatalogMovie.class, "updatedAtMs_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\u0002\0\u0001\u001b\u0002\u001b\u0003\u0002", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<XtreamVodCatalogState> parser = PARSER;
                if (parser == null) {
                    synchronized (XtreamVodCatalogState.class) {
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

    public XtreamCatalogCategory getCategories(int i) {
        return this.categories_.get(i);
    }

    public int getCategoriesCount() {
        return this.categories_.size();
    }

    public List<XtreamCatalogCategory> getCategoriesList() {
        return this.categories_;
    }

    public XtreamCatalogCategoryOrBuilder getCategoriesOrBuilder(int i) {
        return this.categories_.get(i);
    }

    public List<? extends XtreamCatalogCategoryOrBuilder> getCategoriesOrBuilderList() {
        return this.categories_;
    }

    public XtreamCatalogMovie getMovies(int i) {
        return this.movies_.get(i);
    }

    public int getMoviesCount() {
        return this.movies_.size();
    }

    public List<XtreamCatalogMovie> getMoviesList() {
        return this.movies_;
    }

    public XtreamCatalogMovieOrBuilder getMoviesOrBuilder(int i) {
        return this.movies_.get(i);
    }

    public List<? extends XtreamCatalogMovieOrBuilder> getMoviesOrBuilderList() {
        return this.movies_;
    }

    public long getUpdatedAtMs() {
        return this.updatedAtMs_;
    }

    public static XtreamVodCatalogStateBuilder newBuilder(XtreamVodCatalogState xtreamVodCatalogState) {
        return DEFAULT_INSTANCE.createBuilder(xtreamVodCatalogState);
    }

    public static XtreamVodCatalogState parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static XtreamVodCatalogState parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static XtreamVodCatalogState parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void addCategories(int i, XtreamCatalogCategory xtreamCatalogCategory) {
        xtreamCatalogCategory.getClass();
        ensureCategoriesIsMutable();
        this.categories_.add(i, xtreamCatalogCategory);
    }

    private void addMovies(int i, XtreamCatalogMovie xtreamCatalogMovie) {
        xtreamCatalogMovie.getClass();
        ensureMoviesIsMutable();
        this.movies_.add(i, xtreamCatalogMovie);
    }

    public static XtreamVodCatalogState parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static XtreamVodCatalogState parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static XtreamVodCatalogState parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static XtreamVodCatalogState parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static XtreamVodCatalogState parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static XtreamVodCatalogState parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static XtreamVodCatalogState parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        XtreamVodCatalogState xtreamVodCatalogState = new XtreamVodCatalogState();
        DEFAULT_INSTANCE = xtreamVodCatalogState;
        GeneratedMessageLite.registerDefaultInstance(XtreamVodCatalogState.class, xtreamVodCatalogState);
    }
}
