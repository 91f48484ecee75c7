/*
 * Immutable value holding three security flags, compared, hashed and printed field by field.
 */
package app.core;

public final class SecurityCheckResult {
    private final boolean isRooted;
    private final boolean isDebuggerAttached;
    private final boolean isSafe;

    public SecurityCheckResult(boolean isRooted, boolean isDebuggerAttached, boolean isSafe) {
        this.isRooted = isRooted;
        this.isDebuggerAttached = isDebuggerAttached;
        this.isSafe = isSafe;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits; otherwise every flag must match, so equals agrees with
        // hashCode.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SecurityCheckResult)) {
            return false;
        }
        SecurityCheckResult result = (SecurityCheckResult) other;
        if (isRooted != result.isRooted) {
            return false;
        }
        if (isDebuggerAttached != result.isDebuggerAttached) {
            return false;
        }
        return isSafe == result.isSafe;
    }

    @Override
    public final int hashCode() {
        // Each flag maps to 1231 or 1237 as Boolean.hashCode does, folded with 31; all false gives
        // (1237*31+1237)*31+1237 = 1228341, so equal results hash equally.
        return ((isRooted ? 1231 : 1237) * 31 + (isDebuggerAttached ? 1231 : 1237)) * 31 + (isSafe ? 1231 : 1237);
    }

    public final boolean isDebuggerAttached() {
        return isDebuggerAttached;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendWithSuffix(new StringBuilder("SecurityCheckResult(isRooted=").append(isRooted)
                .append(", isDebuggerAttached=").append(isDebuggerAttached).append(", isSafe="), isSafe, ')');
    }
}
