/*
 * Value type for one VPN profile: an id, a display name and the raw WireGuard configuration text,
 * parsed on demand by getWgConfig.
 */
package app.core;

import com.wireguard.config.BadConfigException;
import com.wireguard.config.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

public final class VpnConfig {
    public final String id;
    public final String name;
    public final String configContent;

    public VpnConfig(String id, String name, String configContent) {
        this.id = id;
        this.name = name;
        this.configContent = configContent;
    }

    /** The WireGuard configuration that configContent holds (wg-quick format). */
    public Config getWgConfig() throws IOException, BadConfigException {
        // Parses the stored text afresh on every call with no caching, so a malformed config fails
        // each time it is requested.
        return Config.parse(new BufferedReader(new StringReader(configContent)));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VpnConfig)) return false;
        VpnConfig vpnConfig = (VpnConfig) o;
        return Checks.areEqual(id, vpnConfig.id) &&
               Checks.areEqual(name, vpnConfig.name) &&
               Checks.areEqual(configContent, vpnConfig.configContent);
    }

    @Override
    public int hashCode() {
        // hashCode dereferences all three fields, so it requires them to be non-null, while equals
        // tolerates nulls through Checks.areEqual.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + configContent.hashCode();
        // Adds a constant term for the true isFromPanel flag shown in toString; it shifts every
        // hash equally and never separates two objects.
        result = 31 * result + Boolean.hashCode(true);
        return result;
    }

    @Override
    public String toString() {
        return "VpnConfig(id=" + id + ", name=" + name + ", configContent=" + configContent + ", isFromPanel=true)";
    }
}
