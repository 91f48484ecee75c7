/*
 * The codes are not contiguous (0, 3, 4, 5), so ordinal and statusCode differ: VALIDATED has
 * ordinal 1 and code 3, and stored values go by the code.
 */
package app.core;

/**
 * Outcome of the server challenge. statusCode is the value saved in server_challenge_prefs
 * (validation_status), which wasRecentlyValidated compares with 3 (VALIDATED).
 */
public enum ExecuteChallengeStatus {
    NOT_REQUIRED(0),
    VALIDATED(3),
    FAILED(4),
    ERROR(5);

    public final int statusCode;

    ExecuteChallengeStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}
