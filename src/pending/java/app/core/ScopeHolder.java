/*
 * Holds every option of one image request, so the holder can be compared and hashed as a single
 * value. The constructor stores each argument once into a final field. equals checks the same
 * fields one by one, and hashCode combines them into a single chain. SvgDecoderFactory.create
 * receives a holder and hands it on unchanged to SvgImageDecoder.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

import java.util.Arrays;
import okhttp3.Headers;

/**
 * Value holder whose equals and hashCode cover every option. Two holders built with the same
 * settings compare equal.
 */
public final class ScopeHolder {
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final RequestParameters cachePolicy;
    public final ColorSpace colorSpace;
    public final Context context;
    public final String diskCacheKey;
    public final int diskPolicy;
    public final Headers headers;
    public final Bitmap.Config config;
    public final int memoryPolicy;
    public final int networkPolicy;
    public final RequestTags parameters;
    public final int precision;
    public final boolean premultipliedAlpha;
    public final TargetSize scale;

    /**
     * Arguments are stored as given, with no null checks. A null context, config, scale, headers,
     * parameters or cachePolicy is accepted here and only fails once hashCode runs.
     */
    public ScopeHolder(Context context, Bitmap.Config config, ColorSpace colorSpace, TargetSize scale, int precision, boolean premultipliedAlpha, boolean allowRgb565, boolean allowHardware, String diskCacheKey, Headers headers, RequestTags parameters, RequestParameters cachePolicy, int networkPolicy, int memoryPolicy, int diskPolicy) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.scale = scale;
        this.precision = precision;
        this.premultipliedAlpha = premultipliedAlpha;
        this.allowRgb565 = allowRgb565;
        this.allowHardware = allowHardware;
        this.diskCacheKey = diskCacheKey;
        this.headers = headers;
        this.parameters = parameters;
        this.cachePolicy = cachePolicy;
        this.networkPolicy = networkPolicy;
        this.memoryPolicy = memoryPolicy;
        this.diskPolicy = diskPolicy;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once, without comparing any field.
        if (this != obj) {
            if (obj instanceof ScopeHolder) {
                ScopeHolder other = (ScopeHolder) obj;
                // Below API 26, where android.graphics.ColorSpace does not exist, colorSpace takes
                // no part in equality.
                if (ObjectsUtil.areEqual(this.context, other.context) && this.config == other.config && (Build.VERSION.SDK_INT < 26 || ObjectsUtil.areEqual(this.colorSpace, other.colorSpace))) {
                    // Ints and booleans are compared with ==, and objects through
                    // ObjectsUtil.areEqual. A mismatch in any one field falls through to return
                    // false.
                    if (ObjectsUtil.areEqual(this.scale, other.scale) && this.precision == other.precision && this.premultipliedAlpha == other.premultipliedAlpha && this.allowRgb565 == other.allowRgb565 && this.allowHardware == other.allowHardware && ObjectsUtil.areEqual((Object) this.diskCacheKey, (Object) other.diskCacheKey) && ObjectsUtil.areEqual(this.headers, other.headers) && ObjectsUtil.areEqual(this.parameters, other.parameters) && ObjectsUtil.areEqual(this.cachePolicy, other.cachePolicy) && this.networkPolicy == other.networkPolicy && this.memoryPolicy == other.memoryPolicy && this.diskPolicy == other.diskPolicy) {
                        return true;
                    }
                }
                return false;
            }
            // Anything that is not a ScopeHolder returns false, including null, because instanceof
            // is false for null.
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain. context, config, scale, headers, parameters and
        // cachePolicy are dereferenced directly and must be non-null. colorSpace and diskCacheKey
        // may be null; a null adds 0.
        int hashCode = this.context.hashCode() * 31;
        // Each step adds the next field's hash to the running total and multiplies by 31. For
        // example, a context hash of 1 gives 31, and a config hash of 2 then gives (2 + 31) * 31 =
        // 1023.
        int hashCode2 = (this.config.hashCode() + hashCode) * 31;
        ColorSpace colorSpace = this.colorSpace;
        int hashCode3 = (hashCode2 + (colorSpace == null ? 0 : colorSpace.hashCode())) * 31;
        int hashCode4 = (this.scale.hashCode() + hashCode3) * 31;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        int hashCode5 = (((HashSupport.accumulate(this.precision, hashCode4, 31) + (this.premultipliedAlpha ? 1231 : 1237)) * 31 + (this.allowRgb565 ? 1231 : 1237)) * 31 + (this.allowHardware ? 1231 : 1237)) * 31;
        String str = this.diskCacheKey;
        // Headers are hashed by array contents, not identity, so equal header lists give equal
        // hashes.
        int hashCode6 = ((hashCode5 + (str == null ? 0 : str.hashCode())) * 31 + Arrays.hashCode(this.headers.namesAndValues)) * 31;
        // parameters and cachePolicy contribute the hash of their values field rather than their
        // own hashCode.
        int hashCode7 = (this.parameters.values.hashCode() + hashCode6) * 31;
        int hashCode8 = (this.cachePolicy.values.hashCode() + hashCode7) * 31;
        int hashCode9 = HashSupport.accumulate(this.networkPolicy, hashCode8, 31);
        int hashCode10 = HashSupport.accumulate(this.memoryPolicy, hashCode9, 31);
        // The last term is added without a further multiply by 31, which ends the chain.
        // diskPolicy goes through ComposeHelpers2.ordinalHash instead of HashSupport.accumulate,
        // which the other two policies use.
        return ComposeHelpers2.ordinalHash(this.diskPolicy) + hashCode10;
    }
}
