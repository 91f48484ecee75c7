package app.core;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by the cached series message and its builder.
 */
public interface XtreamCatalogSeriesOrBuilder extends MessageLiteOrBuilder {
}
