/*
 * Marker interface that adds nothing to protobuf's MessageLiteOrBuilder accessor contract.
 */
package app.core;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConfigOrBuilder extends MessageLiteOrBuilder {}
