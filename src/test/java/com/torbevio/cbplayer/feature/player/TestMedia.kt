/*
 * Builds small silent PCM media files on disk for the player tests. wav writes a 44-byte
 * little-endian header in front of a zero-filled body. mkv nests EBML elements made by element,
 * uint and string into a header followed by a segment that holds the info, three tracks and one
 * cluster of blocks. Each file goes to a new temporary file through write, which returns its path.
 */
package com.torbevio.cbplayer.feature.player

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import java.nio.file.Path

/**
 * Small media files for the player tests, made here: PCM audio plays without a codec, so the real
 * ExoPlayer reaches READY under Robolectric.
 */
object TestMedia {
    private const val RATE = 8000

    /** A seekable WAV file of [seconds] of 16-bit mono PCM silence. */
    fun wav(seconds: Int): Path {
        // Bytes of sound are 8000 samples a second at 2 bytes each, so 2 seconds give 32000 bytes.
        val data = RATE * 2 * seconds
        // ByteBuffer.allocate returns zeroed memory, so everything after the 44-byte header is
        // silence; 2 seconds make 32044 bytes in all.
        val out = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts everything after its own 8 bytes: 36 more header bytes plus the
        // data, which is 32036 for 2 seconds.
        out.put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
        // The fields are: a format chunk of 16 bytes, PCM, one channel, the rate, bytes per second
        // (rate times 2 bytes per sample), a block size of 2 and 16 bits per sample.
        out.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2)
            .putShort(2).putShort(16)
        out.put("data".toByteArray()).putInt(data)
        return write("movie", ".wav", out.array())
    }

    /**
     * A Matroska file of [seconds] with two PCM audio tracks (English, Portuguese) and a SubRip
     * subtitle track in Portuguese.
     */
    fun mkv(seconds: Int): Path {
        val ms = seconds * 1000
        val tracks = element(0x1654AE6B, audioTrack(1, "eng") + audioTrack(2, "por") + element(
            0xAE,
            uint(0xD7, 3) + uint(0x73C5, 3) + uint(0x83, 17) + string(0x86, "S_TEXT/UTF8") + string(0x22B59C, "por"),
        ))
        val info = element(0x1549A966, uint(0x2AD7B1, 1_000_000) + element(0x4489, ByteBuffer.allocate(8).putDouble(ms.toDouble()).array()))
        // One chunk is 100 ms of one track: 8000 * 2 / 10 = 1600 zero bytes, which matches the
        // loop's step of 100.
        val chunk = ByteArray(RATE * 2 / 10)
        var blocks = ByteArray(0)
        // For 2 seconds, t runs 0, 100, …, 1900. That is 20 steps, each adding one block per audio
        // track, so 40 blocks.
        for (t in 0 until ms step 100) {
            for (track in 1..2) blocks += element(0xA3, block(track, t, 0x80) + chunk)
        }
        // The subtitle needs its duration, so it goes in a block group.
        blocks += element(0xA0, element(0xA1, block(3, 0, 0) + "Olá".toByteArray()) + uint(0x9B, ms.toLong()))
        val cluster = element(0x1F43B675, uint(0xE7, 0) + blocks)
        val header = element(
            0x1A45DFA3,
            uint(0x4286, 1) + uint(0x42F7, 1) + uint(0x42F2, 4) + uint(0x42F3, 8) + string(0x4282, "matroska") +
                uint(0x4287, 4) + uint(0x4285, 2),
        )
        // The EBML header comes first, then one segment wrapping the info, tracks and cluster in
        // that order.
        return write("tracks", ".mkv", header + element(0x18538067, info + tracks + cluster))
    }

    /**
     * The number passed here must be the same one block writes as the track byte of this track's
     * frames: 1 and 2 for audio, with 3 used for the subtitle.
     */
    private fun audioTrack(number: Int, language: String): ByteArray = element(
        0xAE,
        uint(0xD7, number.toLong()) + uint(0x73C5, number.toLong()) + uint(0x83, 2) + string(0x86, "A_PCM/INT/LIT") +
            string(0x22B59C, language) +
            element(0xE1, element(0xB5, ByteBuffer.allocate(8).putDouble(RATE.toDouble()).array()) + uint(0x9F, 1) + uint(0x6264, 16)),
    )

    // Track number (one-byte vint), timecode relative to the cluster, flags.
    private fun block(track: Int, timecode: Int, flags: Int) =
        byteArrayOf((0x80 or track).toByte(), (timecode shr 8).toByte(), timecode.toByte(), flags.toByte())

    /**
     * The ID is written big-endian with leading zero bytes dropped, so 0x1A45DFA3 gives 1A 45 DF
     * A3. An ID of 0 would write no ID bytes at all.
     */
    private fun element(id: Long, body: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        val idBytes = generateSequence(id) { it shr 8 }.takeWhile { it > 0 }.map { it.toByte() }.toList().reversed()
        idBytes.forEach { out.write(it.toInt()) }
        // Sizes are written as 8-byte vints.
        out.write(0x01)
        // After the 0x01 marker come seven big-endian bytes of the body size. A 1600-byte body
        // gives 01 00 00 00 00 00 06 40.
        for (shift in 48 downTo 0 step 8) out.write((body.size.toLong() shr shift).toInt() and 0xFF)
        out.write(body)
        return out.toByteArray()
    }

    private fun element(id: Int, body: ByteArray) = element(id.toLong(), body)

    /**
     * Every unsigned value takes 8 big-endian bytes, whatever its size, because ByteBuffer
     * defaults to big-endian.
     */
    private fun uint(id: Int, value: Long) = element(id, ByteBuffer.allocate(8).putLong(value).array())

    /**
     * Kotlin's toByteArray encodes in UTF-8, which is also how the subtitle text "Olá" is written.
     */
    private fun string(id: Int, value: String) = element(id, value.toByteArray())

    private fun write(prefix: String, suffix: String, bytes: ByteArray): Path {
        val file = Files.createTempFile(prefix, suffix)
        Files.write(file, bytes)
        return file
    }
}
