/*
 * Checks run in order: the body is read first, then a wrong method or path gets 404, a missing or
 * different secret gets 401, and a base URL that is not http or https gets 400. Only then is the
 * form replayed unchanged to the origin. X-CB-Upstream-Response is set only on the two last
 * outcomes, "1" for the origin's answer and "0" for the 502.
 */
package stubs.panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's auth Worker (a server of the maker's, not in the tree), which the app's
 * login falls back to when no Xtream server answers it directly (XtreamAuthRepository's
 * cloudflareFallback). The app sends {@code POST {worker}/a} with the header {@code X-Auth-Secret}
 * (NativeApiBridge.getAuthWorkerSecret), the Xtream server in {@code X-CB-Baseurl} and the form
 * {@code username}, {@code password}. This stand-in:
 * <ul>
 *   <li>checks the secret against the setting the native stand-in hands to the app (system property
 *   {@code cbplayer.auth.worker.secret}, else the environment variable
 *   {@code CBPLAYER_AUTH_WORKER_SECRET}); with no setting, or another secret, it answers 401;</li>
 *   <li>forwards the form as a POST to {@code {X-CB-Baseurl}/player_api.php} and hands back the
 *   origin's status, type and body with {@code X-CB-Upstream-Response: 1};</li>
 *   <li>answers 502 with {@code X-CB-Upstream-Response: 0} when the origin does not answer.</li>
 * </ul>
 * PanelServer serves it under {@link #PATH}; tests set the system property
 * {@code cbplayer.auth.worker.url} to {@link PanelServer#authWorkerUrl()}.
 */
final class AuthWorker implements HttpHandler {
    static final String PATH = "/auth-worker";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] form = exchange.getRequestBody().readAllBytes();
            if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().equals(PATH + "/a")) {
                send(exchange, 404, null, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String secret = secret();
            if (secret == null || !secret.equals(exchange.getRequestHeaders().getFirst("X-Auth-Secret"))) {
                send(exchange, 401, null, "text/plain", "unauthorized".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String origin = exchange.getRequestHeaders().getFirst("X-CB-Baseurl");
            if (origin == null || !(origin.startsWith("http://") || origin.startsWith("https://"))) {
                send(exchange, 400, null, "text/plain", "bad X-CB-Baseurl".getBytes(StandardCharsets.UTF_8));
                return;
            }
            int status;
            String type;
            byte[] body;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(origin.replaceAll("/+$", "") + "/player_api.php").openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(15_000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form);
                }
                status = connection.getResponseCode();
                type = connection.getContentType();
                InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                body = in == null ? new byte[0] : in.readAllBytes();
                connection.disconnect();
            } catch (IOException e) {
                send(exchange, 502, "0", "text/plain", ("origin did not answer: " + e).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, status, "1", type == null ? "application/octet-stream" : type, body);
        } finally {
            exchange.close();
        }
    }

    /** The shared secret: system property, else environment variable; null when unset or blank. */
    private static String secret() {
        String value = System.getProperty("cbplayer.auth.worker.secret");
        if (value == null || value.isBlank()) value = System.getenv("CBPLAYER_AUTH_WORKER_SECRET");
        // Trimmed as the native stand-in trims its settings and the app its secret.
        return value == null || value.isBlank() ? null : value.replaceAll("[/ ]+$", "").trim();
    }

    private static void send(HttpExchange exchange, int status, String upstream, String type, byte[] body) throws IOException {
        if (upstream != null) exchange.getResponseHeaders().set("X-CB-Upstream-Response", upstream);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
