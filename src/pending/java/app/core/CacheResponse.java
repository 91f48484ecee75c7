/*
 * Holds the metadata of a cached HTTP response and moves it to and from a line-based text form.
 * One constructor parses that form from a SourceReader, writeTo writes the same layout back, and
 * the other constructor captures a live ResponseSnapshot. The fields must stay in the order sent
 * time, received time, TLS flag, header count, headers.
 */
package app.core;

import android.graphics.Bitmap;
import okhttp3.Headers;

public final class CacheResponse {

    /**
     * Cache-control and content type are computed from this object only when first asked for,
     * through ResponseValueLoader variants 0 and 1.
     */
    public final Object lazyCacheControl = LazyUtils.lazy(new ResponseValueLoader(this, 0), 3);

    public final Object lazyContentType = LazyUtils.lazy(new ResponseValueLoader(this, 1), 3);

    public final long sentRequestAtMillis;

    public final long receivedResponseAtMillis;

    public final boolean isTls;

    public final Headers responseHeaders;

    /**
     * Each readLine consumes one line in file order. A non-numeric line makes parseLong or
     * parseInt throw NumberFormatException.
     */
    public CacheResponse(SourceReader sourceReader) {
        this.sentRequestAtMillis = Long.parseLong(sourceReader.readLine(Long.MAX_VALUE));
        this.receivedResponseAtMillis = Long.parseLong(sourceReader.readLine(Long.MAX_VALUE));
        // Any positive number means TLS. writeTo only writes 1 or 0.
        this.isTls = Integer.parseInt(sourceReader.readLine(Long.MAX_VALUE)) > 0;
        int headerCount = Integer.parseInt(sourceReader.readLine(Long.MAX_VALUE));
        HeadersBuilder headersBuilder = new HeadersBuilder();
        for (int i = 0; i < headerCount; i++) {
            String line = sourceReader.readLine(Long.MAX_VALUE);
            Bitmap.Config[] configs = ImageUtils.BITMAP_CONFIGS;
            // Splits at the first colon. Example: "Content-Type: text/html" gives the name
            // "Content-Type" and the value " text/html", and the value is passed to add with its
            // leading space.
            int colon = StringUtils.indexOf(line, ':', 0, 6);
            if (colon == -1) {
                // A header line without any colon makes the whole entry unreadable.
                throw new IllegalArgumentException("Unexpected header: ".concat(line).toString());
            }
            String name = line.substring(0, colon);
            headersBuilder.add(StringUtils.trim(name).toString(), line.substring(colon + 1));
        }
        this.responseHeaders = headersBuilder.build();
    }

    /**
     * Writes newline-terminated lines, byte 10 being '\n', in the order the reading constructor
     * expects, followed by one "name: value" line per header.
     */
    public final void writeTo(BufferedSink bufferedSink) {
        bufferedSink.writeDecimalLong(this.sentRequestAtMillis);
        bufferedSink.writeByte(10);
        bufferedSink.writeDecimalLong(this.receivedResponseAtMillis);
        bufferedSink.writeByte(10);
        bufferedSink.writeDecimalLong(this.isTls ? 1L : 0L);
        bufferedSink.writeByte(10);
        Headers headers = this.responseHeaders;
        bufferedSink.writeDecimalLong(headers.size());
        bufferedSink.writeByte(10);
        for (int i = 0; i < headers.size(); i++) {
            bufferedSink.writeUtf8(headers.name(i));
            bufferedSink.writeUtf8(": ");
            bufferedSink.writeUtf8(headers.value(i));
            bufferedSink.writeByte(10);
        }
    }

    public CacheResponse(ResponseSnapshot responseSnapshot) {
        this.sentRequestAtMillis = responseSnapshot.sentAtMillis;
        this.receivedResponseAtMillis = responseSnapshot.receivedAtMillis;
        // A response counts as TLS whenever the snapshot has any handshake.
        this.isTls = responseSnapshot.handshake != null;
        this.responseHeaders = responseSnapshot.headers;
    }
}
