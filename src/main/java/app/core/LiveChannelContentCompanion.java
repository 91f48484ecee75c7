package app.core;

/**
 * The companion object of {@link LiveChannelContent} (its static Companion field); the builders
 * of a channel record are static methods of LiveChannelContent itself.
 */
public final class LiveChannelContentCompanion {
}
