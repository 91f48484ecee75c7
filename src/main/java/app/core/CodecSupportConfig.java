/*
 * Chooses decoders for a MIME type and falls back to substitute types when the platform reports
 * none. Each lookup goes through Media3's default selector with the caller's secure and tunneling
 * flags. The requested type is tried first. If that finds nothing, the type's lower-cased form
 * keys the alias map and that entry's aliases are tried in order. The fallback list is used only
 * when the map has no entry for the type. The first non-empty result list is returned unchanged.
 */
package app.core;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CodecSupportConfig implements MediaCodecSelector {
    /**
     * Selects the switch branch in getDecoderInfos; 0 and every other value run the same lookup
     * steps.
     */
    public final int mode;
    /**
     * Declared as Object but read as a Map from lower-cased MIME type to a List of alias MIME
     * strings; it must be non-null whenever a default lookup comes back empty.
     */
    public final Object mimeAliases;
    /**
     * Extra MIME strings, tried in order only for types that have no alias entry; must be non-null
     * in that case.
     */
    public final List fallbackMimeTypes;

    /**
     * Argument order differs from field order: the map becomes mimeAliases, the list becomes
     * fallbackMimeTypes and the int becomes mode.
     */
    public CodecSupportConfig(Map map, List list, int i) {
        this.mode = i;
        this.mimeAliases = map;
        this.fallbackMimeTypes = list;
    }

    @Override
    public final List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        switch (this.mode) {
            case 0: {
                List defaultCodecs = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
                // Only an empty default result starts the alias and fallback search; any non-empty
                // list is returned at once.
                if (defaultCodecs.isEmpty()) {
                    // Keys are matched in lower case with Locale.ROOT, so map keys must be lower
                    // case to match; a request for video/AVC looks up video/avc.
                    String lowerCase = mimeType.toLowerCase(Locale.ROOT);
                    List list = (List)((Map)this.mimeAliases).get(lowerCase);
                    List codecs = EmptyDomains.EMPTY;
                    // Any present entry, even an empty list, skips fallbackMimeTypes; if no alias
                    // yields decoders, EmptyDomains.EMPTY is returned.
                    if (list != null) {
                        Iterator iterator = list.iterator();
                        while(iterator.hasNext()) {
                            String alias = (String)iterator.next();
                            List aliasCodecs = MediaCodecSelector.DEFAULT.getDecoderInfos(alias, requiresSecureDecoder, requiresTunnelingDecoder);
                            if (!aliasCodecs.isEmpty()) {
                                MediaCodecInfo info = (MediaCodecInfo) CollectionUtils.first(aliasCodecs);
                                String codecName = info.name;
                                return aliasCodecs;
                            }
                        }
                        list.toString();
                    } else {
                        // Reached only when the type has no alias entry; the first fallback type
                        // with any decoders wins, so list order sets the priority.
                        Iterator iterator = this.fallbackMimeTypes.iterator();
                        while(iterator.hasNext()) {
                            String mimeType2 = (String)iterator.next();
                            List aliasCodecs = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType2, requiresSecureDecoder, requiresTunnelingDecoder);
                            if (!aliasCodecs.isEmpty()) {
                                MediaCodecInfo info = (MediaCodecInfo) CollectionUtils.first(aliasCodecs);
                                String codecName = info.name;
                                return aliasCodecs;
                            }
                        }
                        return codecs;
                    }
                    return codecs;
                }
                return defaultCodecs;
            }
            // Repeats the case 0 steps exactly for every other mode value.
            default: {
                List defaultCodecs = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
                if (defaultCodecs.isEmpty()) {
                    String lowerCase = mimeType.toLowerCase(Locale.ROOT);
                    List list = (List)((Map)this.mimeAliases).get(lowerCase);
                    List codecs = EmptyDomains.EMPTY;
                    if (list != null) {
                        Iterator iterator = list.iterator();
                        while(iterator.hasNext()) {
                            String alias = (String)iterator.next();
                            List aliasCodecs = MediaCodecSelector.DEFAULT.getDecoderInfos(alias, requiresSecureDecoder, requiresTunnelingDecoder);
                            if (!aliasCodecs.isEmpty()) {
                                MediaCodecInfo info = (MediaCodecInfo) CollectionUtils.first(aliasCodecs);
                                String codecName = info.name;
                                return aliasCodecs;
                            }
                        }
                        list.toString();
                    } else {
                        Iterator iterator = this.fallbackMimeTypes.iterator();
                        while(iterator.hasNext()) {
                            String mimeType2 = (String)iterator.next();
                            List aliasCodecs = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType2, requiresSecureDecoder, requiresTunnelingDecoder);
                            if (!aliasCodecs.isEmpty()) {
                                MediaCodecInfo info = (MediaCodecInfo) CollectionUtils.first(aliasCodecs);
                                String codecName = info.name;
                                return aliasCodecs;
                            }
                        }
                        return codecs;
                    }
                    return codecs;
                }
                return defaultCodecs;
            }
        }

    }
}
