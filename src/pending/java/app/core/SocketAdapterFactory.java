package app.core;

import javax.net.ssl.SSLSocket;

/* Factory for creating a socket adapter for an SSL socket when supported. */
public interface SocketAdapterFactory {

	public boolean isSupported(SSLSocket sSLSocket);

	/**
	 * This may throw NoSuchMethodException, which callers must handle.
	 */
	public SocketAdapter buildSocketAdapter(SSLSocket sSLSocket) throws NoSuchMethodException;
}
