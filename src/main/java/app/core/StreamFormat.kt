/*
 * A plain enum naming the container a caller asks for; the alias lets the same type go by a second
 * name.
 */
package app.core

/**
 * Format asked for when a live stream URL is built (XtreamSessionStore.resolve): HLS builds
 * ".m3u8", TS ".ts", DASH ".mpd"; AUTO builds the panel's default, ".m3u8".
 */
enum class StreamFormat {
    HLS,
    TS,
    DASH,
    AUTO,
}

/** The live player names the format StreamUrlFormat. */
typealias StreamUrlFormat = StreamFormat
