/*
 * Reads primitive values from a wrapped stream in either byte order, chosen on each call by the
 * public byteOrder field, and counts the bytes consumed in position. Multi-byte integers are built
 * by hand from single-byte reads, so the order can change between any two reads. readFloat and
 * readDouble reuse readInt and readLong, so they honour byteOrder and position. readUTF routes
 * back through this object. Single-byte, char and boolean reads are passed to DataInputStream, so
 * they ignore byteOrder. Mark, reset and skipBytes throw UnsupportedOperationException, so
 * skipFully is the way to skip.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class EndianDataInput extends InputStream implements DataInput {
    /**
     * Scratch space for skipFully when the underlying stream will not skip; it is allocated the
     * first time it is needed and reused after that.
     */
    public byte[] skipBuffer;
    public final DataInputStream input;
    /**
     * Total byte count when it is known: the array size for the byte-array constructor, or the
     * source's value when wrapping another EndianDataInput; otherwise -1.
     */
    public int length;
    /**
     * Bytes consumed through this wrapper. Each fixed-size read adds its size before it reads, so
     * a read that hits end of stream has already been counted.
     */
    public int position;
    /**
     * Checked on every multi-byte integer read and may be changed between reads; it starts as
     * BIG_ENDIAN. ByteOrder has only two instances, so the "Invalid byte order" branches are
     * reached only when this field is null.
     */
    public ByteOrder byteOrder;

    public EndianDataInput(InputStream inputStream, int i) {
        this.input = new DataInputStream(inputStream);
        if (this.input.markSupported()) {
            this.input.mark(0);
        }
        this.position = 0;
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        this.length = inputStream instanceof EndianDataInput ? ((EndianDataInput) inputStream).length : -1;
    }

    public EndianDataInput(InputStream inputStream) {
        this(inputStream, 0);
    }

    public EndianDataInput(byte[] bArr) {
        this(new ByteArrayInputStream(bArr), 0);
        // Set after the delegated constructor, which leaves length at -1 for a plain
        // ByteArrayInputStream.
        this.length = bArr.length;
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return this.input.available();
    }

    /**
     * Consumes exactly i bytes or throws EOFException. skip may return 0 before the end, so a
     * round that skips nothing falls back to reading into the scratch buffer, at most 8192 bytes
     * at a time. For example, skipping 10000 bytes on a stream that never skips reads 8192 bytes
     * and then 1808. position is updated once, at the end, so a failed skip leaves it unchanged.
     */
    public final void
    skipFully(int i) throws IOException {
        int i2 = 0;
        while (i2 < i) {
            int i3 = i - i2;
            int skip = (int) this.input.skip(i3);
            if (skip <= 0) {
                if (this.skipBuffer == null) {
                    this.skipBuffer = new byte[8192];
                }
                int read = this.input.read(this.skipBuffer, 0, Math.min(8192, i3));
                if (read == -1) {
                    throw new EOFException("Reached EOF while skipping " + i + " bytes.");
                }
                skip = read;
            }
            i2 += skip;
        }
        this.position = i2 + this.position;
    }

    @Override // java.io.InputStream
    public final void
    mark(int i) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override // java.io.InputStream
    public final int read() throws IOException
    {
        this.position++;
        return this.input.read();
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException
    {
        int read = this.input.read(bArr, i, i2);
        this.position = read + this.position;
        return read;
    }

    @Override // java.io.DataInput
    public final boolean readBoolean() throws IOException
    {
        this.position++;
        return this.input.readBoolean();
    }

    @Override // java.io.DataInput
    public final byte readByte() throws IOException {
        this.position++;
        int read = this.input.read();
        if (read < 0) {
            throw new EOFException();
        }
        return (byte) read;
    }

    @Override // java.io.DataInput
    public final char readChar() throws IOException {
        this.position += 2;
        return this.input.readChar();
    }

    @Override // java.io.DataInput
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    @Override // java.io.DataInput
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override // java.io.DataInput
    public final void readFully(byte[] bArr) throws IOException {
        this.position += bArr.length;
        this.input.readFully(bArr);
    }

    @Override // java.io.DataInput
    public final void readFully(byte[] bArr, int i, int i2) throws IOException {
        this.position += i2;
        this.input.readFully(bArr, i, i2);
    }

    @Override // java.io.DataInput
    public final int readInt() throws IOException {
        // All four bytes are read before the order is checked. Each read returns 0-255, or -1 at
        // end of stream, so OR-ing them is negative only at end of stream. For bytes 01 02 03 04,
        // big-endian gives 0x01020304 (16909060) and little-endian gives 0x04030201 (67305985).
        this.position += 4;
        InputStream inputStream = this.input;
        int read = inputStream.read();
        int read2 = inputStream.read();
        int read3 = inputStream.read();
        int read4 = inputStream.read();
        if ((read | read2 | read3 | read4) < 0) {
            throw new EOFException();
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (read4 << 24) + (read3 << 16) + (read2 << 8) + read;
        }
        if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (read << 24) + (read2 << 16) + (read3 << 8) + read4;
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override // java.io.DataInput
    public final String readLine() {
        return null;
    }

    @Override // java.io.DataInput
    public final long readLong() throws IOException {
        this.position += 8;
        InputStream inputStream = this.input;
        int read = inputStream.read();
        int read2 = inputStream.read();
        int read3 = inputStream.read();
        int read4 = inputStream.read();
        int read5 = inputStream.read();
        int read6 = inputStream.read();
        int read7 = inputStream.read();
        int read8 = inputStream.read();
        if ((read | read2 | read3 | read4 | read5 | read6 | read7 | read8) < 0) {
            throw new EOFException();
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Each byte is widened to long before it is shifted; an int shifted by 32 or more
            // would wrap around instead of reaching the upper half.
            return ((long) read8 << 56) + ((long) read7 << 48) + ((long) read6 << 40) + ((long) read5 << 32) + ((long) read4 << 24) + ((long) read3 << 16) + ((long) read2 << 8) + read;
        }
        if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return ((long) read << 56) + ((long) read2 << 48) + ((long) read3 << 40) + ((long) read4 << 32) + ((long) read5 << 24) + ((long) read6 << 16) + ((long) read7 << 8) + read8;
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override // java.io.DataInput
    public final short readShort() throws IOException {
        // The short cast keeps the sign: bytes FF FF give -1 here but 65535 from
        // readUnsignedShort.
        this.position += 2;
        InputStream inputStream = this.input;
        int read = inputStream.read();
        int read2 = inputStream.read();
        if ((read | read2) < 0) {
            throw new EOFException();
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (short) ((read2 << 8) + read);
        }
        if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (short) ((read << 8) + read2);
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override // java.io.DataInput
    public final String readUTF() throws IOException {
        // DataInputStream.readUTF reads its two-byte length prefix through this object's
        // readUnsignedShort, and that format stores the length big-endian. The order is therefore
        // forced for the call and restored in finally, even if decoding throws. Reading through
        // this object also keeps position counting the string's bytes.
        ByteOrder order = this.byteOrder;
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        try {
            return DataInputStream.readUTF(this);
        } finally {
            this.byteOrder = order;
        }
    }

    @Override // java.io.DataInput
    public final int readUnsignedByte() throws IOException {
        this.position++;
        return this.input.readUnsignedByte();
    }

    @Override // java.io.DataInput
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        InputStream inputStream = this.input;
        int read = inputStream.read();
        int read2 = inputStream.read();
        if ((read | read2) < 0) {
            throw new EOFException();
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (read2 << 8) + read;
        }
        if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (read << 8) + read2;
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override // java.io.InputStream
    public final void reset()
    {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override // java.io.DataInput
    public final int skipBytes(int i)
    {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }
}
