/*
 * Accepts SSL sockets from the Conscrypt provider, but only while ConscryptSupport.isSupported is
 * set, and supplies a ConscryptTlsAdapter for them.
 */
package app.core;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapterFactory {
    @Override // app.core.SocketAdapterFactory
    public final boolean isSupported(SSLSocket socket) {
        return ConscryptSupport.isSupported && Conscrypt.isConscrypt(socket);
    }

    @Override // app.core.SocketAdapterFactory
    public final TlsSocketAdapter buildSocketAdapter(SSLSocket socket) {
        // A fresh adapter is made per call, and the socket is not consulted.
        return new ConscryptTlsAdapter();
    }
}
