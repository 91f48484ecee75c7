/*
 * OkHttp interceptor that makes at most two attempts at a request. A 429 on the first attempt
 * waits for the larger of Retry-After and 5 s, and a 5xx or an I/O error on the first attempt
 * waits 2 s before retrying. Any other failed response, and any failure on the second attempt,
 * goes back to the caller as is. When the second attempt also throws, the last I/O error is
 * rethrown.
 */
package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RetryInterceptor implements Interceptor {

    public RetryInterceptor() {
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            Request request = chain.request();
            IOException lastException = null;
            Response lastResponse = null;

            int attempt;
            for(attempt = 0; attempt < 2; ++attempt) {
                try {
                    if (lastResponse != null) {
                        lastResponse.close();
                    }

                    lastResponse = chain.proceed(request);
                    if (lastResponse.isSuccessful()) {
                        return lastResponse;
                    }

                    int code = lastResponse.code();
                    if (code == 429 && attempt < 1) {
                        lastResponse.close();
                        String retryAfter = lastResponse.header("Retry-After");
                        long retryDelay = 0L;
                        if (retryAfter != null) {
                            Long seconds = LongParser.toLongOrNull(StringUtils.trim(retryAfter).toString());
                            if (seconds != null) {
                                // Retry-After is read only as whole seconds, and a negative value
                                // clamps to 0; a non-numeric value such as an HTTP date leaves the
                                // delay at 0.
                                retryDelay = Math.max(seconds, 0L) * 1000L;
                            }
                        }
                        // 3^attempt * 5000 ms, which is 5000 ms on the only retry, so Retry-After:
                        // 12 waits 12000 ms and Retry-After: 2 still waits 5000 ms.
                        long progressiveDelay = (long)Math.pow(3.0D, (double)attempt) * 5000L;
                        Thread.sleep(Math.max(retryDelay, progressiveDelay));
                    } else {
                        // Codes outside 5xx (a 429 on the last attempt included), and a 5xx on the
                        // last attempt, are returned unclosed so the caller can read the body.
                        if (code < 500 || code >= 600 || attempt >= 1) {
                            return lastResponse;
                        }

                        lastResponse.close();
                        // (1 << attempt) * 2000 ms, which is 2000 ms after the first attempt.
                        Thread.sleep((1L << attempt) * 2000L);
                    }
                } catch (IOException e) {
                    lastException = e;
                    e.getMessage();
                    // No sleep follows the last attempt; the loop ends and the stored exception is
                    // thrown.
                    if (attempt < 1) {
                        Thread.sleep((1L << attempt) * 2000L);
                    }
                }
            }

            throw (lastException != null ? lastException : new IOException("Request failed after 2 attempts"));
        } catch (Throwable thrown) {
            // InterruptedException from sleep and IOException both leave through rethrow
            // unchecked, because intercept declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
