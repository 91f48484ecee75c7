/*
 * Lets callers read the id, name and parent id from either a built category or its builder.
 */
package app.core;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by the cached category message and its builder.
 */
public interface XtreamCatalogCategoryOrBuilder extends MessageLiteOrBuilder {
    String getCategoryId();
    String getCategoryName();
    int getParentId();
}
