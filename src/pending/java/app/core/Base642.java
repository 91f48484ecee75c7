/*
 * Builds an okio ByteString from the standard Base64 alphabet once, when the class loads, and
 * exposes its byte array as STANDARD_ALPHABET_BYTES.
 */
package app.core;

import app.core.dp;
import okio.ByteString;

public abstract class Base642 {
    public static final byte[] STANDARD_ALPHABET_BYTES;

    static {
        ByteString base64Encoder = new ByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(dp.o));
        base64Encoder.text = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        STANDARD_ALPHABET_BYTES = base64Encoder.data;
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(dp.o);
    }
}
