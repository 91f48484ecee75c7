/*
 * Sends a request body from either a file or an in-memory ByteString. The length is the file's
 * size or the ByteString's size, and the media type is returned unchanged either way. Writing
 * streams the file through a StreamSource or writes the ByteString in one call.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.logging.Logger;
import okio.ByteString;

/**
 * Request body backed by a File when kind is 0, or by a ByteString for any other kind. The
 * content cast depends on this pairing.
 */
public final class FileOrSourceRequestBody extends RequestBody {
    public final MediaType mediaType;
    public final Object content;
    public final int kind;

    public FileOrSourceRequestBody(MediaType mediaType, Object content, int kind) {
        this.kind = kind;
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public final long contentLength() {
        switch (this.kind) {
            case 0:
                // File.length() gives 0 when the file doesn't exist; writeTo then fails with
                // FileNotFoundException when opening it.
                return ((File) this.content).length();
            default:
                return ((ByteString) this.content).size();
        }
    }

    @Override
    public final MediaType contentType() {
        switch (this.kind) {
            case 0:
                return this.mediaType;
            default:
                return this.mediaType;
        }
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws FileNotFoundException {
        int kind = this.kind;
        Object content = this.content;
        switch (kind) {
            case 0:
                File file = (File) content;
                Logger logger = IoLogging.logger;
                // A new FileInputStream is opened on each write, so the body can be written more
                // than once.
                StreamSource source = new StreamSource(1, new FileInputStream(file), Timeouts.none);
                try {
                    bufferedSink.writeAll(source);
                } catch (Throwable e) {
                    // Rethrows after closing the source.
                    try {
                        throw e;
                    } finally {
                        CoroutineBuildersKt.closeFinally(source, e);
                    }
                }
                // On the success path the source is closed here, so it is closed whether writeAll
                // succeeds or throws.
                source.close();
                return;
            default:
                bufferedSink.write((ByteString) content);
                return;
        }
    }
}
