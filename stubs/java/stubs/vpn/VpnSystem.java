package stubs.vpn;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVpnService;

/**
 * Stand-in for the device's VPN system under Robolectric, which has none: the system service
 * behind android.net.VpnService (consent, the app's VPN service, the tun interface a
 * VpnService.Builder establishes, socket protection). Tests run with the three shadows of this
 * folder ({@link ShadowVpnSystemService}, {@link ShadowVpnInterfaceBuilder},
 * {@link ShadowTunDescriptor}) and call {@link #start(Context, boolean)} first.
 *
 * The interface a builder establishes is recorded here (session, addresses, DNS servers, routes,
 * MTU) and backed by a file of a temporary folder in place of /dev/tun; no packet moves. Its
 * descriptor is handed over as the interface's number (1, 2, ... in order of establishment).
 */
public final class VpnSystem {

    /** One interface as a VpnService.Builder established it. */
    public static final class Interface {
        public final String session;
        public final List<String> addresses;
        public final List<String> dnsServers;
        public final List<String> routes;
        public final int mtu;

        Interface(String session, List<String> addresses, List<String> dnsServers, List<String> routes, int mtu) {
            this.session = session;
            this.addresses = Collections.unmodifiableList(new ArrayList<>(addresses));
            this.dnsServers = Collections.unmodifiableList(new ArrayList<>(dnsServers));
            this.routes = Collections.unmodifiableList(new ArrayList<>(routes));
            this.mtu = mtu;
        }
    }

    private static final List<Interface> established = new ArrayList<>();
    private static final Map<ParcelFileDescriptor, Integer> numbers = new IdentityHashMap<>();
    private static File tunFolder;

    private VpnSystem() {
    }

    /**
     * Starts the VPN system for the app of context: with consent the app needs no consent
     * dialog (VpnService.prepare answers null), without it prepare answers the dialog's intent.
     * The VPN service the app's manifest declares (action android.net.VpnService) is created, as
     * the system does when the app starts it.
     */
    public static synchronized void start(Context context, boolean consent) throws IOException {
        established.clear();
        numbers.clear();
        tunFolder = File.createTempFile("tun", "");
        if (!tunFolder.delete() || !tunFolder.mkdirs()) {
            throw new IOException("no folder for the tun stand-in");
        }
        tunFolder.deleteOnExit();
        answerConsent(consent);
        Intent intent = new Intent(VpnService.SERVICE_INTERFACE).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            try {
                Class<?> service = Class.forName(info.serviceInfo.name, true, context.getClassLoader());
                // Only the service's onCreate runs here; no start or bind intent reaches it,
                // unlike a service the system starts.
                Robolectric.buildService(service.asSubclass(VpnService.class)).create();
            } catch (ClassNotFoundException e) {
                throw new IOException("VPN service not found: " + info.serviceInfo.name, e);
            }
        }
    }

    /**
     * The user's answer to the system's consent dialog: with consent, VpnService.prepare answers
     * null from now on.
     */
    public static void answerConsent(boolean consent) {
        ShadowVpnService.setPrepareResult(consent ? null : consentDialog());
    }

    private static Intent consentDialog() {
        return new Intent("android.net.vpn.action.CONFIRM")
                .setClassName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog");
    }

    /** The interfaces established since start, oldest first. */
    public static synchronized List<Interface> established() {
        return new ArrayList<>(established);
    }

    static synchronized ParcelFileDescriptor establish(String session, List<String> addresses, List<String> dnsServers,
                                                       List<String> routes, int mtu) throws IOException {
        if (tunFolder == null) {
            throw new IllegalStateException("VpnSystem.start was not called");
        }
        // Every call adds a new interface, and earlier ones stay listed with their descriptors
        // still open. Android replaces the VPN's previous interface with the new one.
        established.add(new Interface(session, addresses, dnsServers, routes, mtu));
        File tun = new File(tunFolder, "tun" + established.size());
        tun.deleteOnExit();
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(tun,
                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
        numbers.put(descriptor, established.size());
        return descriptor;
    }

    /** The number of an established interface's descriptor, or -1 for any other descriptor. */
    static synchronized int numberOf(ParcelFileDescriptor descriptor) {
        Integer number = numbers.get(descriptor);
        return number == null ? -1 : number;
    }

    static String text(InetAddress address, int prefixLength) {
        return address.getHostAddress() + "/" + prefixLength;
    }
}
