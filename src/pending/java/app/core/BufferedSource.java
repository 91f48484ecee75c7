/*
 * Declares the read operations of a buffered byte source that is also a Source and a
 * ReadableByteChannel. These cover fixed-width reads, numbers, byte strings and arrays, text, byte
 * search within a range, candidate matching, peeking and skipping. Only the methods declared with
 * EOFException can report running out of input through it. request answers with a boolean, while
 * require is declared to throw.
 */
package app.core;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.ByteString;
import okio.Buffer;

public interface BufferedSource extends Source, ReadableByteChannel {
    long readNumber() throws EOFException;

    InputStream inputStream();

    int match(ByteStringList candidates);

    long writeAllTo(ByteConsumer consumer);

    ByteString readByteString(long byteCount) throws EOFException;

    boolean matchesAt(long offset, ByteString bytes);

    byte[] readByteArray() throws EOFException;

    long indexOf(byte value, long fromIndex, long toIndex);

    String readTextOrThrow(long limit) throws EOFException;

    Buffer buffer();

    String readString(Charset charset);

    BufferedSourcePeek peek();

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    boolean request(long byteCount);

    ByteString readByteString();

    void skip(long byteCount) throws EOFException;

    String readTextOrThrow() throws EOFException;

    String readRemainingText();

    void require(long byteCount) throws EOFException;
}
