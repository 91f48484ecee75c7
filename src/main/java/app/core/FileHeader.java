/*
 * Fixed 24-byte file header stored through Data streams, which are big-endian. The layout is int
 * sizeBytes, int createdMs, long flags, long versionCode. read and write use the same field order,
 * so a written header reads back equal.
 */
package app.core;

import java.util.Objects;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileHeader {
    public final int sizeBytes;
    public final int createdMs;
    public final long flags;
    public final long versionCode;

    /**
     * Parameter order differs from the file order: flags comes first here but third in the file.
     */
    public FileHeader(long flags, int sizeBytes, int createdMs, long versionCode) {
        this.sizeBytes = sizeBytes;
        this.createdMs = createdMs;
        this.flags = flags;
        this.versionCode = versionCode;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other == null || !(other instanceof FileHeader) ? false : this.createdMs == ((FileHeader)other).createdMs && this.flags == ((FileHeader)other).flags && this.sizeBytes == ((FileHeader)other).sizeBytes && this.versionCode == ((FileHeader)other).versionCode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.createdMs, this.flags, this.sizeBytes, this.versionCode});
    }

    public static FileHeader read(File file) throws IOException {
        try(DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
            int sizeBytes = stream.readInt();
            int createdMs = stream.readInt();
            // Java evaluates arguments left to right, so the first readLong yields flags and the
            // second yields versionCode. A file shorter than 24 bytes makes a read throw
            // EOFException.
            return new FileHeader(stream.readLong(), sizeBytes, createdMs, stream.readLong());
        }
    }

    public void write(File file) throws IOException {
        // The delete result is ignored; FileOutputStream then creates or truncates the file before
        // the 24 bytes are written.
        file.delete();
        try(DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
            stream.writeInt(this.sizeBytes);
            stream.writeInt(this.createdMs);
            stream.writeLong(this.flags);
            stream.writeLong(this.versionCode);
        }
    }
}
