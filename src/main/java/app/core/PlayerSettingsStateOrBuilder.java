/*
 * Declares no members and only ties the settings type to MessageLiteOrBuilder.
 */
package app.core;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PlayerSettingsStateOrBuilder extends MessageLiteOrBuilder {
}
