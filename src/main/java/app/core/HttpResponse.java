/*
 * Static form of Response.header(name); OkHttp matches header names without regard to case.
 */
package app.core;

import okhttp3.Response;

/**
 * OkHttp response helpers under the name the decompiled code calls them by.
 */
public final class HttpResponse {
    private HttpResponse() {}

    /** The last value of the named header, or null when the response has none. */
    public static String header(Response response, String name) {
        return response.header(name);
    }
}
