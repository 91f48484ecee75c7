/*
 * Contract for a value serializer: it supplies a default value, reads a value from a file stream
 * and writes one to an output stream.
 */
package app.core;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public interface DataSerializer {
    Object getDefaultValue();

    Object readFrom(FileInputStream fileInputStream) throws WrappedIoException;

    void writeTo2(Object obj, OutputStream target) throws IOException;
}
