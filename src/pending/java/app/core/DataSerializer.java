package app.core;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads and writes one stored value; getDefaultValue supplies the value used when nothing is
 * stored.
 */
public interface DataSerializer {
    Object getDefaultValue();

    Object readFrom(FileInputStream fileInputStream) throws WrappedIoException;

    void writeTo2(Object obj, OutputTarget target) throws IOException;
}
