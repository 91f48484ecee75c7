package stubs.vpn;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

/**
 * Part of the VPN system stand-in (see {@link VpnSystem}): the tun interface's descriptor is
 * handed over (detachFd) as the number VpnSystem gave the interface, and stays with the VPN
 * system; Robolectric's descriptors have no raw file descriptor to detach. Other descriptors
 * behave as Robolectric's.
 */
@Implements(ParcelFileDescriptor.class)
public class ShadowTunDescriptor extends ShadowParcelFileDescriptor {

    @RealObject
    private ParcelFileDescriptor descriptor;

    private boolean detached;

    /**
     * Calling this again returns the same number here, whereas Android's detachFd throws
     * IllegalStateException once the descriptor is detached or closed.
     */
    @Implementation
    protected int detachFd() {
        int number = VpnSystem.numberOf(descriptor);
        if (number < 0) {
            throw new UnsupportedOperationException("only a tun interface's descriptor can be handed over");
        }
        detached = true;
        return number;
    }

    /** A descriptor handed over is the VPN system's: closing the app's copy leaves it alone. */
    @Implementation
    @Override
    protected void close() throws IOException {
        if (!detached) {
            super.close();
        }
    }
}
