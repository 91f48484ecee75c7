package stubs.vpn;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Part of the VPN system stand-in (see {@link VpnSystem}): VpnService.Builder records what the app
 * asks of its interface, and establish hands the interface to {@link VpnSystem} in place of the
 * system's VPN manager.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnInterfaceBuilder {

    @RealObject
    private VpnService.Builder builder;

    private String session = "";
    private int mtu = 1500;
    private final List<String> addresses = new ArrayList<>();
    private final List<String> dnsServers = new ArrayList<>();
    private final List<String> routes = new ArrayList<>();

    @Implementation
    protected VpnService.Builder setSession(String session) {
        this.session = session;
        return builder;
    }

    @Implementation
    protected VpnService.Builder setMtu(int mtu) {
        if (mtu <= 0) throw new IllegalArgumentException("Bad mtu");
        this.mtu = mtu;
        return builder;
    }

    @Implementation
    protected VpnService.Builder addAddress(InetAddress address, int prefixLength) {
        addresses.add(VpnSystem.text(address, prefixLength));
        return builder;
    }

    @Implementation
    protected VpnService.Builder addRoute(InetAddress address, int prefixLength) {
        routes.add(VpnSystem.text(address, prefixLength));
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(InetAddress address) {
        dnsServers.add(address.getHostAddress());
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        // The system takes numeric addresses only; no name is looked up.
        if (!address.matches("[0-9a-fA-F:.]+")) throw new IllegalArgumentException("Bad address");
        try {
            return addDnsServer(InetAddress.getByName(address));
        } catch (IOException e) {
            throw new IllegalArgumentException("Bad address", e);
        }
    }

    /**
     * This establishes the interface whatever the consent, and accepts any address, prefix length
     * or route unchecked. Android gives null when the app is not prepared and rejects bad
     * arguments.
     */
    @Implementation
    protected ParcelFileDescriptor establish() {
        try {
            return VpnSystem.establish(session, addresses, dnsServers, routes, mtu);
        } catch (IOException e) {
            return null;
        }
    }
}
