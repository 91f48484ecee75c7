/*
 * Reads an entire InputStream into one byte array. toByteArray fills a deque with growing chunks
 * until the stream ends. assembleChunks then copies those chunks into a single array of the exact
 * length read. The total is capped at 2147483639 bytes.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class InputStreamBytes {
    static {
        new ByteStreamsHelper();
    }

    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        // Calling getClass throws NullPointerException at once for a null stream.
        inputStream.getClass();
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // Evaluates to 128, because highestOneBit(0) is 0 and the max picks 128. Chunks then grow
        // 128, 512, 2048, 8192, 16384 and so on.
        int chunkSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (total < 2147483639) {
            int chunkLength = Math.min(chunkSize, 2147483639 - total);
            byte[] bArr = new byte[chunkLength];
            arrayDeque.add(bArr);
            int offset = 0;
            while (offset < chunkLength) {
                int read = inputStream.read(bArr, offset, chunkLength - offset);
                if (read == -1) {
                    return assembleChunks(arrayDeque, total);
                }
                offset += read;
                total += read;
            }
            // Grow chunks quickly while small, then double
            chunkSize = ResultUtils.toIntSaturated((long) chunkSize * (chunkSize < 4096 ? 4 : 2));
        }
        // At the cap, reading one extra byte decides whether the stream really ended there.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return assembleChunks(arrayDeque, 2147483639);
    }

    public static byte[] assembleChunks(ArrayDeque arrayDeque, int i2) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] bArr = (byte[]) arrayDeque.remove();
        // Returns the first chunk itself when it holds exactly all the bytes. An empty stream
        // gives copyOf(chunk, 0), which is an empty array.
        if (bArr.length == i2) {
            return bArr;
        }
        // A negative length means the bytes all fit in the first chunk, so the loop is skipped.
        int length = i2 - bArr.length;
        byte[] bArrCopyOf = Arrays.copyOf(bArr, i2);
        while (length > 0) {
            byte[] bArr2 = (byte[]) arrayDeque.remove();
            int count = Math.min(length, bArr2.length);
            System.arraycopy(bArr2, 0, bArrCopyOf, i2 - length, count);
            length -= count;
        }
        return bArrCopyOf;
    }
}
