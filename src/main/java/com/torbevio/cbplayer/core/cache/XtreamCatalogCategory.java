package com.torbevio.cbplayer.core.cache;

import app.core.XtreamCatalogCategoryBuilder;
import app.core.XtreamCatalogCategoryOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class XtreamCatalogCategory extends
        GeneratedMessageLite<
                XtreamCatalogCategory, XtreamCatalogCategoryBuilder> implements
        XtreamCatalogCategoryOrBuilder {
    private XtreamCatalogCategory() {
    }

    // Accessors used by the builder, which lives outside this class.
    public static void clearCategoryId(XtreamCatalogCategory category) {
        category.clearCategoryId();
    }

    public static void setCategoryIdBytes(XtreamCatalogCategory category, ByteString value) {
        category.setCategoryIdBytes(value);
    }

    public static void clearCategoryName(XtreamCatalogCategory category) {
        category.clearCategoryName();
    }

    public static void setCategoryNameBytes(XtreamCatalogCategory category, ByteString value) {
        category.setCategoryNameBytes(value);
    }

    public static void clearParentId(XtreamCatalogCategory category) {
        category.clearParentId();
    }

    public static final int CATEGORY_ID_FIELD_NUMBER = 1;
    private String categoryId_ = "";
    /**
     * <code>string category_id = 1;</code>
     */
    @Override
    public String getCategoryId() {
        return categoryId_;
    }

    public ByteString getCategoryIdBytes() {
        return ByteString.copyFromUtf8(categoryId_);
    }

    public final void setCategoryId(String category_id) {

        category_id.getClass();
        this.categoryId_ = category_id;
    }

    private void clearCategoryId() {
        categoryId_ = getDefaultInstance().getCategoryId();
    }

    private void setCategoryIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        categoryId_ = value.toStringUtf8();
    }

    public static final int CATEGORY_NAME_FIELD_NUMBER = 2;
    private String categoryName_ = "";
    /**
     * <code>string category_name = 2;</code>
     */
    @Override
    public String getCategoryName() {
        return categoryName_;
    }

    public ByteString getCategoryNameBytes() {
        return ByteString.copyFromUtf8(categoryName_);
    }

    public final void setCategoryName(String category_name) {

        category_name.getClass();
        this.categoryName_ = category_name;
    }

    private void clearCategoryName() {
        categoryName_ = getDefaultInstance().getCategoryName();
    }

    private void setCategoryNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        categoryName_ = value.toStringUtf8();
    }

    public static final int PARENT_ID_FIELD_NUMBER = 3;
    private int parentId_;
    /**
     * <code>int32 parent_id = 3;</code>
     */
    @Override
    public int getParentId() {
        return parentId_;
    }

    public final void setParentId(int value) {

        parentId_ = value;
    }

    private void clearParentId() {
        parentId_ = 0;
    }

    public static XtreamCatalogCategoryBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static XtreamCatalogCategoryBuilder newBuilder(XtreamCatalogCategory prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static XtreamCatalogCategory parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static XtreamCatalogCategory parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static XtreamCatalogCategory parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static XtreamCatalogCategory parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
    }

    public static XtreamCatalogCategory parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XtreamCatalogCategory parseFrom(ByteString data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static XtreamCatalogCategory parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XtreamCatalogCategory parseFrom(byte[] data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static XtreamCatalogCategory parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static XtreamCatalogCategory parseFrom(InputStream stream, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static XtreamCatalogCategory parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static XtreamCatalogCategory parseFrom(CodedInputStream stream, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new XtreamCatalogCategory();
            }
            case NEW_BUILDER: {
                return new XtreamCatalogCategoryBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "categoryId_",
                        "categoryName_",
                        "parentId_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002"
                                + "\u0208\u0003\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<XtreamCatalogCategory> parser = PARSER;
                if (parser == null) {
                    synchronized (XtreamCatalogCategory.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<XtreamCatalogCategory>(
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


    private static final XtreamCatalogCategory DEFAULT_INSTANCE;
    static {
        XtreamCatalogCategory defaultInstance = new XtreamCatalogCategory();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                XtreamCatalogCategory.class, defaultInstance);
    }

    public static XtreamCatalogCategory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<XtreamCatalogCategory> PARSER;

    public static com.google.protobuf.Parser<XtreamCatalogCategory> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
