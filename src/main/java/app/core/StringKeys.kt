/*
 * A single shared byte array, exposed as a static field so that Java code reads it directly.
 */
package app.core

/**
 * The 8-byte key that the app's hidden strings (Base64, then XOR) are read with. The key is not
 * part of these sources, so it is empty and every hidden string reads as "" (the callers' fallback
 * on a failed read).
 */
object StringKeys {

    @JvmField
    val KEY: ByteArray = ByteArray(0)
}
