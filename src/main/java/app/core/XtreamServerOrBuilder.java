package app.core;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by the cached Xtream server message and its builder.
 */
public interface XtreamServerOrBuilder extends MessageLiteOrBuilder {
}
