package stubs.vpn;

import android.net.Network;
import android.net.VpnService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVpnService;

/**
 * Part of the VPN system stand-in (see {@link VpnSystem}): the calls of android.net.VpnService
 * that reach the system's VPN manager. The tunnel's own sockets need no protection from a tun
 * interface that carries no traffic, and the underlying networks are the host's.
 */
@Implements(VpnService.class)
public class ShadowVpnSystemService extends ShadowVpnService {

    /**
     * Any socket number, even one that is not open, reports success here.
     */
    @Implementation
    protected boolean protect(int socket) {
        return true;
    }

    @Implementation
    protected boolean setUnderlyingNetworks(Network[] networks) {
        return true;
    }
}
