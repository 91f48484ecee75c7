/*
 * Abstract HTTP request body. Subclasses supply its length, content type and how it is written to
 * a BufferedOutput, and may report duplex or one-shot use. The static create overloads accept the
 * media type first or last. They route strings to fromString, byte arrays to fromBytes or
 * fromBytesDefault, and files or byte sequences to StreamedRequestBody.
 */
package app.core;

import java.io.File;
import java.io.FileNotFoundException;

public abstract class RequestBody {
    public static final RequestBodyCompanion Companion = new RequestBodyCompanion();

    public static final RequestBody create(String str, MimeType mimeType) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        return RequestBodyCompanion.fromString(str, mimeType);
    }

    /**
     * Both contentLength and writeTo declare FileNotFoundException, so callers must handle it for
     * every body, including in-memory ones.
     */
    public abstract long contentLength() throws FileNotFoundException;

    public abstract MimeType contentType();

    /**
     * Subclasses override isDuplex and isOneShot to claim two-way streaming or single use; the
     * base claims neither.
     */
    public boolean isDuplex() {
        return false;
    }

    public boolean isOneShot() {
        return false;
    }

    public abstract void writeTo(BufferedOutput sink) throws FileNotFoundException;

    public static final RequestBody create(byte[] bArr) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        // The masks 7, 6 and 4 differ only in their low bits. Bit 1 is cleared once a type is
        // passed and bit 2 once an offset is passed. Bit 4 stays set because no count is ever
        // passed, so the set bits mark the arguments each overload leaves out.
        return RequestBodyCompanion.fromBytesDefault(companion, bArr, null, 0, 7);
    }

    public static final RequestBody create(byte[] bArr, MimeType mimeType) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        return RequestBodyCompanion.fromBytesDefault(companion, bArr, mimeType, 0, 6);
    }

    public static final RequestBody create(byte[] bArr, MimeType mimeType, int i) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        return RequestBodyCompanion.fromBytesDefault(companion, bArr, mimeType, i, 4);
    }

    /**
     * The four-argument forms pass offset and count straight to fromBytes.
     */
    public static final RequestBody create(byte[] bArr, MimeType mimeType, int i, int i2) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        return RequestBodyCompanion.fromBytes(mimeType, bArr, i, i2);
    }

    public static final RequestBody create(ByteSequence content, MimeType mimeType) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        // Both byte-sequence overloads build kind 1 of StreamedRequestBody and both file overloads
        // build kind 0, so argument order does not change the result.
        return new StreamedRequestBody(mimeType, content, 1);
    }

    public static final RequestBody create(MimeType mimeType, ByteSequence content) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        return new StreamedRequestBody(mimeType, content, 1);
    }

    public static final RequestBody create(MimeType mimeType, File file) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        return new StreamedRequestBody(mimeType, file, 0);
    }

    public static final RequestBody create(File file, MimeType mimeType) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        return new StreamedRequestBody(mimeType, file, 0);
    }

    public static final RequestBody create(MimeType mimeType, String str) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        return RequestBodyCompanion.fromString(str, mimeType);
    }

    public static final RequestBody create(MimeType mimeType, byte[] bArr) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        // Takes the whole array, so a 20-byte array gives fromBytes(type, array, 0, 20). A null
        // array fails on bArr.length.
        return RequestBodyCompanion.fromBytes(mimeType, bArr, 0, bArr.length);
    }

    public static final RequestBody create(MimeType mimeType, byte[] bArr, int i) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        // For example, a 10-byte array with offset 4 gives a count of 6.
        int length = bArr.length - i;
        // The count passed is the rest of the array from the offset.
        return RequestBodyCompanion.fromBytes(mimeType, bArr, i, length);
    }

    public static final RequestBody create(MimeType mimeType, byte[] bArr, int i, int i2) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        return RequestBodyCompanion.fromBytes(mimeType, bArr, i, i2);
    }
}
