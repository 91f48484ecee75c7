package app.core;

import app.core.dp;

public abstract class Base642 {
    public static final byte[] STANDARD_ALPHABET_BYTES;

    static {
        Base64Encoder base64Encoder = new Base64Encoder("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(dp.o));
        base64Encoder.text = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        // Holds the encoder's bytes for the standard alphabet, which ends in '+' and '/'.
        STANDARD_ALPHABET_BYTES = base64Encoder.data;
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(dp.o);
    }
}
