/*
 * Resolves the playable URL and stream type for an Xtream stream and caches the result per server,
 * user and stream in a process-wide map. A domain check runs first, then timeshift fallbacks pass
 * straight through, then a fresh cache entry wins. After that, a given fallback URL is classified
 * by its text, and otherwise a /live/ URL is built from the credentials and the requested format.
 */
package app.core;

import java.util.Objects;

import kotlin.Pair;

import java.util.LinkedHashMap;

public final class XtreamSessionStore {
    public static final EmptyHolder Companion = new EmptyHolder();
    public static final LinkedHashMap cache = new LinkedHashMap();
    /**
     * Cache lifetime: 1,800,000 ms, that is 30 minutes.
     */
    private static final long TTL_MS = 1800000;

    public static void removeCached(XtreamConfig credentials, int streamId) {
        // The key must be built exactly as in resolve: for example, base B, user U and stream 7
        // give "B:U:7".
        cache.remove(credentials.getBaseUrl() + ":" + credentials.getUsername() + ":" + streamId);
    }

    public static ResolveResult resolve(XtreamConfig credentials, int streamId, String fallbackUrl, StreamFormat kind) {
        Companion.getClass();
        try {
            // An empty allowed domain and an exception while reading it both return the same
            // ResolveFailure before any cache access.
            if (DomainResolver.INSTANCE.getAllowedDomain().length() <= 0) {
                return new ResolveFailure("Erro de validação do sistema");
            }
        } catch (Exception e) {
            return new ResolveFailure("Erro de validação do sistema");
        }
        StreamType streamType = StreamType.TS;
        // Timeshift URLs are returned as TS without reading or writing the cache.
        if (fallbackUrl != null && !StringUtils.isBlank(fallbackUrl) && StringUtils.contains(fallbackUrl, "/timeshift/", true)) {
            return new ResolveSuccess(fallbackUrl, streamType);
        }
        String key = credentials.getBaseUrl() + ":" + credentials.getUsername() + ":" + streamId;
        CachedStreamUrl cached = (CachedStreamUrl) cache.get(key);
        if (cached != null) {
            String cachedUrl = cached.url;
            // Entries older than the TTL are not removed here; they fall through and are
            // overwritten by a later put.
            if (System.currentTimeMillis() - cached.timestamp < TTL_MS) {
                UrlRedactor.redactUrl(cachedUrl);
                return new ResolveSuccess(cachedUrl, cached.type);
            }
        }
        StreamType hlsType = StreamType.HLS;
        StreamType dashType = StreamType.DASH;
        if (fallbackUrl != null && !StringUtils.isBlank(fallbackUrl)) {
            if (LongParser.endsWith(fallbackUrl, ".m3u8", true)) {
                streamType = hlsType;
            } else if (!LongParser.endsWith(fallbackUrl, ".ts", true)) {
                // A plain .ts URL keeps the TS type.
                if (LongParser.endsWith(fallbackUrl, ".mpd", true)) {
                    streamType = dashType;
                } else if (LongParser.endsWith(fallbackUrl, ".mkv", true)) {
                    streamType = StreamType.MKV;
                } else if (LongParser.endsWith(fallbackUrl, ".webm", true)) {
                    streamType = StreamType.WEBM;
                } else if (StringUtils.contains(fallbackUrl, "m3u8", true)) {
                    streamType = hlsType;
                } else if (!StringUtils.contains(fallbackUrl, ".ts?", true)) {
                    // A URL matching none of the patterns is cached as UNKNOWN.
                    streamType = StringUtils.contains(fallbackUrl, ".mpd?", true) ? dashType : StreamType.UNKNOWN;
                }
            }
            UrlRedactor.redactUrl(fallbackUrl);
            streamType.toString();
            cache.put(key, new CachedStreamUrl(fallbackUrl, streamType));
            return new ResolveSuccess(fallbackUrl, streamType);
        }
        // Format ordinals 0 and 3 to 5 give .m3u8 as HLS, 1 gives .ts as TS and 2 gives .mpd as
        // DASH; any other ordinal throws WhenBranchError.
        int ordinal = kind.ordinal();
        Pair buildLiveUrl;
        if (ordinal == 0) {
            // The path is base/live/username/password/streamId plus the extension.
            buildLiveUrl = new Pair(credentials.getBaseUrl() + "/live/" + credentials.getUsername() + '/' + credentials.getPassword() + '/' + streamId + ".m3u8", hlsType);
        } else if (ordinal == 1) {
            buildLiveUrl = new Pair(credentials.getBaseUrl() + "/live/" + credentials.getUsername() + '/' + credentials.getPassword() + '/' + streamId + ".ts", streamType);
        } else if (ordinal == 2) {
            buildLiveUrl = new Pair(credentials.getBaseUrl() + "/live/" + credentials.getUsername() + '/' + credentials.getPassword() + '/' + streamId + ".mpd", dashType);
        } else if (ordinal == 3 || ordinal == 4 || ordinal == 5) {
            buildLiveUrl = new Pair(credentials.getBaseUrl() + "/live/" + credentials.getUsername() + '/' + credentials.getPassword() + '/' + streamId + ".m3u8", hlsType);
        } else {
            throw new WhenBranchError(0);
        }
        String builtUrl = (String) buildLiveUrl.getFirst();
        StreamType builtType = (StreamType) buildLiveUrl.getSecond();
        UrlRedactor.redactUrl(builtUrl);
        Objects.toString(builtType);
        cache.put(key, new CachedStreamUrl(builtUrl, builtType));
        return new ResolveSuccess(builtUrl, builtType);
    }
}
