/*
 * Marker interface extending protobuf's MessageLiteOrBuilder, adding no members.
 */
package app.core;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageOrBuilder2 extends MessageLiteOrBuilder {
}
