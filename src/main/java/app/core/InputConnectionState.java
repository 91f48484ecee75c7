/*
 * Holds one public, nullable Float that starts out null.
 */
package app.core;

public final class InputConnectionState {
    public Float velocityTrackerAddPointsFix;
}
