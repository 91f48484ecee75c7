/*
 * Immutable record of a username, password, MAC address and timestamp, with equality, hashing and
 * toString over all four fields.
 */
package app.core;

public final class SavedCredentials {
    public final String username;
    public final String password;
    public final String macAddress;
    public final long timestamp;

    /**
     * Parameter order puts timestamp before macAddress, unlike the field order, so callers must
     * pass them in this sequence.
     */
    public SavedCredentials(String username, String password, long timestamp, String macAddress) {
        this.username = username;
        this.password = password;
        this.macAddress = macAddress;
        this.timestamp = timestamp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedCredentials)) {
            return false;
        }
        SavedCredentials savedCredentials = (SavedCredentials) obj;
        return Checks.areEqual(this.username, savedCredentials.username) && Checks.areEqual(this.password, savedCredentials.password) && Checks.areEqual(this.macAddress, savedCredentials.macAddress) && this.timestamp == savedCredentials.timestamp;
    }

    public final int hashCode() {
        // username is dereferenced directly, so a null username throws here; password and then
        // macAddress are folded in through HashCombiner.combine with multiplier 31.
        int hash = HashCombiner.combine(HashCombiner.combine(this.username.hashCode() * 31, 31, this.password), 31, this.macAddress);
        long time = this.timestamp;
        // The timestamp is folded to an int the same way Long.hashCode does it, by XOR of its high
        // and low halves.
        return hash + ((int) (time ^ (time >>> 32)));
    }

    public final String toString() {
        return StringBuilderUtils.appendLongChar(new StringBuilder("SavedCredentials(username=").append(this.username).append(", password=").append(this.password).append(", macAddress=").append(this.macAddress).append(", timestamp="), this.timestamp, ')');
    }
}
