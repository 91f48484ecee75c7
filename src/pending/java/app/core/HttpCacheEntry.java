/*
 * Decides how an HTTP request should use a stored response. The constructor scans the stored
 * response's headers once and keeps the Date, Expires, Last-Modified, ETag and Age values. compute
 * then combines these with the request's cache directives. Its StatePair holds a request to send
 * and a response to use: request only means go to the network, response only means serve the
 * stored copy, and both means send a conditional request to revalidate the copy. compute reads
 * only the fields the constructor fills.
 */
package app.core;

import android.graphics.Bitmap;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.Lazy;

public final class HttpCacheEntry {
    public final Request request;
    public final Response responseCache;
    public String etag;
    /**
     * -1 means no usable Age header was found; only an Age header changes this value.
     */
    public int ageSeconds = -1;
    public Date expires;
    public Date servedDate;
    public String servedDateString;
    public Date lastModified;
    public String lastModifiedString;
    /**
     * Copied from the stored response; compute adds receivedResponseMillis minus sentRequestMillis
     * to the age as the round-trip time.
     */
    public long receivedResponseMillis;
    public long sentRequestMillis;

    public HttpCacheEntry(Request request, Response response) {
        this.request = request;
        this.responseCache = response;
        // With no stored response, every header field stays unset and compute returns the
        // network-only pair.
        if (response != null) {
            this.sentRequestMillis = response.sentRequestMillis;
            this.receivedResponseMillis = response.receivedResponseMillis;
            HeaderSet headers = response.headers;
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                String name = headers.name(i);
                // In the Date branch the parsed date comes from headers.get, while
                // servedDateString keeps the raw value at this index for later use as a validator.
                if (LongParser.matches(name, "Date")) {
                    String rawDate = headers.get("Date");
                    Date date;
                    parse: {
                        if (rawDate != null) {
                            ThreadLocalDateFormat standardFormat = HttpDates.STANDARD_FORMAT;
                            // An empty Date value yields null without any parsing.
                            if (rawDate.length() != 0) {
                                ParsePosition position = new ParsePosition(0);
                                date = ((DateFormat) HttpDates.STANDARD_FORMAT.get()).parse(rawDate, position);
                                // The standard format must consume the whole string; otherwise
                                // each fallback pattern is tried in turn.
                                if (position.getIndex() != rawDate.length()) {
                                    // Fall back to the other accepted date patterns
                                    String[] patterns = HttpDates.FORMAT_PATTERNS;
                                    // Locking on the patterns array guards the lazily filled
                                    // FORMATS cache, because each SimpleDateFormat is created once
                                    // here and then reused across threads.
                                    synchronized (patterns) {
                                        int length = patterns.length;
                                        for (int j = 0; j < length; j++) {
                                            DateFormat[] formats = HttpDates.FORMATS;
                                            DateFormat format = formats[j];
                                            if (format == null) {
                                                format = new SimpleDateFormat(HttpDates.FORMAT_PATTERNS[j], Locale.US);
                                                format.setTimeZone(HttpUtil.UTC);
                                                formats[j] = format;
                                            }
                                            position.setIndex(0);
                                            date = format.parse(rawDate, position);
                                            // A fallback counts as a success if it parsed anything
                                            // at all, even without reaching the end of the string;
                                            // the first such pattern wins.
                                            if (position.getIndex() != 0) {
                                                break parse;
                                            }
                                        }
                                    }
                                    // Reached only when no fallback pattern parsed anything.
                                    date = null;
                                }
                            } else {
                                date = null;
                            }
                        } else {
                            date = null;
                        }
                    }
                    this.servedDate = date;
                    this.servedDateString = headers.value(i);
                } else if (LongParser.matches(name, "Expires")) {
                    this.expires = headers.getDate("Expires");
                } else if (LongParser.matches(name, "Last-Modified")) {
                    this.lastModified = headers.getDate("Last-Modified");
                    this.lastModifiedString = headers.value(i);
                } else if (LongParser.matches(name, "ETag")) {
                    this.etag = headers.value(i);
                } else if (LongParser.matches(name, "Age")) {
                    String rawAge = headers.value(i);
                    Bitmap.Config[] configs = BitmapUtils.CONFIGS;
                    Long age = LongParser.toLongOrNull(rawAge);
                    int seconds;
                    if (age != null) {
                        long ageValue = age;
                        // Clamped into int range: "-5" becomes 0, "3000000000" becomes 2147483647,
                        // and a non-numeric value gives -1.
                        seconds = ageValue > 2147483647L ? Integer.MAX_VALUE : ageValue < 0L ? 0 : (int) ageValue;
                    } else {
                        seconds = -1;
                    }
                    this.ageSeconds = seconds;
                }
            }
        }
    }

    /**
     * The checks run in a fixed order, and the first one that rules out the cache returns the
     * network-only pair (request, null).
     */
    public final StatePair compute() {
        Request httpRequest = this.request;
        HeaderSet requestHeaders = httpRequest.headers;
        RequestUrl url = httpRequest.url;
        Response httpResponse = this.responseCache;
        if (httpResponse == null) {
            return new StatePair(httpRequest, null);
        }
        Object lazyCacheControl = httpResponse.cacheControl;
        // For an https URL, a stored response that was received without TLS is never used.
        if (url.isHttps && !httpResponse.isTls) {
            return new StatePair(httpRequest, null);
        }
        CacheDirectives responseCaching = (CacheDirectives) ((Lazy) lazyCacheControl).getValue();
        // no-store on either the request or the response, or Vary: *, rules out the cache.
        if (!httpRequest.cacheControl().noStore && !((CacheDirectives) ((Lazy) lazyCacheControl).getValue()).noStore && !ObjectsUtil.equal(httpResponse.headers.get("Vary"), "*")) {
            CacheDirectives requestCaching = httpRequest.cacheControl();
            // A request that is no-cache, or that already carries its own If-Modified-Since or
            // If-None-Match, goes to the network unchanged.
            if (!requestCaching.noCache && requestHeaders.get("If-Modified-Since") == null && requestHeaders.get("If-None-Match") == null) {
                long receivedMillis = this.receivedResponseMillis;
                Date served = this.servedDate;
                long apparentAge;
                if (served != null) {
                    apparentAge = Math.max(0L, receivedMillis - served.getTime());
                } else {
                    apparentAge = 0L;
                }
                long maxStaleMillis = 0L;
                int age = this.ageSeconds;
                // Age at receipt is the larger of the apparent age (receipt time minus Date) and
                // the Age header; the round trip and the time since receipt are then added.
                // Example: Date 1000 ms before receipt, Age 5, sent 200 ms before receipt, and a
                // SharedDefaults value 3000 ms after receipt give max(1000, 5000) + 200 + 3000 =
                // 8200.
                long receivedAge = age != -1 ? Math.max(apparentAge, TimeUnit.SECONDS.toMillis(age)) : apparentAge;
                long sentMillis = this.sentRequestMillis;
                long currentAge = receivedAge + (receivedMillis - sentMillis) + (((Number) SharedDefaults.instance.invoke()).longValue() - receivedMillis);
                int responseMaxAge = ((CacheDirectives) ((Lazy) lazyCacheControl).getValue()).maxAgeSeconds;
                Date modified = this.lastModified;
                long freshMillis;
                // The freshness lifetime comes from the response's max-age if present. Otherwise
                // it is Expires minus Date (or minus the receipt time), or else a Last-Modified
                // heuristic.
                if (responseMaxAge != -1) {
                    freshMillis = TimeUnit.SECONDS.toMillis(responseMaxAge);
                } else {
                    Date expiresDate = this.expires;
                    if (expiresDate != null) {
                        long servedMillis = served != null ? served.getTime() : receivedMillis;
                        freshMillis = expiresDate.getTime() - servedMillis;
                        if (freshMillis <= 0L) {
                            freshMillis = 0L;
                        }
                    } else if (modified != null) {
                        List queryParts = url.queryParts;
                        String query;
                        if (queryParts == null) {
                            query = null;
                        } else {
                            StringBuilder builder = new StringBuilder();
                            QueryStrings.appendQuery(queryParts, builder);
                            query = builder.toString();
                        }
                        if (query == null) {
                            // The heuristic applies only to URLs with no query: a tenth of the
                            // time between Last-Modified and Date (or the send time). For example,
                            // a Last-Modified 100000 ms before Date gives 10000 ms.
                            long delta = (served != null ? served.getTime() : sentMillis) - modified.getTime();
                            if (delta > 0L) {
                                freshMillis = delta / 10;
                            } else {
                                freshMillis = 0L;
                            }
                        } else {
                            freshMillis = 0L;
                        }
                    } else {
                        freshMillis = 0L;
                    }
                }
                int requestMaxAge = requestCaching.maxAgeSeconds;
                // The request's max-age can only shorten the lifetime, never extend it.
                if (requestMaxAge != -1) {
                    freshMillis = Math.min(freshMillis, TimeUnit.SECONDS.toMillis(requestMaxAge));
                }
                int minFresh = requestCaching.minFreshSeconds;
                long minFreshMillis = minFresh != -1 ? TimeUnit.SECONDS.toMillis(minFresh) : 0L;
                // max-stale is honored only when the response does not demand revalidation.
                if (!responseCaching.mustRevalidate) {
                    int maxStale = requestCaching.maxStaleSeconds;
                    if (maxStale != -1) {
                        maxStaleMillis = TimeUnit.SECONDS.toMillis(maxStale);
                    }
                }
                // The stored copy is served when it is still fresh after the requested margin.
                // Example: currentAge 8200, minFresh 0, lifetime 10000 and maxStale 0 give 8200 <
                // 10000, so the stored response is returned.
                if (!responseCaching.noCache && currentAge + minFreshMillis < freshMillis + maxStaleMillis) {
                    return new StatePair(null, httpResponse);
                }
                // Validator priority: the ETag goes out as If-None-Match; failing that, the raw
                // Last-Modified string, then the raw Date string, each as If-Modified-Since. With
                // none of these, the request goes to the network.
                String conditionValue = this.etag;
                String conditionName;
                if (conditionValue != null) {
                    conditionName = "If-None-Match";
                } else {
                    // The choice tests the parsed lastModified but sends the raw string kept
                    // beside it.
                    if (modified != null) {
                        conditionValue = this.lastModifiedString;
                    } else {
                        if (served == null) {
                            return new StatePair(httpRequest, null);
                        }
                        conditionValue = this.servedDateString;
                    }
                    conditionName = "If-Modified-Since";
                }
                // The conditional request is a copy of the original with one header set, and it is
                // paired with the stored response.
                HttpRequestBuilder requestBuilder = httpRequest.newBuilder();
                requestBuilder.headers.set(conditionName, conditionValue);
                Request conditionalRequest = requestBuilder.build();
                return new StatePair(conditionalRequest, httpResponse);
            }
            return new StatePair(httpRequest, null);
        }
        return new StatePair(httpRequest, null);
    }
}
