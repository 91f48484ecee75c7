/*
 * Decides whether an OkHttp request should be sent through a proxy worker, and rewrites it when it
 * should. shouldProxy checks in order: the host is not loopback or in one of several private
 * prefixes, the host falls under one of the allowed root domains from NativeApiBridge, a worker
 * secret is present, the path ends with one of the allowed paths, and the method is GET, POST or
 * DELETE. toProxyRequest is meant to be called only after shouldProxy returns true, because it
 * sends the original URL as a query parameter and adds the secret as a header.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.SetsKt;
import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class ProxyRequestFilter {
	/**
	 * Path suffixes that may be proxied. They are compared with the lowercased path, so the
	 * entries must stay lowercase.
	 */
	public static final Set ALLOWED_PATHS = SetsKt.setOf(new String[]{"/api/branding.php", "/api/device_provision.php"});

	/** Whether the request targets an allowed remote host, path and method and should go through the proxy worker. */
	public static boolean shouldProxy(Request request) {
		HttpUrl url = request.url();
		String path = url.encodedPath();
		Locale locale = Locale.ROOT;
		String lowerPath = path.toLowerCase(locale);
		String host = url.host().toLowerCase(locale);
		boolean isLocalhost = host.equals("localhost");
		boolean result = false;
		if(!isLocalhost && !host.equals("127.0.0.1") && !host.equals("::1") && !StringChecks.startsWith(host, "10.", false)
				&& !StringChecks.startsWith(host, "192.168.", false) && !StringChecks.startsWith(host, "169.254.", false)) {
			List domains;
			try {
				domains = ArrayUtils.toList(NativeApiBridge.INSTANCE.getAllowedRootDomains());
			} catch(Exception e) {
				// If the domain lookup throws, one fixed root domain is used so filtering still
				// works.
				domains = Collections.singletonList("streamhub.example");
			}
			boolean allowedHost = false;
			if(!domains.isEmpty()) {
				for(String domain : (List<String>) domains) {
					// The required leading dot makes domain "example.org" match "cdn.example.org"
					// but not "badexample.org".
					if(host.equals(domain) || StringChecks.endsWith(host, "." + domain, false)) {
						allowedHost = true;
						break;
					}
				}
			}
			// A blank or missing worker secret turns proxying off, even when the host is allowed.
			if(!StringUtils.isBlank("https://worker.streamhub.example") && !StringUtils.isBlank(NativeApiBridge.INSTANCE.getAuthWorkerSecret()) && allowedHost) {
				Iterable paths = (Iterable) ProxyRequestFilter.ALLOWED_PATHS;
				if(!(paths instanceof Collection) || !((Collection) paths).isEmpty()) {
					Iterator iterator = paths.iterator();
					// The loop stops at the first allowed suffix. Example: the path
					// "/v2/API/Branding.php" lowercases to "/v2/api/branding.php", which ends with
					// "/api/branding.php". When no suffix matches, the method returns false.
					do {
						if(!iterator.hasNext()) {
							return result;
						}
					} while(!StringChecks.endsWith(lowerPath, (String) iterator.next(), false));
					if(SetsKt.setOf(new String[]{"GET", "POST", "DELETE"}).contains(request.method())) {
						result = true;
					}
				}
			}
		}
		return result;
	}

	/** Rewrites the request to go through the proxy worker, passing the original URL as a query parameter. */
	public static Request toProxyRequest(Request request) {
		// Trailing slashes are trimmed from the worker base before it is parsed.
		String base = StringUtils.trimEnd("https://worker.streamhub.example", '/');
		HttpUrl.Builder builder = HttpUrl.get(base).newBuilder();
		HttpUrl.Builder proxyBuilder = builder.build().newBuilder();
		// The full original URL, query included, becomes one encoded "url" parameter. The method,
		// body and other headers come from request.newBuilder().
		proxyBuilder.addQueryParameter("url", request.url().toString());
		HttpUrl proxyUrl = proxyBuilder.build();
		Request.Builder requestBuilder = request.newBuilder();
		requestBuilder.url(proxyUrl);
		String authWorkerSecret = NativeApiBridge.INSTANCE.getAuthWorkerSecret();
		// header() replaces any existing value with the same name, so a caller-supplied value
		// cannot stay alongside these two.
		requestBuilder.header("X-Proxy-Secret", authWorkerSecret);
		requestBuilder.header("X-CB-Panel-Proxy", "1");
		return requestBuilder.build();
	}
}
