/*
 * Android TLS platform that hands per-socket work to the first adapter that claims the socket. The
 * constructor builds a candidate list and keeps the supported adapters in order, and
 * configureTlsExtensions and selectProtocol both search that list the same way. Certificate chain
 * cleaning uses X509TrustManagerExtensions when it accepts the trust manager and otherwise falls
 * back to the superclass. Cleartext permission comes from the platform NetworkSecurityPolicy.
 */
package app.core;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class SocketTlsPlatform extends TlsPlatform {
    /**
     * True only on Android at API 29 or above; evaluated once when the class loads.
     */
    public static final boolean supported = SystemSupport.isAndroid() && Build.VERSION.SDK_INT >= 29;
    public final ArrayList providers;

    public SocketTlsPlatform() {
        AndroidSocketAdapter androidSocketAdapter;
        if (SystemSupport.isAndroid() && Build.VERSION.SDK_INT >= 29) {
            androidSocketAdapter = new AndroidSocketAdapter();
        } else {
            androidSocketAdapter = null;
        }
        // Candidate order sets priority: the Android adapter, which exists only on API 29 and
        // above, comes first, and listOfNotNull drops it when it is null. Adapters whose
        // isSupported returns false are filtered out, so providers may end up empty.
        ArrayList candidates = HexEncoder.listOfNotNull(new TlsSocketAdapter[] {
                androidSocketAdapter,
                new DeferredSocketAdapter(PlatformSocketFactories.DEFAULT),
                new DeferredSocketAdapter(SecondarySocketFactory.INSTANCE),
                new DeferredSocketAdapter(ProviderSocketFactory.INSTANCE)});
        ArrayList arrayList = new ArrayList();
        Iterator it = candidates.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((TlsSocketAdapter) next).isSupported()) {
                arrayList.add(next);
            }
        }
        this.providers = arrayList;
    }

    /**
     * Configures the socket through the first provider that accepts it; when none does, the socket
     * is left as it is.
     */
    @Override
    public final void configureTlsExtensions(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException {
        Object obj;
        Iterator it = this.providers.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((TlsSocketAdapter) obj).isSupportedSocket(sSLSocket)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        TlsSocketAdapter socketAdapter = (TlsSocketAdapter) obj;
        if (socketAdapter != null) {
            socketAdapter.configureSocket(sSLSocket, str, list);
        }
    }

    /**
     * Falls back to the superclass cleaner when the X509TrustManagerExtensions constructor rejects
     * the trust manager with IllegalArgumentException.
     */
    @Override
    public final ChainCleaner buildCertificateChainCleaner(X509TrustManager x509TrustManager) {
        X509TrustManagerExtensions extensions;
        AndroidChainCleaner chainCleaner = null;
        try {
            extensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException unused) {
            extensions = null;
        }
        if (extensions != null) {
            chainCleaner = new AndroidChainCleaner(x509TrustManager, extensions);
        }
        if (chainCleaner != null) {
            return chainCleaner;
        }
        return super.buildCertificateChainCleaner(x509TrustManager);
    }

    /**
     * Returns the protocol reported by the first adapter that accepts the socket, or null when no
     * adapter does.
     */
    @Override
    public final String selectProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {
        Object obj;
        Iterator it = this.providers.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((TlsSocketAdapter) obj).isSupportedSocket(sSLSocket)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        TlsSocketAdapter socketAdapter = (TlsSocketAdapter) obj;
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sSLSocket);
        }
        return null;
    }

    /**
     * Gives an answer for each host name, taken from the platform NetworkSecurityPolicy.
     */
    @Override
    public final boolean isCleartextTrafficPermitted2(String str) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }
}
