/*
 * Adapts SSL sockets to the platform android.net.ssl.SSLSockets API. It reports whether a socket
 * is supported, enables session tickets and the ALPN protocol list before the handshake, and reads
 * back the negotiated protocol. o reports whether this adapter can be used at all.
 */
package app.core;

import app.core.rq2;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapter implements rq2 {

    @Override
    public final boolean I(SSLSocket socket) {
        return SSLSockets.isSupportedSocket(socket);
    }

    @Override
    public final String O(SSLSocket socket) {
        String applicationProtocol = socket.getApplicationProtocol();
        // A null protocol and an empty one both mean nothing was negotiated, and both are reported
        // as null.
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override
    public final void l(SSLSocket socket, String hostname, List list) throws IOException {
        try {
            SSLSockets.setUseSessionTickets(socket, true);
            SSLParameters sslParameters = socket.getSSLParameters();
            PlatformHolder platform = PlatformHolder.INSTANCE;
            // The caller's protocol list is turned into ALPN names by PlatformInfo before being
            // copied into a String array for SSLParameters.
            List protocolNames = PlatformInfo.alpnProtocolNames(list);
            sslParameters.setApplicationProtocols((String[]) protocolNames.toArray(new String[0]));
            // Parameters are read, changed and written back, because changing the copy returned by
            // getSSLParameters alone does not affect the socket.
            socket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            throw new IOException("Android internal error", e);
        }
    }

    @Override
    public final boolean o() {
        PlatformHolder platform = PlatformHolder.INSTANCE;
        if (PlatformInfo.isAndroidRuntime()) {
            // SSLSockets first appeared in API level 29, so older devices and non-Android runtimes
            // report false.
            if (Build.VERSION.SDK_INT >= 29) {
                return true;
            }
        }
        return false;
    }
}
