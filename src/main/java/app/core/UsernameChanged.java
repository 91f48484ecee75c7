/*
 * Login event carrying a new username, with value-based equals, hashCode and toString, so two
 * events with the same username compare equal.
 */
package app.core;

public final class UsernameChanged extends LoginEvent {
    public final String username;

    public UsernameChanged(String username) {
        this.username = username;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsernameChanged)) {
            return false;
        }
        if (!Checks.areEqual(this.username, ((UsernameChanged) obj).username)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the username, matching equals, so equal events always hash
        // alike.
        return this.username.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombiner.appendAndClose(new StringBuilder("UsernameChanged(username="), this.username, ')');
    }
}
