/*
 * Marker interface that adds nothing to protobuf's MessageLiteOrBuilder contract.
 */
package app.core;

import com.google.protobuf.MessageLiteOrBuilder;

public interface XtreamCatalogChannelOrBuilder extends MessageLiteOrBuilder {}
