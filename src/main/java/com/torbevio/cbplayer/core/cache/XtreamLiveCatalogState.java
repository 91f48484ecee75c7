package com.torbevio.cbplayer.core.cache;

import app.core.XtreamCatalogChannelOrBuilder;
import app.core.CatalogStateBuilder;
import app.core.XtreamCatalogCategoryOrBuilder;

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

/** Catálogo Xtream live completo (categorías + canales). */
public final class XtreamLiveCatalogState extends GeneratedMessageLite<XtreamLiveCatalogState, CatalogStateBuilder> implements MessageLiteOrBuilder {
    public static final int CATEGORIES_FIELD_NUMBER = 1;
    public static final int CHANNELS_FIELD_NUMBER = 2;
    private static final XtreamLiveCatalogState DEFAULT_INSTANCE;
    private static volatile Parser<XtreamLiveCatalogState> PARSER = null;
    public static final int UPDATED_AT_MS_FIELD_NUMBER = 3;
    private Internal.ProtobufList<XtreamCatalogCategory> categories_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<XtreamCatalogChannel> channels_ = GeneratedMessageLite.emptyProtobufList();
    private long updatedAtMs_;

    private XtreamLiveCatalogState() {
    }

    // Accesos a los mutadores privados usados por el builder.
    public static void setCategories(XtreamLiveCatalogState state, int index, XtreamCatalogCategory value) {
        state.setCategories(index, value);
    }

    public static void removeChannels(XtreamLiveCatalogState state, int index) {
        state.removeChannels(index);
    }

    public static void clearUpdatedAtMs(XtreamLiveCatalogState state) {
        state.clearUpdatedAtMs();
    }

    public static void addCategories(XtreamLiveCatalogState state, XtreamCatalogCategory value) {
        state.addCategories(value);
    }

    public static void addCategories(XtreamLiveCatalogState state, int index, XtreamCatalogCategory value) {
        state.addCategories(index, value);
    }

    public static void removeCategories(XtreamLiveCatalogState state, int index) {
        state.removeCategories(index);
    }

    public static void setChannels(XtreamLiveCatalogState state, int index, XtreamCatalogChannel value) {
        state.setChannels(index, value);
    }

    public static void addChannels(XtreamLiveCatalogState state, XtreamCatalogChannel value) {
        state.addChannels(value);
    }

    public static void addChannels(XtreamLiveCatalogState state, int index, XtreamCatalogChannel value) {
        state.addChannels(index, value);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new XtreamLiveCatalogState();
            case NEW_BUILDER:
                return new CatalogStateBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"categories_", XtreamCatalogCategory.class, "channels_", XtreamCatalogChannel.class, "updatedAtMs_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u001b\u0002\u001b\u0003\u0002", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<XtreamLiveCatalogState> parser = PARSER;
                if (parser == null) {
                    synchronized (XtreamLiveCatalogState.class) {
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
        XtreamLiveCatalogState defaultInstance = new XtreamLiveCatalogState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(XtreamLiveCatalogState.class, defaultInstance);
    }

    public static XtreamLiveCatalogState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<XtreamLiveCatalogState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static XtreamLiveCatalogState parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XtreamLiveCatalogState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XtreamLiveCatalogState parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XtreamLiveCatalogState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XtreamLiveCatalogState parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static XtreamLiveCatalogState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XtreamLiveCatalogState parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static XtreamLiveCatalogState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XtreamLiveCatalogState parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static XtreamLiveCatalogState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XtreamLiveCatalogState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XtreamLiveCatalogState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CatalogStateBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CatalogStateBuilder newBuilder(XtreamLiveCatalogState prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public List<XtreamCatalogCategory> getCategoriesList() {
        return this.categories_;
    }

    public List<? extends XtreamCatalogCategoryOrBuilder> getCategoriesOrBuilderList() {
        return this.categories_;
    }

    public int getCategoriesCount() {
        return this.categories_.size();
    }

    public XtreamCatalogCategory getCategories(int index) {
        return this.categories_.get(index);
    }

    public XtreamCatalogCategoryOrBuilder getCategoriesOrBuilder(int index) {
        return this.categories_.get(index);
    }

    private void ensureCategoriesIsMutable() {
        Internal.ProtobufList<XtreamCatalogCategory> tmp = this.categories_;
        if (!tmp.isModifiable()) {
            this.categories_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setCategories(int index, XtreamCatalogCategory value) {
        value.getClass();
        ensureCategoriesIsMutable();
        this.categories_.set(index, value);
    }

    private void addCategories(XtreamCatalogCategory value) {
        value.getClass();
        ensureCategoriesIsMutable();
        this.categories_.add(value);
    }

    private void addCategories(int index, XtreamCatalogCategory value) {
        value.getClass();
        ensureCategoriesIsMutable();
        this.categories_.add(index, value);
    }

    public final void addAllCategories(Iterable<? extends XtreamCatalogCategory> values) {
        ensureCategoriesIsMutable();
        AbstractMessageLite.addAll(values, this.categories_);
    }

    private void removeCategories(int index) {
        ensureCategoriesIsMutable();
        this.categories_.remove(index);
    }

    public final void clearCategories() {
        this.categories_ = GeneratedMessageLite.emptyProtobufList();
    }

    public List<XtreamCatalogChannel> getChannelsList() {
        return this.channels_;
    }

    public List<? extends XtreamCatalogChannelOrBuilder> getChannelsOrBuilderList() {
        return this.channels_;
    }

    public int getChannelsCount() {
        return this.channels_.size();
    }

    public XtreamCatalogChannel getChannels(int index) {
        return this.channels_.get(index);
    }

    public XtreamCatalogChannelOrBuilder getChannelsOrBuilder(int index) {
        return this.channels_.get(index);
    }

    private void ensureChannelsIsMutable() {
        Internal.ProtobufList<XtreamCatalogChannel> tmp = this.channels_;
        if (!tmp.isModifiable()) {
            this.channels_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setChannels(int index, XtreamCatalogChannel value) {
        value.getClass();
        ensureChannelsIsMutable();
        this.channels_.set(index, value);
    }

    private void addChannels(XtreamCatalogChannel value) {
        value.getClass();
        ensureChannelsIsMutable();
        this.channels_.add(value);
    }

    private void addChannels(int index, XtreamCatalogChannel value) {
        value.getClass();
        ensureChannelsIsMutable();
        this.channels_.add(index, value);
    }

    public final void addAllChannels(Iterable<? extends XtreamCatalogChannel> values) {
        ensureChannelsIsMutable();
        AbstractMessageLite.addAll(values, this.channels_);
    }

    private void removeChannels(int index) {
        ensureChannelsIsMutable();
        this.channels_.remove(index);
    }

    public final void clearChannels() {
        this.channels_ = GeneratedMessageLite.emptyProtobufList();
    }

    public long getUpdatedAtMs() {
        return this.updatedAtMs_;
    }

    public final void setUpdatedAtMs(long value) {
        this.updatedAtMs_ = value;
    }

    private void clearUpdatedAtMs() {
        this.updatedAtMs_ = 0;
    }
}
