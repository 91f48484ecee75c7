/*
 * A Reader over a BufferedByteSource that builds its InputStreamReader only on the first read,
 * choosing the charset through SourceUtil.charsetOrDefault with the constructor's charset as the
 * fallback argument. Once closed, every read fails with an IOException. close goes to the built
 * reader if one exists and to the source otherwise.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import kotlin.Unit;

public final class LazyCharsetReader extends Reader {
    public final BufferedByteSource source;
    public final Charset charset;
    public boolean closed;
    public InputStreamReader reader;

    public LazyCharsetReader(BufferedByteSource source, Charset charset) {
        this.source = source;
        this.charset = charset;
    }


    @Override
    public void close() throws IOException {
        this.closed = true;

        InputStreamReader reader = this.reader;
        Unit u = null;
        if (reader != null) {
            reader.close();
            u = UnitValue.INSTANCE;
        }

        // u stays null only when no reader was built, so in that case the source is closed
        // directly.
        if (u == null) {
            this.source.close();
        }
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        if (this.closed) {
            throw new IOException("Stream closed");
        }

        InputStreamReader reader = this.reader;
        // The reader is built once and cached, and later reads reuse it.
        if (reader == null) {
            BufferedByteSource source = this.source;

            InputStream is = source.inputStream();

            Charset charset = SourceUtil.charsetOrDefault(source, this.charset);

            InputStreamReader lStreamReader = new InputStreamReader(is, charset);

            this.reader = reader = lStreamReader;
        }

        return reader.read(buffer, offset, length);
    }
}
