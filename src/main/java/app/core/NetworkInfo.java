/*
 * Immutable value holding one network snapshot. The one-argument constructor sets only the type
 * and leaves the other five fields null. equals and hashCode both cover all six fields, so two
 * snapshots match only when every field agrees.
 */
package app.core;

/**
 * Network state: connection type, local address, DNS server and Wi-Fi details.
 */
public final class NetworkInfo {

    public final String type;
    public final String localIp;
    public final String dnsServer;
    public final String wifiSsid;
    public final Integer wifiFrequencyMhz;
    public final Integer wifiSignalDbm;

    public NetworkInfo(String type) {
        this(type, null, null, null, null, null);
    }

    public NetworkInfo(String type, String localIp, String dnsServer, String wifiSsid,
                       Integer wifiFrequencyMhz, Integer wifiSignalDbm) {
        this.type = type;
        this.localIp = localIp;
        this.dnsServer = dnsServer;
        this.wifiSsid = wifiSsid;
        this.wifiFrequencyMhz = wifiFrequencyMhz;
        this.wifiSignalDbm = wifiSignalDbm;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkInfo)) return false;
        NetworkInfo that = (NetworkInfo) o;
        return ObjectsUtil.equal(this.type, that.type) && ObjectsUtil.equal(this.localIp, that.localIp) && ObjectsUtil.equal(this.dnsServer, that.dnsServer) && ObjectsUtil.equal(this.wifiSsid, that.wifiSsid) && ObjectsUtil.equal(this.wifiFrequencyMhz, that.wifiFrequencyMhz) && ObjectsUtil.equal(this.wifiSignalDbm, that.wifiSignalDbm);
    }

    @Override
    public int hashCode() {
        // Chains the fields with a multiplier of 31, and a null field adds 0. type is hashed
        // without a null check, so it must be non-null. With only type set, the result is
        // type.hashCode() times 31 to the fifth power (28629151), wrapped to int.
        return ((((((((type.hashCode() * 31) + (localIp == null ? 0 : localIp.hashCode())) * 31) + (dnsServer == null ? 0 : dnsServer.hashCode())) * 31) + (wifiSsid == null ? 0 : wifiSsid.hashCode())) * 31) + (wifiFrequencyMhz == null ? 0 : wifiFrequencyMhz.hashCode())) * 31 + (wifiSignalDbm == null ? 0 : wifiSignalDbm.hashCode());
    }

    @Override
    public String toString() {
        return "NetworkInfo(type=" + this.type + ", localIp=" + this.localIp + ", dnsServer=" + this.dnsServer + ", wifiSsid=" + this.wifiSsid + ", wifiFrequencyMhz=" + this.wifiFrequencyMhz + ", wifiSignalDbm=" + this.wifiSignalDbm + ")";
    }
}
