/*
 * Performs a blocking HTTP request and reports it as a three-string array of status code, body and
 * error tag, where status "0" marks a local failure. execute checks its arguments and sends the
 * request once on the shared client. It reads the body only up to a 4 MiB cap. When that outcome
 * is not a 2xx and both the worker address and secret are non-blank, an eligible request is resent
 * once in the proxy form built by ProxyRequestFilter. The proxy reply replaces the first only if
 * it carries the upstream marker header. Both calls use the one client built in the static block.
 */
package app.core;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.IntRange;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class WorkerClient {
    public static final WorkerClient INSTANCE = new WorkerClient();
    /**
     * Built once in the static block; the direct and the proxied call both run on it.
     */
    public static final OkHttpClient httpClient;

    /**
     * Headers are a flat array of alternating names and values, e.g. {"X-A","1","X-B","2"}. The
     * result is {status, body, error}: a readable reply gives its code, its body and "", an
     * oversized body gives {"0","","response_too_large"} and an IOException gives
     * {"0","","request_failed_or_timeout"}. Any of these can then be replaced by an accepted proxy
     * reply.
     */
    public final String[] execute(String url, String[] headers, int timeoutMs) {
        int min = 1;
        int max = 30000;

        // Accepts 1 to 30000 ms inclusive; 0 or 30001 falls through to the
        // IllegalArgumentException at the end.
        if (min <= timeoutMs && timeoutMs < (max + 1)) {
            // An odd count would leave a name without a value, so it is rejected by the exception
            // just before the timeout one.
            if (headers.length % 2 == 0) {
                Request.Builder builder = new Request.Builder();
                builder.url(url);
                // addHeader appends, so a caller-supplied Accept or Content-Type is sent alongside
                // these rather than replacing them.
                builder.addHeader("Accept", "application/json");
                builder.addHeader("Content-Type", "application/json");

                List<String> headerList_ = Arrays.asList(headers);
                ArrayList headerList;

                // Split the flat name/value array into pairs
                if (headerList_ instanceof RandomAccess) {
                    int count = headerList_.size();
                    // Arrays.asList is RandomAccess, so this is the branch taken; capacity is
                    // count/2 rounded up, e.g. 4 entries give 2 pairs.
                    headerList = new ArrayList(count / 2 + (count % 2 == 0 ? 0 : 1));

                    for (int start = 0; start >= 0 && start < count; start += 2) {
                        int chunkSize = count - start;

                        // Caps the chunk at two; with an even count every chunk is exactly one
                        // name and one value.
                        if (2 <= chunkSize) {
                            chunkSize = 2;
                        }

                        ArrayList arrayList = new ArrayList(chunkSize);

                        for (int i = 0; i < chunkSize; i++) {
                            arrayList.add(headerList_.get(i + start));
                        }

                        headerList.add(arrayList);
                    }
                } else {
                    headerList = new ArrayList();
                    Iterator source = headerList_.iterator();
                    Iterator chunks;
                    if (!source.hasNext()) {
                        chunks = Collections.emptyIterator();
                    } else {
                        // Same pairing through Kotlin's chunked(2), for lists without fast indexed
                        // access.
                        chunks = CollectionsKt.chunked(headerList_, 2).iterator();
                    }
                    while (chunks.hasNext()) {
                        headerList.add((List) chunks.next());
                    }
                }

                Iterator chunkIterator = headerList.iterator();
                while (chunkIterator.hasNext()) {
                    List list = (List) chunkIterator.next();
                    // get(1) cannot fail only because the even-length check guarantees two
                    // elements per chunk.
                    String name = (String) list.get(0);
                    String value = (String) list.get(1);
                    builder.addHeader(name, value);
                }

                // Request
                Request request = builder.build();

                Object response = null;
                Object error = null;

                OkHttpClient client = httpClient;

                Call call = client.newCall(request);

                long timeout = (long) timeoutMs;

                TimeUnit unit = TimeUnit.MILLISECONDS;

                // Deadline for the whole call on top of the client's 30 s connect and read limits;
                // expiry surfaces as an IOException handled below.
                call.timeout().timeout(timeout, unit);

                Response execute;
                try {
                    execute = call.execute();

                    try {
                        // Response body
                        ResponseBody body = execute.body();
                        BufferedSource bodySource = body != null ? body.source() : null;

                        // Bodies larger than 4 MiB are rejected
                        if (bodySource == null || (!bodySource.request(4194305L))) {
                            int code = execute.code();
                            // readUtf8 consumes the rest of the stream, which the check above
                            // bounds to at most 4 MiB.
                            String bodyBytes = bodySource != null ? bodySource.readUtf8() : null;
                            if (bodyBytes == null) {
                                bodyBytes = "";
                            }

                            response = new String[]{
                                    String.valueOf(code), // 0: status
                                    bodyBytes,            // 1: body
                                    ""                    // 2: error
                            };
                        } else {
                            // Cancel and return error response
                            call.cancel();

                            // Status "0" counts as a failure below, so an oversized body can still
                            // be retried through the proxy.
                            response = new String[]{
                                    "0",
                                    "",
                                    "response_too_large"
                            };
                        }

                    } catch (Throwable t) {
                        // Any throwable, including one from readUtf8, is passed with the response
                        // to reportSuppressed and rethrown; an IOException then lands in the outer
                        // catch and becomes the failure array.
                        CoroutineHelpers.reportSuppressed(execute, t);
                        throw t;
                    }

                    // Reached on both the normal and the too-large path.
                    execute.close();

                } catch (IOException ioException) {

                    // Connection errors, the call deadline and body read errors all map to status
                    // "0".
                    error = ioException;
                    Object[] arr = new String[3];

                    arr[0] = "0";
                    arr[1] = "";
                    arr[2] = "request_failed_or_timeout";

                    response = arr;

                }

                // Inclusive 200..299; any other status, including a 3xx since redirects are not
                // followed, goes on to the proxy checks.
                IntRange range = new IntRange(200, 299);

                String statusStr = ((String[]) response)[0];

                Integer statusInt = LongParser.parseIntOrNull(statusStr);

                // Retry through the worker when the direct request did not succeed
                if (statusInt == null || !range.contains(statusInt)) {

                    Set<String> allowedPathsSet = ProxyRequestFilter.ALLOWED_PATHS;

                    // The retry needs both this address and the secret from NativeApiBridge to be
                    // non-blank.
                    boolean notBlank1 = !StringChecks.isBlank("https://worker.example");
                    boolean isX = !StringChecks.isBlank(
                            NativeApiBridge.INSTANCE.getAuthWorkerSecret()
                    );

                    if (notBlank1 && isX) {

                        boolean allowed = ProxyRequestFilter.shouldProxy(request);

                        if (allowed) {

                            Integer statusCode = LongParser.parseIntOrNull(
                                    ((String[]) response)[0]
                            );

                            // A status that does not parse becomes 0 and is retried like a network
                            // failure.
                            int sc = (statusCode != null) ? statusCode : 0;

                            // Retried statuses are 0, 403, 408, 429 and anything from 500 up; e.g.
                            // 404 or 301 keeps the direct result.
                            boolean retry =
                                    (sc == 0) ||
                                            SetsKt.setOf(new Integer[]{403, 408, 429}).contains(sc) ||
                                            sc >= 500;

                            if (retry) {

                                Object proxyResponse;

                                // Build proxy request
                                Request proxyRequest =
                                        ProxyRequestFilter.toProxyRequest(request);

                                // Same client and same per-call deadline as the first attempt, so
                                // the total wait can approach twice timeoutMs.
                                Call proxiedCall = httpClient.newCall(proxyRequest);

                                // Timeout
                                long ms = (long) timeoutMs;
                                TimeUnit milli = TimeUnit.MILLISECONDS;
                                proxiedCall.timeout().timeout(ms, milli);

                                try {
                                    Response proxyResp = proxiedCall.execute();

                                    try {
                                        ResponseBody rb = proxyResp.body();
                                        String bodyStr = rb != null ? rb.string() : null;
                                        if (bodyStr == null) {
                                            bodyStr = "";
                                        }

                                        // Check marker header
                                        boolean isProxyOk = ObjectsUtil.equalsImpl(
                                                HttpResponse.header(proxyResp, "X-CB-Upstream-Response"),
                                                "1"
                                        );

                                        // Without X-CB-Upstream-Response equal to "1" the reply is
                                        // not accepted and the direct result stands.
                                        if (!isProxyOk) {
                                            // Not marked as an upstream response
                                            proxyResponse = null;

                                        } else {
                                            String proxyCode = String.valueOf(proxyResp.code());

                                            // An accepted reply wins whatever its status, so a
                                            // proxied 500 also replaces the direct result.
                                            proxyResponse = new String[]{proxyCode, bodyStr, ""};
                                        }

                                    } catch (Throwable t) {
                                        CoroutineHelpers.reportSuppressed(proxyResp, t);
                                        throw t;
                                    }

                                    proxyResp.close();

                                } catch (IOException e) {
                                    // A failed proxy attempt is silent: the direct result is
                                    // returned unchanged.
                                    proxyResponse = null;
                                }

                                // Use the proxied response if it succeeded
                                if (proxyResponse != null) {
                                    response = proxyResponse;
                                }
                            }
                        }
                    }
                }

                return (String[]) response;
            }
            throw new IllegalArgumentException("Failed requirement.");
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    static {
        // Redirects are not followed, so a 3xx reaches the caller as is; with
        // retryOnConnectionFailure(false) each Call makes one attempt, leaving the proxy path as
        // the only retry.
        OkHttpClient.Builder config = new OkHttpClient.Builder();
        long timeout = 30L;
        TimeUnit unit = TimeUnit.SECONDS;
        config.connectTimeout(timeout, unit);
        config.readTimeout(timeout, unit);
        config.followRedirects(false);
        config.retryOnConnectionFailure(false);
        config.followSslRedirects(false);
        httpClient = config.build();
    }
}
