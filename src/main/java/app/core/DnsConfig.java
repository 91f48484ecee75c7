/*
 * Immutable DNS setting made of a lookup provider and primary and secondary server strings,
 * compared, hashed and printed by all three.
 */
package app.core;

public final class DnsConfig {
    public final LookupStrategy provider;
    public final String primary;
    public final String secondary;

    public DnsConfig(LookupStrategy lookupStrategy, String str, String str2) {
        this.provider = lookupStrategy;
        this.primary = str;
        this.secondary = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DnsConfig)) {
            return false;
        }
        DnsConfig dnsConfig = (DnsConfig) obj;
        if (this.provider != dnsConfig.provider) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.primary, dnsConfig.primary)) {
            return false;
        }
        return EqualityUtils.areEqual(this.secondary, dnsConfig.secondary);
    }

    /**
     * The provider's hashCode is called directly, so a null provider cannot be hashed. A null
     * secondary adds 0, as it does for a config that has only a primary.
     */
    @Override
    public final int hashCode() {
        int hash = StringHelpers.addHash(this.provider.hashCode() * 31, 31, this.primary);
        String str = this.secondary;
        return hash + (str == null ? 0 : str.hashCode());
    }

    /**
     * Appends the secondary and the closing parenthesis last, giving DnsConfig(provider=…,
     * primary=…, secondary=…).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DnsConfig(provider=");
        sb.append(this.provider);
        sb.append(", primary=");
        sb.append(this.primary);
        sb.append(", secondary=");
        return StringHelpers.finish(sb, this.secondary, ')');
    }
}
