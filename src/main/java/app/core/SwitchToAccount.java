/*
 * Login event asking to switch to the given AccountInfo. Equality and hashCode depend only on
 * account, so events for the same account are interchangeable as set members or map keys.
 */
package app.core;

public final class SwitchToAccount extends LoginEvent {
    public final AccountInfo account;

    public SwitchToAccount(AccountInfo account) {
        this.account = account;
    }

    @Override
    public final int hashCode() {
        return this.account.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SwitchToAccount)) {
            return false;
        }
        return ObjectsUtil.equal(this.account, ((SwitchToAccount) other).account);
    }

    @Override
    public final String toString() {
        return "SwitchToAccount(account=" + this.account + ")";
    }
}
