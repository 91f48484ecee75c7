/*
 * Unchecked wrapper that carries an IOException as its cause and also in two fields.
 */
package app.core;

import java.io.IOException;

public final class IoRuntimeException extends RuntimeException {
    public final IOException cause;
    /**
     * Unlike cause, this field is not final and can be reassigned after construction.
     */
    public IOException ioException;

    public IoRuntimeException(IOException iOException) {
        super(iOException);
        this.cause = iOException;
        this.ioException = iOException;
    }
}
