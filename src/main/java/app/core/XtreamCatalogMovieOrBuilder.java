package app.core;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by the cached movie message and its builder.
 */
public interface XtreamCatalogMovieOrBuilder extends MessageLiteOrBuilder {
}
