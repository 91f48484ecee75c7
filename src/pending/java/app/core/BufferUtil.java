/*
 * Byte-level helpers over a BufferedSource whose data sits in a circular list of segments starting
 * at head. select matches the buffered bytes against the trie in Options without moving any read
 * position. readUtf8Line decodes one line once its newline offset is known. HEX_DIGITS holds the
 * ASCII bytes of the lowercase hex digits, indexed 0 to 15.
 */
package app.core;

import java.io.EOFException;
import kotlin.text.Charsets;

public abstract class BufferUtil {
    public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(Charsets.UTF_8);

    // Walks the trie of the options against the buffered bytes and returns the index of the matching option.
    public static final int select(BufferedSource bufferedSource, Options options, boolean truncated) {
        // Return codes: an option index on a match, or -1 when nothing matches. When truncated is
        // true and the buffer ends before a decision, the result is -2. An empty buffer gives -2
        // or -1 by the same rule.
        Segment head = bufferedSource.head;
        if (head == null) {
            return truncated ? -2 : -1;
        }
        byte[] data = head.data;
        int pos = head.pos;
        int limit = head.limit;
        // Each node starts with two ints: scanOrSelect, then the option that ends here or -1 if
        // none. A value of -n means n bytes that must match in order, followed by one next step. A
        // value of n means n candidate bytes followed by n next steps in the same order. A step of
        // 0 or more is the chosen option, and a negative step jumps to position -step.
        int[] trie = options.trie;
        Segment segment = head;
        int prefixIndex = -1;
        int triePos = 0;
        navigate:
        while (true) {
            int scanOrSelect = trie[triePos];
            int possiblePrefixIndex = trie[triePos + 1];
            triePos += 2;
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            if (segment == null) {
                break;
            }
            int nextPos;
            int nextStep;
            if (scanOrSelect < 0) {
                int trieLimit = (scanOrSelect * -1) + triePos;
                while (true) {
                    nextPos = pos + 1;
                    // Masking with 255 turns the signed byte into 0..255 so it can equal a trie
                    // entry.
                    int value = data[pos] & 255;
                    int nextTriePos = triePos + 1;
                    if (value != trie[triePos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTriePos == trieLimit;
                    if (nextPos == limit) {
                        segment = segment.next;
                        nextPos = segment.pos;
                        data = segment.data;
                        limit = segment.limit;
                        // Wrapping back to head means every buffered byte was read. A scan cut
                        // short ends the walk, while a finished scan still applies its next step.
                        if (segment == head) {
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                nextPos = pos + 1;
                int value = data[pos] & 255;
                // Example: trie [2, -1, 97, 98, 0, 1] is one select node. Byte 98 fails at
                // position 2, matches at 3 and returns trie[5] = 1. Byte 99 reaches selectLimit 4
                // and returns -1.
                int selectLimit = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectLimit) {
                        return prefixIndex;
                    }
                    if (value == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        return truncated ? -2 : prefixIndex;
    }

    /**
     * newline is the offset of the LF byte. For ab\r\n, newline is 3 and byte 2 is 13, so ab is
     * read and two bytes are skipped. For ab\n, newline is 2 and one byte is skipped. An
     * EOFException is rethrown unchecked as IllegalStateException.
     */
    public static final String readUtf8Line(BufferedSource bufferedSource, long newline) {
        try {
            if (newline > 0) {
                long index = newline - 1;
                if (bufferedSource.getByte(index) == 13) {
                    String line = bufferedSource.readString(index, Charsets.UTF_8);
                    bufferedSource.skip(2L);
                    return line;
                }
            }
            String line = bufferedSource.readString(newline, Charsets.UTF_8);
            bufferedSource.skip(1L);
            return line;
        } catch (EOFException e) {
            throw new IllegalStateException(e);
        }
    }


}
