/*
 * Produces an SvgImageDecoder when the source looks like SVG, and returns null otherwise. A
 * declared image/svg+xml type is accepted outright. Any other source must start with
 * SvgSignatures.header and contain SvgSignatures.tag within its first 1024 bytes.
 */
package app.core;

import okio.ByteString;

public final class SvgDecoderFactory implements Producer {
    @Override
    public final boolean equals(Object other) {
        // The class has no state, so all instances are equal and share the fixed hash below.
        if (this == other) {
            return true;
        }
        return other instanceof SvgDecoderFactory;
    }

    @Override
    public final int hashCode() {
        return 1231;
    }

    @Override
    public final SuspendProducer create(SessionState session, ScopeHolder holder) {
        String mimeType = session.mimeType;
        ImageSourceHandle source = session.source;
        if (!ObjectsUtil.areEqual(mimeType, "image/svg+xml")) {
            BufferedSource topBuffer = source.source();
            if (!topBuffer.rangeEquals(0L, SvgSignatures.header)) {
                return null;
            }
            ByteString tag = SvgSignatures.tag;
            byte[] tagBytes = tag.data;
            if (tagBytes.length <= 0) {
                throw new IllegalArgumentException("bytes is empty");
            }
            byte firstByte = tagBytes[0];
            // The limit stops the search where a full tag could no longer fit before byte 1024.
            // Each match of the first byte is checked against the whole tag, and the scan resumes
            // one byte past it.
            long limit = 1024L - tagBytes.length;
            long from = 0L;
            long indexOf;
            // Look for the tag within the first 1024 bytes.
            while (true) {
                if (from >= limit) {
                    indexOf = -1L;
                    break;
                }
                indexOf = topBuffer.indexOf(firstByte, from, limit);
                if (indexOf == -1L || topBuffer.rangeEquals(indexOf, tag)) {
                    break;
                }
                from = indexOf + 1L;
            }
            if (indexOf == -1L) {
                return null;
            }
        }
        return new SvgImageDecoder(source, holder);
    }
}
