/*
 * One class serves as several Media3 plug-in interfaces, and the int kind given to the constructor
 * picks among their behaviours. As an ExtractorsFactory it returns one container's extractors, and
 * as a MediaCodecSelector it returns one decoder ordering. The DRM reference, the DRM provider and
 * the ID3 predicate forward to stock Media3 defaults, and as a Consumer it shuts down an executor.
 * As a ResolvingDataSource resolver it moves user-agent, referer and origin query parameters into
 * HTTP request headers and removes them from the URI.
 */
package app.core;

import android.graphics.Insets;
import android.location.GnssStatus;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.media3.common.util.Consumer;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.ResolvingDataSource;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import kotlin.Result;
import kotlin.collections.SetsKt;

public final class MediaComponentFactory implements DrmSessionManager.DrmSessionReference, MediaCodecSelector, ExtractorsFactory, ExoMediaDrm.Provider, Id3Decoder.FramePredicate, ResolvingDataSource.Resolver, Consumer, LoudnessCodecController.LoudnessParameterUpdateListener {
    /**
     * Within this class, only the no-argument createExtractors() and getDecoderInfos() read this
     * value; 5 to 8 pick an extractor family, 4 and 28 pick a decoder list, and any other value
     * falls to each switch's default.
     */
    public final int kind;

    public MediaComponentFactory(int kind) {
        this.kind = kind;
    }

    /**
     * These are unchecked casts: null passes through, and an object of another type throws
     * ClassCastException.
     */
    public static GnssStatus toGnssStatus(Object obj) {
        return (GnssStatus) obj;
    }

    public static LocaleList toLocaleList(Object obj) {
        return (LocaleList) obj;
    }

    public static int bottomInset(Insets insets) {
        return insets.bottom;
    }

    /**
     * key must already be lower case, because only the candidate names are lowered. An exact match
     * is tried first; otherwise the value comes from the first name in names that lowers to key.
     * For example, key "referer" finds "Referer=x" and returns "x". When a name repeats, only its
     * first value is returned.
     */
    private static String getQueryParameterIgnoreCase(Uri uri, Set names, String key) {
        String value = uri.getQueryParameter(key);
        if (value != null) {
            return value;
        }
        for (Object name : names) {
            if (((String) name).toLowerCase(Locale.ROOT).equals(key)) {
                return uri.getQueryParameter((String) name);
            }
        }
        return null;
    }

    @Override // androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
    public void release() {
        // Delegates to the shared EMPTY reference, whose release does nothing.
        DrmSessionManager.DrmSessionReference.EMPTY.release();
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // Each call builds a new array: 5 gives the full default set for format sniffing, 6 FLAC,
        // 7 FLV, 8 fragmented MP4, and any other kind Matroska.
        switch (this.kind) {
            case 5:
                return new DefaultExtractorsFactory().createExtractors();
            case 6:
                return FlacExtractor.FACTORY.createExtractors();
            case 7:
                return FlvExtractor.FACTORY.createExtractors();
            case 8:
                return FragmentedMp4Extractor.FACTORY.createExtractors();
            default:
                return MatroskaExtractor.FACTORY.createExtractors();
        }
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int id, int majorVersion, int revision, int framePredicateFlags, int tagLength) {
        // NO_FRAMES_PREDICATE rejects every frame, so a decoder using this predicate decodes no
        // frame bodies.
        return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(id, majorVersion, revision, framePredicateFlags, tagLength);
    }

    /**
     * The object must be an ExecutorService; shutdown lets queued tasks finish but refuses new
     * ones.
     */
    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override // androidx.media3.exoplayer.drm.ExoMediaDrm.Provider
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        return FrameworkMediaDrm.DEFAULT_PROVIDER.acquireExoMediaDrm(uuid);
    }

    @Override // androidx.media3.exoplayer.mediacodec.LoudnessCodecController.LoudnessParameterUpdateListener
    public Bundle onLoudnessParameterUpdate(Bundle bundle) {
        return BundleUtil.passThrough(bundle);
    }

    @Override // androidx.media3.exoplayer.mediacodec.MediaCodecSelector
    public List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        // Kind 4 keeps the default decoder order and then appends software-only decoders the
        // default list lacks. Kind 28 queries MediaCodecUtil directly, and any other kind uses the
        // PREFER_SOFTWARE ordering.
        switch (this.kind) {
            case 4: {
                List<MediaCodecInfo> defaultInfos = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
                Iterable decoderInfos = MediaCodecSelector.PREFER_SOFTWARE.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
                ArrayList softwareInfos = new ArrayList();
                for (Object obj : decoderInfos) {
                    // Only software-only entries are taken from the prefer-software list, so
                    // hardware decoders come from the default list alone.
                    if (((MediaCodecInfo) obj).softwareOnly) {
                        softwareInfos.add(obj);
                    }
                }
                ArrayList combined = CollectionUtils.plus(defaultInfos, softwareInfos);
                // Keep the first decoder for each name
                HashSet seenNames = new HashSet();
                ArrayList result = new ArrayList();
                int size = combined.size();
                for (int i = 0; i < size; i++) {
                    Object obj = combined.get(i);
                    // seenNames.add returns false for a name already seen, so positions from the
                    // default list take priority. Example: default [hwA, swB] and software-only
                    // [swB, swC] combine to [hwA, swB, swB, swC], which gives the result [hwA,
                    // swB, swC].
                    if (seenNames.add(((MediaCodecInfo) obj).name)) {
                        result.add(obj);
                    }
                }
                if (!softwareInfos.isEmpty()) {
                    defaultInfos.size();
                    softwareInfos.size();
                    ArrayList softwareNames = new ArrayList(CollectionUtils2.sizeOrDefault(softwareInfos, 10));
                    Iterator it = softwareInfos.iterator();
                    while (it.hasNext()) {
                        softwareNames.add(((MediaCodecInfo) it.next()).name);
                    }
                    softwareNames.toString();
                }
                return result;
            }
            case 28:
                return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
            default:
                return MediaCodecSelector.PREFER_SOFTWARE.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        }
    }

    @Override // androidx.media3.datasource.ResolvingDataSource.Resolver
    public Uri resolveReportedUri(Uri uri) {
        // Uses the interface default, which leaves the reported URI as it is.
        return ResolvingDataSource.Resolver.super.resolveReportedUri(uri);
    }

    @Override // androidx.media3.datasource.ResolvingDataSource.Resolver
    public DataSpec resolveDataSpec(DataSpec dataSpec) {
        Uri uri = dataSpec.uri;
        Object namesResult;
        // getQueryParameterNames throws on opaque URIs such as mailto:x; any Throwable here
        // becomes an empty name set, so the spec passes through unchanged.
        try {
            namesResult = uri.getQueryParameterNames();
        } catch (Throwable th) {
            namesResult = new Result.Failure(th);
        }
        if (namesResult instanceof Result.Failure) {
            namesResult = null;
        }
        Set set = (Set) namesResult;
        if (set == null) {
            set = EmptySets.EMPTY;
        }
        Set names = set;
        // Query parameters that are moved into request headers
        Set forwarded = SetsKt.setOf(new String[]{"user-agent", "referer", "origin"});
        if (!(names instanceof Collection) || !((Collection) names).isEmpty()) {
            Iterator it = names.iterator();
            // Looks for at least one forwarded name. If the scan ends without a hit, the original
            // dataSpec is returned; a hit breaks out of the loop to the rewrite below.
            while (true) {
                if (!it.hasNext()) {
                    return dataSpec;
                }
                String name = (String) it.next();
                Locale locale = Locale.ROOT;
                String lowerCase = name.toLowerCase(locale);
                if (forwarded.contains(lowerCase)) {
                    break;
                }
            }
            // Headers start as a copy, so unrelated headers survive and the source map is left
            // unmodified. A forwarded value overwrites an existing header only under the exact key
            // User-Agent, Referer or Origin.
            Map headers = new HashMap(dataSpec.httpRequestHeaders);
            String userAgent = getQueryParameterIgnoreCase(uri, names, "user-agent");
            // A blank value adds no header, but the parameter is still removed from the URI below.
            if (userAgent != null && !StringUtils.isBlank(userAgent)) {
                headers.put("User-Agent", userAgent);
            }
            String referer = getQueryParameterIgnoreCase(uri, names, "referer");
            if (referer != null && !StringUtils.isBlank(referer)) {
                headers.put("Referer", referer);
            }
            String origin = getQueryParameterIgnoreCase(uri, names, "origin");
            if (origin != null && !StringUtils.isBlank(origin)) {
                headers.put("Origin", origin);
            }
            // The query is rebuilt from nothing. Every non-forwarded name is appended again with
            // all its values, in the order the name set yields them, and forwarded names in any
            // letter case are dropped.
            Uri.Builder builder = uri.buildUpon().clearQuery();
            Object namesResult2;
            try {
                namesResult2 = uri.getQueryParameterNames();
            } catch (Throwable th2) {
                namesResult2 = new Result.Failure(th2);
            }
            if (namesResult2 instanceof Result.Failure) {
                namesResult2 = null;
            }
            Set<String> set2 = (Set) namesResult2;
            if (set2 == null) {
                set2 = EmptySets.EMPTY;
            }
            for (String name2 : set2) {
                Locale locale2 = Locale.ROOT;
                String lowerCase2 = name2.toLowerCase(locale2);
                if (!forwarded.contains(lowerCase2)) {
                    Object valuesResult;
                    try {
                        // getQueryParameters returns decoded values and appendQueryParameter
                        // encodes them again, so each value passes through Uri encoding a second
                        // time.
                        valuesResult = uri.getQueryParameters(name2);
                    } catch (Throwable th3) {
                        valuesResult = new Result.Failure(th3);
                    }
                    if (valuesResult instanceof Result.Failure) {
                        valuesResult = null;
                    }
                    List<String> list = (List) valuesResult;
                    if (list == null) {
                        list = EmptyDomains.EMPTY;
                    }
                    for (String str : list) {
                        builder.appendQueryParameter(name2, str);
                    }
                }
            }
            // Only the URI and headers change; buildUpon carries over position, length, flags and
            // the other DataSpec fields.
            DataSpec cleaned = dataSpec.buildUpon().setUri(builder.build()).setHttpRequestHeaders(headers).build();
            return cleaned;
        }
        return dataSpec;
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorFactories.createExtractors(this, uri, map);
    }

    /**
     * These setters hand this factory to ExtractorFactories and return its result, so no field
     * changes here; kind is final and is the only state.
     */
    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorFactories.setSubtitleParserFactory(this, factory);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return ExtractorFactories.setTextTrackTranscodingEnabled(this, enabled);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecFlags) {
        return ExtractorFactories.setCodecsToParseWithinGopSampleDependencies(this, codecFlags);
    }
}
