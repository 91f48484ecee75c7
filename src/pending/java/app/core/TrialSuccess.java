/*
 * Successful AuthResult that carries an expiry timestamp and a trialFlag string, with value
 * equality over both.
 */
package app.core;

public final class TrialSuccess extends AuthResult {
    public final long expiryTs;
    public final String trialFlag;

    public TrialSuccess(long j, String str) {
        this.expiryTs = j;
        this.trialFlag = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrialSuccess)) {
            return false;
        }
        TrialSuccess trialSuccess = (TrialSuccess) other;
        if (this.expiryTs != trialSuccess.expiryTs) {
            return false;
        }
        if (!Checks.areEqual(this.trialFlag, trialSuccess.trialFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.expiryTs;
        // Folds the long the way Long.hashCode does, XOR-ing its high and low halves, then
        // multiplies by 31 and adds trialFlag's hash. Example: expiryTs 1 gives 31 plus that hash.
        return this.trialFlag.hashCode() + (((int) (j ^ (j >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        // trialFlag is printed under the label isTrial inside Success(...).
        return BuilderTextTail.finishWithString(new StringBuilder("Success(expiryTs=").append(this.expiryTs).append(", isTrial="), this.trialFlag, ')');
    }
}
