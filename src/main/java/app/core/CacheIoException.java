/*
 * An IOException subclass that carries only a message string, which is passed unchanged to
 * IOException.
 */
package app.core;

import java.io.IOException;

public final class CacheIoException extends IOException {
    public CacheIoException(String str) {
        super(str);
    }
}
