/*
 * Forwards to a delegate sink, but turns each IOException from write, flush or close into a call
 * to onError instead of throwing it, and sets failed.
 */
package app.core;

import java.io.IOException;
import okio.ForwardingSink;
import okio.Buffer;

public final class ErrorHandlingSink extends ForwardingSink {
    public boolean failed;
    public final UiActionLambda onError;

    public ErrorHandlingSink(ByteSink delegate, UiActionLambda onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        if (this.failed) {
            // After a failure, written bytes are discarded by skipping them from the source, so
            // the caller's buffer still drains as if they had been written.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e2) {
            this.failed = true;
            this.onError.invoke(e2);
        }
    }

    @Override
    public void flush() {
        // Flush and close still reach the delegate after a failure; each new IOException calls
        // onError again.
        try {
            super.flush();
        } catch (IOException e2) {
            this.failed = true;
            this.onError.invoke(e2);
        }
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e2) {
            this.failed = true;
            this.onError.invoke(e2);
        }
    }
}
