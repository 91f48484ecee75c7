/*
 * Marker interface over protobuf's MessageLiteOrBuilder that declares no members of its own.
 */
package app.core;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {
}
