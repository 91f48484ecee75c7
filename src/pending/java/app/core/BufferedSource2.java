/*
 * Reads one double-quoted string from a BufferedByteSource and supplies its decoded bytes through
 * the ByteSource read method. The first read skips whitespace and consumes the opening quote. Each
 * read then copies plain runs straight to the sink and decodes backslash escapes, including
 * backslash-u escapes and surrogate pairs. started and finished carry this progress between calls,
 * and reading stops for good at the closing quote, at end of input, or when no opening quote is
 * found.
 */
package app.core;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;
import okio.ByteString;

public final class BufferedSource2 implements ByteSource {

    public static final QuotedStringSourceCompanion Companion = new QuotedStringSourceCompanion();
    /**
     * These are the two bytes that end a plain run: the branch at the end of a run treats one as
     * the closing quote and the other as the start of an escape.
     */
    public static final ByteString stopBytes = new ByteString(Arrays.copyOf(new byte[]{34, 92}, 2));
    public final BufferedByteSource source;
    /**
     * Once set, every later read returns -1 without touching the source.
     */
    public boolean finished;
    public boolean started;

    public BufferedSource2(BufferedByteSource buffered) {
        source = buffered;
    }

    @Override
    public final void close() throws IOException {
        source.close();
    }

    /**
     * Peeks at four buffered bytes as hex digits and consumes them only if all four are valid.
     * With fewer than four bytes, or any non-hex digit, it returns null and leaves the source as
     * it was.
     */
    public final Integer readHex4() throws EOFException {
        BufferedByteSource buffered = source;
        if (!buffered.request(4L)) {
            return null;
        }
        int i = 0;
        long j = 0;
        while (j < 4) {
            char ch = (char) buffered.buffer().getByte(j);
            // Maps 0-9, a-f and A-F to 0-15 and anything else to -1; for example, 'F' gives 15 and
            // 'g' gives -1.
            int digit = (48 > ch || ch >= 58) ? (97 > ch || ch >= 103) ? (65 > ch || ch >= 71) ? -1 : (ch - 'A') + 10 : (ch - 'a') + 10 : ch - '0';
            if (digit < 0) {
                return null;
            }
            // Shifts in one nibble per digit: 00e9 gives 0, 0, 14, then 233.
            i = (i << 4) | digit;
            j = 1 + j;
        }
        buffered.skip(4L);
        return Integer.valueOf(i);
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            if (byteCount == 0) {
                return 0L;
            }
            if (finished) {
                return -1L;
            }
            BufferedByteSource buffered = source;
            if (!started) {
                // Skip leading whitespace, then expect the opening quote.
                while (buffered.request(1L)) {
                    char ch = (char) buffered.buffer().getByte(0L);
                    if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                        break;
                    }
                    buffered.skip(1L);
                }
                // If input ends, or holds anything but a quote after the whitespace, the stream
                // ends with -1.
                if (!buffered.request(1L) || buffered.buffer().getByte(0L) != 34) {
                    finished = true;
                    return -1L;
                }
                buffered.skip(1L);
                started = true;
            }
            long j = 0;
            while (j < byteCount) {
                if (!buffered.request(1L)) {
                    finished = true;
                    break;
                }
                long stopIndex = buffered.buffer().indexOfElement(stopBytes);
                // A stop byte at the head gives 0, no stop byte in the buffer gives the whole
                // buffer, and otherwise it gives the bytes before the stop byte; for example, abc
                // followed by a quote gives 3.
                long runLength = stopIndex != 0 ? stopIndex == -1 ? buffered.buffer().size : stopIndex : 0L;
                if (runLength > 0) {
                    long toCopy = Math.min(runLength, byteCount - j);
                    sink.getClass();
                    long bytesRead;
                    for (long remaining = toCopy; remaining > 0; remaining -= bytesRead) {
                        bytesRead = buffered.read(sink, remaining);
                        if (bytesRead == -1) {
                            throw new EOFException();
                        }
                    }
                    j += toCopy;
                } else {
                    if (buffered.buffer().getByte(0L) == 34) {
                        buffered.skip(1L);
                        finished = true;
                        break;
                    }
                    // An escape can expand to several UTF-8 bytes. With under four bytes of room
                    // left and output already written, the escape waits for the next call; the
                    // first escape of a call is decoded regardless, so each call moves forward.
                    if (byteCount - j < 4 && j > 0) {
                        break;
                    }
                    buffered.skip(1L);
                    // A backslash at end of input ends the stream.
                    if (!buffered.request(1L)) {
                        finished = true;
                    } else {
                        long start = sink.size;
                        byte readByte = buffered.readByte();
                        char escape = (char) readByte;
                        if (escape == 'n') {
                            sink.writeByte(10);
                        } else if (escape == 't') {
                            sink.writeByte(9);
                        } else if (escape == 'r') {
                            sink.writeByte(13);
                        } else if (escape == 'b') {
                            sink.writeByte(8);
                        } else if (escape == 'f') {
                            sink.writeByte(12);
                        } else if (escape == 'u') {
                            Integer high = readHex4();
                            if (high == null) {
                                // A malformed backslash-u escape writes U+FFFD; readHex4 consumed
                                // nothing, so the following characters are read again as plain
                                // text.
                                sink.writeCodePoint(65533);
                            } else {
                                int codePoint = high.intValue();
                                if (new IntSpan(0xd800, 0xdbff, 1).contains(codePoint)) {
                                    // A high surrogate must be followed by an escaped low surrogate.
                                    Integer low;
                                    if (buffered.request(2L) && buffered.buffer().getByte(0L) == 92 && buffered.buffer().getByte(1L) == 117) {
                                        buffered.skip(2L);
                                        low = readHex4();
                                    } else {
                                        low = null;
                                    }
                                    if (low == null || !new IntSpan(0xdc00, 0xdfff, 1).contains(low.intValue())) {
                                        // A high surrogate without a valid low one becomes U+FFFD.
                                        codePoint = 65533;
                                    } else {
                                        // Example: d83d and de00 give (0xde00 - 0xdc00) + ((0xd83d
                                        // - 0xd800) << 10) + 0x10000 = 0x1f600.
                                        codePoint = ((low.intValue() - 56320) + ((codePoint - 55296) << 10)) + 65536;
                                    }
                                } else if (new IntSpan(0xdc00, 0xdfff, 1).contains(codePoint)) {
                                    codePoint = 65533;
                                }
                                sink.writeCodePoint(codePoint);
                            }
                        } else {
                            // Any other escaped byte, such as a quote or backslash, is written as
                            // itself.
                            sink.writeByte(readByte);
                        }
                        // Counts the bytes the escape actually wrote, which need not be one.
                        j += sink.size - start;
                    }
                }
            }
            // A call that writes nothing reports -1; for an empty quoted string, the first call
            // consumes both quotes and returns -1.
            if (j > 0) {
                return j;
            }
            return -1L;
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, checked ones included, even though read declares no
            // checked exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IoTimeout timeout() {
        return source.timeout();
    }

    // Rethrows checked exceptions from read without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
