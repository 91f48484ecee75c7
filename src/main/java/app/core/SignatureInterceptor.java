/*
 * OkHttp interceptor that signs outgoing API requests with HMAC-SHA256 and decrypts responses
 * flagged as encrypted. It first requires DomainResolver to report a non-empty allowed domain and
 * fails the call otherwise. Requests whose host matches neither a fixed portal host nor the
 * allowed domain, and whose path lacks "/api/", pass through untouched. Other requests get a
 * signature over timestamp, nonce and path-plus-query in added headers. A response whose
 * X-CB-Encrypted header is exactly "true" has its body replaced by ResponseDecryptor's output,
 * served as UTF-8 JSON.
 */
package app.core;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SignatureInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Starts empty so a response without a body sends an empty string to the decryptor.
        String responseText = "";
        Request request = chain.request();
        HttpUrl originalUrl = request.url();
        boolean configured;
        try {
            // Any exception while reading the domain counts as unconfigured, and then every
            // request fails, including ones that would not be signed.
            configured = DomainResolver.INSTANCE.getAllowedDomain().length() > 0;
        } catch (Exception unused) {
            configured = false;
        }
        if (!configured) {
            throw new IOException("Configuração do sistema inválida");
        }
        String allowedDomain = "";
        try {
            // Trailing slashes are trimmed before the host suffix match; if this read throws, the
            // domain stays empty and the suffix test is skipped.
            allowedDomain = StringUtils.trimEnd(DomainResolver.INSTANCE.getAllowedDomain(), '/');
        } catch (Exception ignored) {
        }
        // Only requests to the known hosts or API paths get signed.
        if (!StringUtils.contains(originalUrl.host(), "media-portal.example", false)
                && (allowedDomain.length() <= 0 || !LongParser.endsWith(originalUrl.host(), allowedDomain, false))
                && !StringUtils.contains(originalUrl.encodedPath(), "/api/", false)) {
            // Unmatched requests go out with no signature headers and their responses are never
            // decrypted.
            return chain.proceed(request);
        }
        // Whole seconds since the epoch, truncated by integer division.
        String timestamp = String.valueOf(System.currentTimeMillis() / ((long) 1000));
        // A fresh random UUID per request with its hyphens stripped, used as the nonce.
        String nonce = LongParser.replace(UUID.randomUUID().toString(), "-", "", false);
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(originalUrl.encodedPath());
        // The "?" is added only when a query exists, so "/api/x" stays as is and "/api/x" with
        // query a=1 becomes "/api/x?a=1".
        pathBuilder.append(originalUrl.encodedQuery() != null ? "?" + originalUrl.encodedQuery() : "");
        String pathAndQuery = pathBuilder.toString();
        StringBuilder payloadBuilder = new StringBuilder();
        payloadBuilder.append(timestamp);
        payloadBuilder.append(nonce);
        payloadBuilder.append(pathAndQuery);
        // Parts are joined with no separators: timestamp 100, nonce "abc" and "/api/x" give
        // "100abc/api/x".
        String payload = payloadBuilder.toString();
        Charset charset = StandardCharsets.UTF_8;
        SecretKeySpec secretKeySpec = new SecretKeySpec("YOUR_API_SECRET".getBytes(charset), "HmacSHA256");
        Mac mac;
        try {
            mac = Mac.getInstance("HmacSHA256");
            // Key or algorithm setup failures surface as IOException, the only checked type
            // intercept may throw.
            mac.init(secretKeySpec);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        // Each MAC byte becomes two lowercase hex digits, so the 32-byte HMAC-SHA256 output yields
        // 64 characters.
        String signature = HexEncoder.joinToString(mac.doFinal(payload.getBytes(charset)), "", b -> String.format("%02x", b));
        Request.Builder builder = request.newBuilder();
        // Timestamp and nonce are sent alongside the signature because they are part of the signed
        // payload.
        builder.addHeader("X-App-Timestamp", timestamp);
        builder.addHeader("X-App-Signature", signature);
        builder.addHeader("X-App-Nonce", nonce);
        builder.addHeader("X-App-Version", "3.3");
        builder.addHeader("X-App-Platform", "Android");
        Response response = chain.proceed(builder.build());
        String encrypted = response.header("X-CB-Encrypted");
        // Only the exact value "true" triggers decryption; an absent header or any other value
        // returns the response unchanged.
        if (!Checks.areEqual(encrypted == null ? null : encrypted, "true")) {
            return response;
        }
        try {
            ResponseBody body = response.body();
            if (body != null) {
                // Reading the body consumes it, so the failure path below reports an error instead of
                // returning the read response.
                String text = body.string();
                if (text != null) {
                    responseText = text;
                }
            }
            StringUtils.take(100, responseText);
            String decrypted = ResponseDecryptor.INSTANCE.decryptResponse(responseText);
            StringUtils.take(100, decrypted);
            MediaType contentType = MediaType.get("application/json; charset=utf-8");
            ResponseBody decryptedBody = ResponseBody.create(decrypted, contentType);
            Response.Builder responseBuilder = response.newBuilder();
            responseBuilder.body(decryptedBody);
            // The flag header is removed because the rebuilt body is already plaintext JSON.
            responseBuilder.removeHeader("X-CB-Encrypted");
            return responseBuilder.build();
        } catch (Exception e) {
            e.getMessage();
            throw new IOException(e);
        }
    }

}
