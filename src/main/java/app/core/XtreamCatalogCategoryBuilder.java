/*
 * Edits one XtreamCatalogCategory through protobuf lite's builder. Each method calls copyOnWrite,
 * then changes the working instance, and returns the builder. The change goes through either an
 * instance setter or a static helper on the message that takes the instance. Text fields can be
 * set as a String or as a ByteString.
 */
package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.XtreamCatalogCategory;

/**
 * Builder for one cached catalogue category.
 */
public final class XtreamCatalogCategoryBuilder extends GeneratedMessageLite.Builder<XtreamCatalogCategory, XtreamCatalogCategoryBuilder> {
    public XtreamCatalogCategoryBuilder(XtreamCatalogCategory defaultInstance) {
        super(defaultInstance);
    }

    public final XtreamCatalogCategoryBuilder clearCategoryId() {
        copyOnWrite();
        // The clear helpers are static on the message and take the working instance, so
        // copyOnWrite must run first or a message already built could change.
        XtreamCatalogCategory.clearCategoryId((XtreamCatalogCategory) instance);
        return this;
    }

    public final XtreamCatalogCategoryBuilder clearCategoryName() {
        copyOnWrite();
        XtreamCatalogCategory.clearCategoryName((XtreamCatalogCategory) instance);
        return this;
    }

    public final XtreamCatalogCategoryBuilder clearParentId() {
        copyOnWrite();
        XtreamCatalogCategory.clearParentId((XtreamCatalogCategory) instance);
        return this;
    }

    /**
     * The category mapper always passes text here, turning a null id into empty text first.
     */
    public final XtreamCatalogCategoryBuilder setCategoryId(String category_id) {
        copyOnWrite();
        ((XtreamCatalogCategory) instance).setCategoryId(category_id);
        return this;
    }

    /**
     * Byte form of setCategoryId: the text arrives as a ByteString.
     */
    public final XtreamCatalogCategoryBuilder setCategoryIdBytes(ByteString value) {
        copyOnWrite();
        XtreamCatalogCategory.setCategoryIdBytes((XtreamCatalogCategory) instance, value);
        return this;
    }

    public final XtreamCatalogCategoryBuilder setCategoryName(String category_name) {
        copyOnWrite();
        ((XtreamCatalogCategory) instance).setCategoryName(category_name);
        return this;
    }

    public final XtreamCatalogCategoryBuilder setCategoryNameBytes(ByteString value) {
        copyOnWrite();
        XtreamCatalogCategory.setCategoryNameBytes((XtreamCatalogCategory) instance, value);
        return this;
    }

    /**
     * The category mapper passes TvDto's parentId here unchanged.
     */
    public final XtreamCatalogCategoryBuilder setParentId(int value) {
        copyOnWrite();
        ((XtreamCatalogCategory) instance).setParentId(value);
        return this;
    }
}
