/*
 * Immutable outcome of a challenge: a status, an optional message and whether to block, with value
 * equality over all three fields.
 */
package app.core;

public final class ExecuteChallengeResult {
    public final ExecuteChallengeStatus status;

    public final String message;

    public final boolean shouldBlock;

    public ExecuteChallengeResult(ExecuteChallengeStatus status, String message, boolean shouldBlock) {
        this.status = status;
        this.message = message;
        this.shouldBlock = shouldBlock;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExecuteChallengeResult)) {
            return false;
        }
        ExecuteChallengeResult executeChallengeResult = (ExecuteChallengeResult) object;
        // status is compared with ==, by reference, while message goes through
        // ObjectsUtil.areEqual.
        return this.status == executeChallengeResult.status && ObjectsUtil.areEqual(this.message, executeChallengeResult.message) && this.shouldBlock == executeChallengeResult.shouldBlock;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; they are added
        // to the combined hash of status and message.
        return ErrorMessages.combineHash(this.status.hashCode() * 31, 31, this.message) + (this.shouldBlock ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The printed name is ChallengeResult, not the class name.
        StringBuilder sb = new StringBuilder("ChallengeResult(status=");
        sb.append(this.status);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", shouldBlock=");
        return ComposeHelpers2.appendAndClose(sb, this.shouldBlock, ')');
    }
}
