/*
 * Turns an API response body into plain JSON text. decryptResponse parses the body and returns it
 * untouched unless its encrypted flag is true; otherwise it checks the version, Base64-decodes
 * ciphertext, IV and tag, and hands them to decrypt, which joins ciphertext and tag and runs
 * AES-GCM with the key bytes in AES_KEY. Every failure on either path reaches the caller as
 * CauseException.
 */
package app.core

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

/**
 * Decrypts API responses.
 *
 * Encrypted response format:
 * {
 *   "encrypted": true,
 *   "ciphertext": "base64...",
 *   "iv": "base64...",
 *   "tag": "base64...",
 *   "version": 1
 * }
 */
object ResponseDecryptor {

    private val AES_KEY = "PLACEHOLDER_AES_KEY_32_BYTES_000".toByteArray()

    /**
     * Parse raw API response. If the body is encrypted, decrypt it.
     * Returns the decrypted JSON string or the original body if unencrypted.
     */
    fun decryptResponse(encryptedJson: String): String {
        // JSON errors, missing fields, bad Base64, an unsupported version and a failed tag check
        // are all caught and rethrown as one CauseException, so a decryption error arrives wrapped
        // twice.
        return try {
            Analytics.truncate(200, encryptedJson)
            val json = JSONObject(encryptedJson)

            // Not encrypted? Return as-is
            if (!json.optBoolean("encrypted", false)) {
                return encryptedJson
            }

            val ciphertextB64 = json.getString("ciphertext")
            val ivB64 = json.getString("iv")
            val tagB64 = json.getString("tag")
            val version = json.optInt("version", 1)
            ciphertextB64.length
            ivB64.length
            tagB64.length

            if (version != 1) {
                throw IllegalArgumentException("Unsupported encryption version: $version")
            }

            val ciphertext = Base64.decode(ciphertextB64, Base64.DEFAULT)
            val iv = Base64.decode(ivB64, Base64.DEFAULT)
            val tag = Base64.decode(tagB64, Base64.DEFAULT)
            ciphertext.size
            iv.size
            tag.size
            val decrypted = decrypt(ciphertext, iv, tag)
            Analytics.truncate(100, decrypted)
            decrypted
        } catch (e: Exception) {
            e.message
            throw CauseException("Failed to decrypt API response", e)
        }
    }

    private fun decrypt(ciphertext: ByteArray, iv: ByteArray, tag: ByteArray): String {
        try {
            ciphertext.size
            iv.size
            tag.size
            // Java's AES/GCM expects ciphertext + tag concatenated
            val combined = ByteArray(ciphertext.size + tag.size)
            System.arraycopy(ciphertext, 0, combined, 0, ciphertext.size)
            System.arraycopy(tag, 0, combined, ciphertext.size, tag.size)

            val keyBytes = AES_KEY
            val keyLength = keyBytes.size
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val keySpec = SecretKeySpec(keyBytes, "AES")
            // With a 128-bit tag length, doFinal treats the last 16 bytes of the combined buffer
            // as the tag, so a tag of any other length fails verification.
            val gcmSpec = GCMParameterSpec(128, iv)

            cipher.init(Cipher.DECRYPT_MODE, keySpec, gcmSpec)
            val decrypted = cipher.doFinal(combined)
            decrypted.size
            val text = String(decrypted)
            Analytics.truncate(50, text)
            return text
        } catch (e: Exception) {
            throw CauseException("Decryption failed: ${e.message}", e)
        }
    }
}
