package com.torbevio.cbplayer.core.cache;

import app.core.XtreamCatalogSeriesOrBuilder;
import app.core.CatalogSeriesStateBuilder;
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

/**
 * Catálogo Xtream de series completo (categorías + series).
 */
public final class XtreamSeriesCatalogState
        extends GeneratedMessageLite<XtreamSeriesCatalogState, CatalogSeriesStateBuilder>
        implements MessageLiteOrBuilder {
    public static final int CATEGORIES_FIELD_NUMBER = 1;
    private static final XtreamSeriesCatalogState DEFAULT_INSTANCE;
    private static volatile Parser<XtreamSeriesCatalogState> PARSER = null;
    public static final int SERIES_FIELD_NUMBER = 2;
    public static final int UPDATED_AT_MS_FIELD_NUMBER = 3;
    private Internal.ProtobufList<XtreamCatalogCategory> categories_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<XtreamCatalogSeries> series_ = GeneratedMessageLite.emptyProtobufList();
    private long updatedAtMs_;

    private XtreamSeriesCatalogState() {
    }

    // Accesos a los mutadores privados usados por el builder.
    public static void setCategories(XtreamSeriesCatalogState state, int index, XtreamCatalogCategory value) {
        state.setCategories(index, value);
    }

    public static void removeSeries(XtreamSeriesCatalogState state, int index) {
        state.removeSeries(index);
    }

    public static void clearUpdatedAtMs(XtreamSeriesCatalogState state) {
        state.clearUpdatedAtMs();
    }

    public static void addCategories(XtreamSeriesCatalogState state, XtreamCatalogCategory value) {
        state.addCategories(value);
    }

    public static void addCategories(XtreamSeriesCatalogState state, int index, XtreamCatalogCategory value) {
        state.addCategories(index, value);
    }

    public static void removeCategories(XtreamSeriesCatalogState state, int index) {
        state.removeCategories(index);
    }

    public static void setSeries(XtreamSeriesCatalogState state, int index, XtreamCatalogSeries value) {
        state.setSeries(index, value);
    }

    public static void addSeries(XtreamSeriesCatalogState state, XtreamCatalogSeries value) {
        state.addSeries(value);
    }

    public static void addSeries(XtreamSeriesCatalogState state, int index, XtreamCatalogSeries value) {
        state.addSeries(index, value);
    }


    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                      Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new XtreamSeriesCatalogState();
            }
            case NEW_BUILDER: {
                return new CatalogSeriesStateBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "categories_",
                        XtreamCatalogCategory.class,
                        "series_",
                        XtreamCatalogSeries.class,
                        "updatedAtMs_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u001b\u0002"
                                + "\u001b\u0003\u0002";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<XtreamSeriesCatalogState> parser = PARSER;
                if (parser == null) {
                    synchronized (XtreamSeriesCatalogState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        XtreamSeriesCatalogState defaultInstance = new XtreamSeriesCatalogState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(XtreamSeriesCatalogState.class, defaultInstance);
    }

    public static XtreamSeriesCatalogState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<XtreamSeriesCatalogState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static XtreamSeriesCatalogState parseFrom(ByteString bytes)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static XtreamSeriesCatalogState parseFrom(
            ByteString bytes, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static XtreamSeriesCatalogState parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XtreamSeriesCatalogState parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XtreamSeriesCatalogState parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static XtreamSeriesCatalogState parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XtreamSeriesCatalogState parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static XtreamSeriesCatalogState parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XtreamSeriesCatalogState parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static XtreamSeriesCatalogState parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XtreamSeriesCatalogState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XtreamSeriesCatalogState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CatalogSeriesStateBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();

    }

    public static CatalogSeriesStateBuilder newBuilder(XtreamSeriesCatalogState prototype) {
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

    public final void addAllCategories(
            Iterable<? extends XtreamCatalogCategory> values) {
        ensureCategoriesIsMutable();
        AbstractMessageLite.addAll(values, this.categories_);
    }

    private void removeCategories(int index) {
        ensureCategoriesIsMutable();
        this.categories_.remove(index);
    }

    public final void clearCategories() {
        this.categories_ = emptyProtobufList();
    }

    public List<XtreamCatalogSeries> getSeriesList() {
        return this.series_;
    }

    public List<? extends XtreamCatalogSeriesOrBuilder> getSeriesOrBuilderList() {
        return this.series_;
    }

    public int getSeriesCount() {
        return this.series_.size();
    }

    public XtreamCatalogSeries getSeries(int index) {
        return this.series_.get(index);
    }

    public XtreamCatalogSeriesOrBuilder getSeriesOrBuilder(int index) {
        return this.series_.get(index);
    }

    private void ensureSeriesIsMutable() {
        Internal.ProtobufList<XtreamCatalogSeries> tmp = this.series_;
        if (!tmp.isModifiable()) {
            this.series_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setSeries(int index, XtreamCatalogSeries value) {
        value.getClass();
        ensureSeriesIsMutable();
        this.series_.set(index, value);
    }

    private void addSeries(XtreamCatalogSeries value) {
        value.getClass();
        ensureSeriesIsMutable();
        this.series_.add(value);
    }

    private void addSeries(int index, XtreamCatalogSeries value) {
        value.getClass();
        ensureSeriesIsMutable();
        this.series_.add(index, value);
    }

    public final void addAllSeries(
            Iterable<? extends XtreamCatalogSeries> values) {
        ensureSeriesIsMutable();
        AbstractMessageLite.addAll(values, this.series_);
    }

    private void removeSeries(int index) {
        ensureSeriesIsMutable();
        this.series_.remove(index);
    }

    public final void clearSeries() {
        this.series_ = emptyProtobufList();
    }

    public long getUpdatedAtMs() {
        return updatedAtMs_;
    }

    public final void setUpdatedAtMs(long value) {
        updatedAtMs_ = value;
    }

    private void clearUpdatedAtMs() {
        updatedAtMs_ = 0L;
    }
}
