/*
 * An OkHttp interceptor that rebuilds each request with an Accept-Language header before passing
 * it down the chain.
 */
package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * First interceptor of the panel client: every request asks for answers in the app's language
 * (the device's base language, then English; see LocaleManager.buildAcceptLanguage).
 */
public final class HeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // header() replaces any Accept-Language that is already set. The value is built again for
        // every request, so a language change applies from the next call on.
        Request request = chain.request().newBuilder()
                .header("Accept-Language", LocaleManager.buildAcceptLanguage())
                .build();
        return chain.proceed(request);
    }
}
