/*
 * Immutable value record for a saved account. The constructor sets nine public final fields once,
 * equals and hashCode both cover all of them, and toString prints them all. Because equals and
 * hashCode use the same fields, two records built from identical arguments compare equal and hash
 * alike, so they can serve as keys in hash-based collections.
 */
package app.core;

/**
 * Saved account entry shown in the UI.
 */
public final class AccountInfo {
    public final String id;
    public final String username;
    public final String password;
    public final String macAddress;
    public final String serverUrl;
    public final String serverName;
    public final String displayName;
    /**
     * Both timestamps take part in equality, so a copy with a refreshed lastUsedMs no longer
     * equals the earlier record.
     */
    public final long lastUsedMs;
    public final long createdAtMs;

    public AccountInfo(String id, String username, String password, String macAddress, String serverUrl, String serverName, String displayName, long lastUsedMs, long createdAtMs) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.macAddress = macAddress;
        this.serverUrl = serverUrl;
        this.serverName = serverName;
        this.displayName = displayName;
        this.lastUsedMs = lastUsedMs;
        this.createdAtMs = createdAtMs;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuit; otherwise the fields are compared in declaration order and the
        // first mismatch returns false.
        if(this == other) {
            return true;
        }
        if(!(other instanceof AccountInfo)) {
            return false;
        }
        if(!Equality.areEqual(this.id, ((AccountInfo)other).id)) {
            return false;
        }
        if(!Equality.areEqual(this.username, ((AccountInfo)other).username)) {
            return false;
        }
        if(!Equality.areEqual(this.password, ((AccountInfo)other).password)) {
            return false;
        }
        if(!Equality.areEqual(this.macAddress, ((AccountInfo)other).macAddress)) {
            return false;
        }
        if(!Equality.areEqual(this.serverUrl, ((AccountInfo)other).serverUrl)) {
            return false;
        }
        if(!Equality.areEqual(this.serverName, ((AccountInfo)other).serverName)) {
            return false;
        }
        if(!Equality.areEqual(this.displayName, ((AccountInfo)other).displayName)) {
            return false;
        }
        if(this.lastUsedMs != ((AccountInfo)other).lastUsedMs) {
            return false;
        }
        return this.createdAtMs == ((AccountInfo)other).createdAtMs;
    }

    @Override
    public int hashCode() {
        // Starts from the hash of id times 31, then folds in the other six strings in declaration
        // order through combineHash with multiplier 31. This dereferences id directly, so it
        // requires a non-null id.
        int hash = ErrorMessages.combineHash(ErrorMessages.combineHash(ErrorMessages.combineHash(ErrorMessages.combineHash(ErrorMessages.combineHash(ErrorMessages.combineHash(this.id.hashCode() * 0x1F, 0x1F, this.username), 0x1F, this.password), 0x1F, this.macAddress), 0x1F, this.serverUrl), 0x1F, this.serverName), 0x1F, this.displayName);
        // Each long is reduced to an int by xoring its high and low halves, e.g. 0x100000002 gives
        // 1 ^ 2 = 3, then folded in with the same multiplier.
        return (hash + ((int)(this.lastUsedMs ^ this.lastUsedMs >>> 0x20))) * 0x1F + ((int)(this.createdAtMs ^ this.createdAtMs >>> 0x20));
    }

    @Override
    public String toString() {
        // Lists all nine fields as name=value pairs separated by commas, in declaration order.
        StringBuilder builder = new StringBuilder("UiSavedAccount(id=");
        builder.append(this.id);
        builder.append(", username=");
        builder.append(this.username);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", macAddress=");
        builder.append(this.macAddress);
        builder.append(", serverUrl=");
        builder.append(this.serverUrl);
        builder.append(", serverName=");
        builder.append(this.serverName);
        builder.append(", displayName=");
        builder.append(this.displayName);
        builder.append(", lastUsedMs=");
        builder.append(this.lastUsedMs);
        builder.append(", createdAtMs=");
        return StringBuilderUtils.appendLongChar(builder, this.createdAtMs, ')');
    }
}
