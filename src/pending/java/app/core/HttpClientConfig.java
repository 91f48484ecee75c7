/*
 * Holds the settings for building an HTTP client; the constructor gives all twenty fields a
 * default, drawing connection specs and protocols from OkHttp's defaults and sockets from the
 * platform's default factory. Timeouts are stored in milliseconds, and the two setters take
 * seconds and convert them.
 */
package app.core;

import okhttp3.OkHttpClient;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

public final class HttpClientConfig {
    public boolean retryOnFailure;
    public final FilterSpec certificatePinner;
    public final List connectionSpecs;
    public boolean followRedirects;
    /**
     * The list field is final, but the list starts empty and stays mutable, so interceptors are
     * added to it in place rather than by replacing the field.
     */
    public final ArrayList interceptors;
    /**
     * Holds milliseconds; since the field is public and not final, a direct assignment skips the
     * seconds-to-milliseconds conversion the setter applies.
     */
    public int readTimeout;
    public final ExtractorFactoryImpl eventListenerFactory;
    public Resolver cookieJar;
    public final List protocols;
    public final ArrayList networkInterceptors;
    public final SharedValue authenticator;
    public final SharedValue defaultAuthenticator;
    public final SocketFactory socketFactory;
    public final DefaultOffsetSpec connectionPool;
    public int connectTimeout;
    public final EmojiDispatcher dispatcher;
    public final HostResolver dns;
    /**
     * Unlike the connect and read timeouts, this one has no setter here, so it changes only by
     * direct assignment and is in milliseconds.
     */
    public int writeTimeout;
    public boolean followSslRedirects;
    public final SharedValue proxyAuthenticator;

    /**
     * Defaults: automatic retries and redirect following (including across SSL) are on, and each
     * timeout is 10000 ms (10 s).
     */
    public HttpClientConfig() {
        EmojiDispatcher dispatcher = new EmojiDispatcher();
        // The dispatcher's three queues must exist before any call is queued.
        dispatcher.readyQueue = new ArrayDeque<>();
        dispatcher.runningQueue = new ArrayDeque<>();
        dispatcher.syncQueue = new ArrayDeque<>();
        this.dispatcher = dispatcher;
        this.connectionPool = new DefaultOffsetSpec(3);
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        this.eventListenerFactory = new ExtractorFactoryImpl(21);
        this.followRedirects = true;
        this.authenticator = SharedValue.DEFAULT_AUTHENTICATOR;
        this.retryOnFailure = true;
        this.followSslRedirects = true;
        this.proxyAuthenticator = SharedValue.DEFAULT_PROXY_AUTHENTICATOR;
        this.cookieJar = Resolver.DEFAULT;
        // The default authenticator refers to the same object as the authenticator.
        this.defaultAuthenticator = this.authenticator;
        this.socketFactory = SocketFactory.getDefault();
        this.connectionSpecs = OkHttpClient.DEFAULT_CONNECTION_SPECS;
        this.protocols = OkHttpClient.DEFAULT_PROTOCOLS;
        this.dns = HostResolver.INSTANCE;
        this.certificatePinner = FilterSpec.EMPTY;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }

    /**
     * Takes seconds and stores milliseconds, so setConnectTimeout(5) stores 5000.
     */
    public final void setConnectTimeout(long seconds) {
        TimeUnit unit = TimeUnit.SECONDS;
        this.connectTimeout = SourceUtil.secondsToMillis(seconds);
    }

    /**
     * Converts the same way as the connect-timeout setter, so setReadTimeout(30) stores 30000 in
     * readTimeout.
     */
    public final void setReadTimeout(long seconds) {
        TimeUnit unit = TimeUnit.SECONDS;
        this.readTimeout = SourceUtil.secondsToMillis(seconds);
    }
}
