/*
 * Holds one programme guide entry with its fields as received and exposes them through read-only
 * camelCase properties. Title and description are stored as given; decodedTitle and
 * decodedDescription run decodeBase64OrRaw on every read. Text that is Base64 of valid UTF-8 comes
 * back decoded, and any other text comes back unchanged.
 */
package app.core

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction

data class EpgProgram(
    private val id: String,
    private val start: String,
    private val end: String,
    private val title: String,
    private val description: String?,
    private val channel_id: String,
    private val start_timestamp: Long,
    private val stop_timestamp: Long,
    private val now_playing: Int,
    private val has_archive: Int
) {
    val rawDescription: String?
        get() = description

    /**
     * A null description gives null without calling the decoder. The result is not cached, so each
     * access decodes again.
     */
    val decodedDescription: String?
        get() = description?.let { decodeBase64OrRaw(it) }

    val endTime: String
        get() = end

    val hasArchive: Int
        get() = has_archive

    val programId: String
        get() = id

    val nowPlaying: Int
        get() = now_playing

    val startTime: String
        get() = start

    val startTimestamp: Long
        get() = start_timestamp

    val stopTimestamp: Long
        get() = stop_timestamp

    val decodedTitle: String?
        get() = decodeBase64OrRaw(title)

    override fun toString(): String =
        "XtreamEpgProgram(id=$id, start=$start, end=$end, title=$title, description=$description, " +
            "channel_id=$channel_id, start_timestamp=$start_timestamp, stop_timestamp=$stop_timestamp, " +
            "now_playing=$now_playing, has_archive=$has_archive)"

    companion object {
        /**
         * Decodes Base64 strings whose bytes are valid UTF-8 text, otherwise returns raw.
         */
        @JvmStatic
        fun decodeBase64OrRaw(raw: String?): String? {
            return try {
                val base64Regex = Regex("^[A-Za-z0-9+/=]+$")
                // Only strings longer than four characters are tried. A four-character value such
                // as "abcd" is returned as it is, even though it is valid Base64.
                if (base64Regex.matches(raw!!) && raw.length > 4) {
                    // Text that matches the pattern but fails to decode, or whose bytes are not
                    // valid UTF-8 (plain text such as "Football"), falls to the catch and is
                    // returned unchanged.
                    Charsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                        .decode(ByteBuffer.wrap(Base64.decode(raw, Base64.DEFAULT))).toString()
                } else raw
            } catch (e: Exception) {
                // A null input makes raw!! throw, so this branch also returns null for null.
                raw
            }
        }
    }
}
