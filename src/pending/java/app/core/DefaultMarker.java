/*
 * Single shared AuthResult instance with no state of its own.
 */
package app.core;

public final class DefaultMarker extends AuthResult {
    public static final DefaultMarker INSTANCE = new DefaultMarker();
}
