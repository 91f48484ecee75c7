/*
 * IOException that carries a message and a cause, nothing more.
 */
package app.core;

import java.io.IOException;

public final class WrappedIoException extends IOException {
    public WrappedIoException(String message, Throwable cause) {
        super(message, cause);
    }
}
