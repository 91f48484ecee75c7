/*
 * Six container kinds; values() and ordinal follow the declared order, with HLS first and UNKNOWN
 * last.
 */
package app.core

/**
 * Container of a live stream as the player treats it: the stream URL resolver and the live player
 * derive it from the address (".m3u8", ".ts", ".mpd", ".mkv", ".webm"); UNKNOWN leaves the format
 * to the player's detection.
 */
enum class StreamType {
    HLS,
    TS,
    DASH,
    MKV,
    WEBM,
    UNKNOWN,
}
