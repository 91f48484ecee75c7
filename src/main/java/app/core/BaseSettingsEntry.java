/*
 * Abstract type that adds nothing to ChannelUtils; subclasses inherit its members unchanged.
 */
package app.core;

public abstract class BaseSettingsEntry extends ChannelUtils {
}
