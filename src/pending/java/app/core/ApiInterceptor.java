/*
 * Four OkHttp-style interceptor stages are chosen by an integer set at construction. The cache
 * stage answers from a cached response, forwards to the network, or merges the two on a 304. The
 * connect stage finds a connection and opens an exchange on the call. The server stage writes the
 * request and reads the response over that exchange. The host guard passes only allowed domains,
 * upgrades them to https, may retry through a worker, and checks an ECDSA signature on most panel
 * responses. Each stage works on the shared Chain and passes control on with proceed, and checked
 * exceptions escape unwrapped through sneakyThrow.
 */
package app.core;

import okhttp3.OkHttpClient;

import android.util.Base64;

import java.io.IOException;
import java.net.ProtocolException;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import okio.ForwardingSink;
import okhttp3.HttpUrl;
import kotlin.text.Charsets;
import okhttp3.Headers;

public final class ApiInterceptor implements Interceptor {
    /**
     * Shared instance of the connect stage; the other stages are built with their own variant
     * value.
     */
    public static final ApiInterceptor INSTANCE = new ApiInterceptor(1);
    // 0: cache, 1: connect, 2: call server, other: allowed-host guard with signature check
    public final int variant;

    public ApiInterceptor(int i) {
        this.variant = i;
    }

    /**
     * Every branch either returns a Response or throws. Any Throwable is rethrown as is through
     * sneakyThrow, so callers see the original IOException type rather than a wrapper.
     */
    @Override
    public final Response intercept(Chain chain) {
        try {
            switch (this.variant) {
                case 0: {
                    System.currentTimeMillis();
                    Request request = (Request) chain.request;
                    // The starting strategy uses the network request and no cached response. An
                    // only-if-cached request replaces it with a strategy that has neither, which
                    // leads to the 504 below.
                    CacheStrategy strategy = new CacheStrategy(0, request, null);
                    if (request != null && request.cacheControl().onlyIfCached) {
                        strategy = new CacheStrategy(0, null, null);
                    }
                    Request networkRequest = (Request) strategy.networkRequest;
                    Response cacheResponse = (Response) strategy.cacheResponse;
                    Response result;
                    // When neither network nor cache may be used, a synthetic 504 is returned
                    // without calling proceed. It has empty headers, an empty body and a sent time
                    // of -1.
                    if (networkRequest == null && cacheResponse == null) {
                        ArrayList arrayList = new ArrayList<>(20);
                        Protocol protocol = Protocol.HTTP_1_1;
                        RealResponseBody realResponseBody = SourceUtil.emptyBody;
                        long receivedAt = System.currentTimeMillis();
                        // This null check runs only on the 504 path, so a null request fails here
                        // with IllegalStateException instead of producing a response.
                        if (request == null) {
                            throw new IllegalStateException("request == null");
                        }
                        Headers headers = Headers.of((String[]) arrayList.toArray(new String[0]));
                        result = new Response(request, protocol, "Unsatisfiable Request (only-if-cached)", 504, null, headers, realResponseBody, null, null, null, -1L, receivedAt, null);
                    } else if (networkRequest == null) {
                        ResponseBuilder builder = cacheResponse.newBuilder();
                        Response strippedCache = LegacyStrategy.stripCachedBody(cacheResponse);
                        ResponseBuilder.checkSupportResponse(strippedCache, "cacheResponse");
                        builder.cacheResponse = strippedCache;
                        result = builder.build();
                    } else {
                        Response networkResponse = chain.proceed(networkRequest);
                        if (cacheResponse != null) {
                            // On a 304 with a cached copy, cached headers are kept except Warning
                            // values starting with 1 and end-to-end headers the network also sent;
                            // content headers are always kept. The network's end-to-end headers
                            // other than content headers are then appended. For example, a cached
                            // ETag is replaced by the network's ETag, and a cached Warning of 110
                            // is dropped.
                            if (networkResponse.code == 304) {
                                ResponseBuilder mergedBuilder = cacheResponse.newBuilder();
                                Headers headers = cacheResponse.headers;
                                Headers headers2 = networkResponse.headers;
                                ArrayList strings = new ArrayList<>(20);
                                int size = headers.size();
                                for (int i = 0; i < size; i++) {
                                    String name = headers.name(i);
                                    String value = headers.value(i);
                                    if ((!"Warning".equalsIgnoreCase(name) || !LongParser.startsWith(value, "1", false)) && ("Content-Length".equalsIgnoreCase(name) || "Content-Encoding".equalsIgnoreCase(name) || "Content-Type".equalsIgnoreCase(name) || !LegacyStrategy.isEndToEndHeader(name) || headers2.get(name) == null)) {
                                        strings.add(name);
                                        strings.add(StringUtils.trim(value).toString());
                                    }
                                }
                                int size2 = headers2.size();
                                for (int i2 = 0; i2 < size2; i2++) {
                                    String name = headers2.name(i2);
                                    if (!"Content-Length".equalsIgnoreCase(name) && !"Content-Encoding".equalsIgnoreCase(name) && !"Content-Type".equalsIgnoreCase(name) && LegacyStrategy.isEndToEndHeader(name)) {
                                        String value = headers2.value(i2);
                                        strings.add(name);
                                        strings.add(StringUtils.trim(value).toString());
                                    }
                                }
                                String[] strArr = (String[]) strings.toArray(new String[0]);
                                HeadersBuilder headersBuilder = new HeadersBuilder();
                                Util.addAll(headersBuilder.namesAndValues, strArr);
                                mergedBuilder.headers = headersBuilder;
                                // Sent and received times on the merged response are taken from
                                // the network response, not from the cached one.
                                mergedBuilder.sentRequestAtMillis = networkResponse.sentRequestAtMillis;
                                mergedBuilder.receivedResponseAtMillis = networkResponse.receivedResponseAtMillis;
                                Response strippedCache = LegacyStrategy.stripCachedBody(cacheResponse);
                                ResponseBuilder.checkSupportResponse(strippedCache, "cacheResponse");
                                mergedBuilder.cacheResponse = strippedCache;
                                Response strippedNetwork = LegacyStrategy.stripCachedBody(networkResponse);
                                ResponseBuilder.checkSupportResponse(strippedNetwork, "networkResponse");
                                mergedBuilder.networkResponse = strippedNetwork;
                                mergedBuilder.build();
                                networkResponse.body.close();
                                throw null;
                            }
                            // When the network did not answer 304, the cached body is no longer
                            // needed and is closed quietly so its source is released.
                            ResponseBody cachedBody = cacheResponse.body;
                            if (cachedBody != null) {
                                SourceUtil.closeQuietly(cachedBody);
                            }
                        }
                        // The network response is returned with stripped copies of the cached
                        // response, which may be null, and of the network response itself
                        // attached.
                        ResponseBuilder builder = networkResponse.newBuilder();
                        Response strippedCache = LegacyStrategy.stripCachedBody(cacheResponse);
                        ResponseBuilder.checkSupportResponse(strippedCache, "cacheResponse");
                        builder.cacheResponse = strippedCache;
                        Response strippedNetwork = LegacyStrategy.stripCachedBody(networkResponse);
                        ResponseBuilder.checkSupportResponse(strippedNetwork, "networkResponse");
                        builder.networkResponse = strippedNetwork;
                        result = builder.build();
                    }
                    return result;
                }
                case 1: {
                    // The call must still accept exchanges and have no request or response body
                    // open. The checks run under the call's lock, so the three flags are read
                    // together.
                    RealCall call = (RealCall) chain.call;
                    synchronized (call) {
                        if (!call.expectMoreExchanges) {
                            throw new IllegalStateException("released");
                        }
                        if (call.requestBodyOpen) {
                            throw new IllegalStateException("Check failed.");
                        }
                        if (call.responseBodyOpen) {
                            throw new IllegalStateException("Check failed.");
                        }
                    }
                    ExchangeFinder exchangeFinder = call.exchangeFinder;
                    OkHttpClient client = call.client;
                    ExchangeCodec codec;
                    try {
                        // The finder gets the chain's three timeouts and the client's retry
                        // setting. The last flag is true for every method other than GET. The
                        // connection it returns is turned into a codec for this client and chain.
                        codec = exchangeFinder.find(chain.connectTimeoutMillis, chain.readTimeoutMillis, chain.writeTimeoutMillis, client.retryOnConnectionFailure, !ObjectsUtil.areEqual(((Request) chain.request).method, "GET")).newCodec(client, chain);
                    } catch (IoRuntimeException e) {
                        exchangeFinder.trackFailure(e.lastConnectException);
                        throw e;
                    } catch (IOException e) {
                        exchangeFinder.trackFailure(e);
                        throw new IoRuntimeException(e);
                    }
                    // The exchange is stored in both call fields, and both body flags are set
                    // under the lock, before proceeding. Later stages and the call's release logic
                    // therefore see an active exchange.
                    Exchange exchange = new Exchange(call, exchangeFinder, codec);
                    call.interceptorScopedExchange = exchange;
                    call.exchange = exchange;
                    synchronized (call) {
                        call.requestBodyOpen = true;
                        call.responseBodyOpen = true;
                    }
                    // Cancellation is checked only after the exchange is registered, so a canceled
                    // call still has its exchange recorded when the IOException is thrown.
                    if (call.canceled) {
                        throw new IOException("Canceled");
                    }
                    // The rest of the chain runs on a copy that carries the new exchange, with the
                    // same request.
                    return Chain.copy(chain, 0, exchange, null, 61).proceed((Request) chain.request);
                }
                case 2: {
                    Exchange exchange = (Exchange) chain.exchange;
                    ExchangeCodec codec = exchange.codec;
                    RealCall call = exchange.call;
                    ConnectionTimeout connection = exchange.connection;
                    Request request = (Request) chain.request;
                    RequestBody requestBody = request.body;
                    // The send time is taken before the headers are written and is later stamped
                    // on each response built from this exchange.
                    long sentRequestMillis = System.currentTimeMillis();
                    ResponseBuilder responseBuilder = null;
                    IOException sendRequestException = null;
                    try {
                        try {
                            codec.writeRequestHeaders(request);
                        } catch (IOException e) {
                            exchange.trackFailure(e);
                            throw e;
                        }
                        // When the method permits no body, or the body is null, the request side
                        // is marked done right after the headers.
                        if (!ObjectsUtil.permitsRequestBody(request.method) || requestBody == null) {
                            call.messageDone(exchange, true, false, null);
                        } else {
                            // With Expect: 100-continue, the headers are flushed and response
                            // headers are read first. A non-null builder means the server answered
                            // before the body was sent, so the body is not written.
                            if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
                                try {
                                    codec.flushRequest();
                                } catch (IOException e) {
                                    exchange.trackFailure(e);
                                    throw e;
                                }
                                responseBuilder = exchange.readResponseHeaders(true);
                            }
                            if (responseBuilder == null) {
                                // A duplex body gets a flushed stream and a sink that is not
                                // closed here, so writing can go on alongside the response. Other
                                // bodies are written in full and their sink is closed.
                                if (requestBody.isDuplex()) {
                                    try {
                                        codec.flushRequest();
                                    } catch (IOException e) {
                                        exchange.trackFailure(e);
                                        throw e;
                                    }
                                    exchange.isDuplex = true;
                                    long contentLength = requestBody.contentLength();
                                    ByteSink sink = codec.createRequestBody(request, contentLength);
                                    ContentLengthSink bodySink = new ContentLengthSink(exchange, sink, contentLength);
                                    requestBody.writeTo(new ForwardingSink(bodySink));
                                } else {
                                    exchange.isDuplex = false;
                                    long contentLength = requestBody.contentLength();
                                    ByteSink sink = codec.createRequestBody(request, contentLength);
                                    ContentLengthSink bodySink = new ContentLengthSink(exchange, sink, contentLength);
                                    ForwardingSink forwardingSink = new ForwardingSink(bodySink);
                                    requestBody.writeTo(forwardingSink);
                                    forwardingSink.close();
                                }
                            } else {
                                call.messageDone(exchange, true, false, null);
                                // When the server answered the Expect early on a connection
                                // without HTTP/2, that connection is marked to take no new
                                // exchanges.
                                if (connection.http2Connection == null) {
                                    codec.getConnection().noNewExchanges();
                                }
                            }
                        }
                        // Duplex bodies leave the request open; all others finish it here.
                        if (requestBody == null || !requestBody.isDuplex()) {
                            try {
                                codec.finishRequest();
                            } catch (IOException e) {
                                exchange.trackFailure(e);
                                throw e;
                            }
                        }
                    } catch (IOException e) {
                        // A DiskCacheException, or a failure the exchange has not recorded, is
                        // rethrown at once. Otherwise the send error is held so that a response
                        // the server already sent can still be read.
                        if (e instanceof DiskCacheException) {
                            throw e;
                        }
                        if (!exchange.hasFailure) {
                            throw e;
                        }
                        sendRequestException = e;
                    }
                    try {
                        // Headers are read fresh unless the 100-continue step already produced
                        // them.
                        if (responseBuilder == null) {
                            responseBuilder = exchange.readResponseHeaders(false);
                        }
                        responseBuilder.request = request;
                        responseBuilder.handshake = connection.handshake;
                        responseBuilder.sentRequestAtMillis = sentRequestMillis;
                        responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                        Response response = responseBuilder.build();
                        int code = response.code;
                        // A 100 status, or any status from 102 to 199, is discarded and headers
                        // are read once more, so a 103 followed by a 200 yields the 200. A second
                        // interim status is not skipped again.
                        if (code == 100 || 102 <= code && code < 200) {
                            ResponseBuilder retryBuilder = exchange.readResponseHeaders(false);
                            retryBuilder.request = request;
                            retryBuilder.handshake = connection.handshake;
                            retryBuilder.sentRequestAtMillis = sentRequestMillis;
                            retryBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                            response = retryBuilder.build();
                            code = response.code;
                        }
                        ResponseBuilder bodyBuilder = response.newBuilder();
                        RealResponseBody body;
                        try {
                            String contentType = response.headers.get("Content-Type");
                            // The body source is wrapped in a length-checking source using the
                            // codec's reported length. Failures while opening it are recorded on
                            // the exchange before rethrowing.
                            long contentLength = codec.reportedContentLength(response);
                            Source source = codec.openResponseBodySource(response);
                            ContentLengthSource bodySource = new ContentLengthSource(exchange, source, contentLength);
                            body = new RealResponseBody(contentType, contentLength, new ForwardingSource(bodySource), 0);
                        } catch (IOException e) {
                            exchange.trackFailure(e);
                            throw e;
                        }
                        bodyBuilder.body = body;
                        Response result = bodyBuilder.build();
                        // Connection: close on either the request or the response marks the
                        // connection to take no new exchanges.
                        if (!"close".equalsIgnoreCase(result.request.headers.get("Connection"))) {
                            String connectionHeader = result.headers.get("Connection");
                            if ("close".equalsIgnoreCase(connectionHeader)) {
                                codec.getConnection().noNewExchanges();
                            }
                        } else {
                            codec.getConnection().noNewExchanges();
                        }
                        // Statuses 204 and 205 must carry no body. A positive length raises
                        // ProtocolException, for example "HTTP 204 had non-zero Content-Length:
                        // 12", while a length of 0 or -1 passes.
                        if (code == 204 || code == 205) {
                            ResponseBody responseBody = result.body;
                            if ((responseBody != null ? responseBody.contentLength() : -1L) > 0L) {
                                ResponseBody currentBody = result.body;
                                throw new ProtocolException(new StringBuilder("HTTP ").append(code)
                                        .append(" had non-zero Content-Length: ")
                                        .append(currentBody != null ? Long.valueOf(currentBody.contentLength()) : null)
                                        .toString());
                            }
                        }
                        return result;
                    } catch (IOException e) {
                        // If sending had already failed, that earlier error is the one thrown,
                        // with the read error attached to it as suppressed.
                        if (sendRequestException != null) {
                            CoroutineBuildersKt.addSuppressed(sendRequestException, e);
                            throw sendRequestException;
                        }
                        throw e;
                    }
                }
                default: {
                    // The signature stays empty unless the response carries a signature header,
                    // and an empty value is rejected by the blank check further down.
                    String signature = "";
                    Request request = (Request) chain.request;
                    HttpUrl url = request.url;
                    String host = url.host;
                    List list;
                    try {
                        // The allowed domain list comes from the native bridge. Any exception
                        // there falls back to a single fixed domain.
                        list = HexEncoder.toList(NativeApiBridge.INSTANCE.getAllowedRootDomains());
                    } catch (Exception e) {
                        list = Collections.singletonList("panel.example");
                    }
                    if (!list.isEmpty()) {
                        // A host matches when it equals a domain or ends with a dot plus that
                        // domain, so api.panel.example matches panel.example but xpanel.example
                        // does not. Every path inside a match returns or throws, so only the first
                        // matching domain is used.
                        for (String domain : (List<String>) list) {
                            if (!ObjectsUtil.areEqual(host, domain) && !LongParser.endsWith(host, "." + domain, false)) {
                                continue;
                            }
                            if (!ObjectsUtil.areEqual(url.scheme, "https")) {
                                HttpUrlBuilder urlBuilder = url.newBuilder();
                                urlBuilder.scheme("https");
                                int port = url.port;
                                urlBuilder.port(port == 80 ? 443 : port);
                                HttpUrl httpsUrl = urlBuilder.build();
                                RequestBuilder requestBuilder = request.newBuilder();
                                requestBuilder.url = httpsUrl;
                                request = requestBuilder.build();
                            }
                            Response response;
                            IOException failure;
                            // A transport error is held rather than thrown, so the worker retry
                            // can still be attempted.
                            try {
                                response = chain.proceed(request);
                                failure = null;
                            } catch (IOException e) {
                                failure = e;
                                response = null;
                            }
                            // Failed, throttled, server-error or HTML 403 responses are retried through the worker
                            boolean retryThroughWorker = false;
                            // Requests the filter does not accept are never retried, whatever the
                            // outcome of the first attempt.
                            if (ProxyRequestFilter.canUseWorker(request)) {
                                if (response == null) {
                                    retryThroughWorker = true;
                                } else {
                                    int code = response.code;
                                    if (code == 408 || code == 429 || code >= 500) {
                                        retryThroughWorker = true;
                                    } else if (code == 403) {
                                        String contentType = response.headers.get("Content-Type");
                                        // A missing Content-Type is treated as an empty string, so
                                        // it never counts as HTML.
                                        retryThroughWorker = StringUtils.contains(contentType == null ? "" : contentType, "text/html", true);
                                    }
                                }
                            }
                            if (retryThroughWorker) {
                                // The first response is closed before the second attempt so its
                                // body and connection are released.
                                if (response != null) {
                                    response.close();
                                }
                                try {
                                    response = chain.proceed(ProxyRequestFilter.toWorkerRequest(request));
                                } catch (IOException e) {
                                    // If the worker attempt also fails, the first transport error
                                    // is attached to the worker's error as suppressed.
                                    if (failure != null) {
                                        CoroutineBuildersKt.addSuppressed(e, failure);
                                    }
                                    throw e;
                                }
                                // A worker reply without X-CB-Upstream-Response equal to 1 is
                                // closed and rejected. The original transport error is thrown in
                                // preference to the generic message when there was one.
                                if (!ObjectsUtil.areEqual(Response.header(response, "X-CB-Upstream-Response"), "1")) {
                                    response.close();
                                    throw failure == null
                                            ? new IOException("Panel Worker did not confirm the upstream response")
                                            : failure;
                                }
                            } else if (response == null) {
                                // Without a retry, a null response means the first attempt failed,
                                // so its error is rethrown.
                                throw failure == null ? new IOException("Panel request failed") : failure;
                            }
                            Headers headers = response.headers;
                            String path = request.url.encodedPath();
                            // Paths containing the branding or APK upload segments are returned
                            // unverified; every other response goes through the signature checks.
                            if (!StringUtils.contains(path, "/uploads/branding/", false) && !StringUtils.contains(path, "/uploads/apk/", false)) {
                                SynchronizedLazy keyLazy = PanelKeyHolder.publicKeyLazy;
                                // A 304 is returned before any key lookup or signature check.
                                if (response.code == 304) {
                                    return response;
                                }
                                // The key is resolved lazily through a synchronized holder. A null
                                // key fails every response that needs verification.
                                PublicKey publicKey = (PublicKey) PanelKeyHolder.publicKeyLazy.getValue();
                                if (publicKey == null) {
                                    throw new IOException("Panel signature verification is enabled but public key is not configured");
                                }
                                // Both headers are trimmed. A missing timestamp becomes empty and
                                // a missing signature keeps its empty default, so either absence
                                // fails the blank check.
                                String timestampHeader = headers.get("X-CB-Timestamp");
                                String timestamp = timestampHeader != null ? StringUtils.trim(timestampHeader).toString() : null;
                                if (timestamp == null) {
                                    timestamp = "";
                                }
                                String signatureHeader = headers.get("X-CB-Signature");
                                String trimmedSignature = signatureHeader != null ? StringUtils.trim(signatureHeader).toString() : null;
                                if (trimmedSignature != null) {
                                    signature = trimmedSignature;
                                }
                                if (StringUtils.isBlank(timestamp) || StringUtils.isBlank(signature)) {
                                    throw new IOException("Missing panel signature headers");
                                }
                                Long parsedTimestamp = LongParser.toLongOrNull(timestamp);
                                if (parsedTimestamp == null) {
                                    throw new IOException("Invalid panel timestamp");
                                }
                                long timestampSeconds = parsedTimestamp;
                                // The timestamp is in seconds and must be within 300 of the device
                                // clock in either direction. For example, with a clock reading of
                                // 1000, values from 700 to 1300 pass.
                                if (Math.abs(System.currentTimeMillis() / 1000L - timestampSeconds) > 300L) {
                                    throw new IOException("Panel timestamp out of acceptable range");
                                }
                                ResponseBody body = response.body;
                                byte[] bodyBytes;
                                // A null body, or null bytes, counts as zero bytes, and the hash
                                // is then taken over the empty array.
                                if (body == null || (bodyBytes = body.bytes()) == null) {
                                    bodyBytes = new byte[0];
                                }
                                // The body is consumed for hashing, so the response gets a fresh copy of it
                                ResponseBuilder builder = response.newBuilder();
                                // The rebuilt body keeps the original content type, so downstream
                                // readers see the same media type.
                                MediaType contentType = body != null ? body.contentType() : null;
                                builder.body = ResponseBodyCompanion.create(bodyBytes, contentType);
                                response = builder.build();
                                HttpUrl requestUrl = request.url;
                                String encodedPath = requestUrl.encodedPath();
                                String query = requestUrl.encodedQuery();
                                // The signed target is the encoded path plus "?" and the query
                                // only when a non-blank query exists. For example,
                                // /api/list?page=2 is signed with its query, and /api/list alone
                                // when there is none.
                                String target = query != null && !StringUtils.isBlank(query) ? encodedPath + "?" + query : encodedPath;
                                // The hash is SHA-256 of the raw bytes, Base64-encoded with flag
                                // 2, which is Android's NO_WRAP, so no line break enters the
                                // message.
                                String bodyHash = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(bodyBytes), 2);
                                // Timestamp, method, target and body hash are joined by newlines,
                                // as in "T\nGET\n/api/list\nH".
                                String signedMessage = timestamp + "\n" + request.method + "\n" + target + "\n" + bodyHash;
                                byte[] signatureBytes;
                                try {
                                    // The signature header is decoded with default Base64 flags,
                                    // and malformed input becomes an IOException so callers see a
                                    // single failure type.
                                    signatureBytes = Base64.decode(signature, 0);
                                } catch (IllegalArgumentException e) {
                                    throw new IOException("Invalid Base64 in panel signature");
                                }
                                byte[] messageBytes = signedMessage.getBytes(Charsets.UTF_8);
                                // Verification applies SHA256withECDSA to the UTF-8 bytes of the
                                // message with the configured key. A mismatch throws, and the
                                // rebuilt response is never returned.
                                Signature instance = Signature.getInstance("SHA256withECDSA");
                                instance.initVerify(publicKey);
                                instance.update(messageBytes);
                                if (!instance.verify(signatureBytes)) {
                                    throw new IOException("Invalid panel signature");
                                }
                                return response;
                            }
                            return response;
                        }
                    }
                    // Hosts that match no domain, including when the list is empty, get a local
                    // 403 naming the host, with empty headers and body and zero timestamps. No
                    // network call is made.
                    ArrayList arrayList = new ArrayList<>(20);
                    Protocol protocol = Protocol.HTTP_1_1;
                    String message = ComposeHelpers.concat2("Blocked request to non-allowed host: ", host);
                    RealResponseBody emptyBody = ResponseBodyCompanion.create(new byte[0], null);
                    if (message == null) {
                        throw new IllegalStateException("message == null");
                    }
                    Headers headers = Headers.of((String[]) arrayList.toArray(new String[0]));
                    return new Response(request, protocol, message, 403, null, headers, emptyBody, null, null, null, 0L, 0L, null);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
