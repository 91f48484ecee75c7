/*
 * A mutable builder for ImageLoadRequest. It is created either empty for a context or as a copy of
 * an existing request. Most fields use 0 or null to mean "not set", and build() resolves each
 * unset value in a fixed order: the builder's own value, then any value carried over from the
 * source request, then the RequestDefaults, then a hard fallback. The raw, unresolved values are
 * also packed into a DefinedOptions. A request built from this builder can therefore be copied
 * again with the difference between explicit and defaulted values kept.
 */
package app.core;

import app.core.d23;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImageRequestBuilder {
    public final boolean allowHardware;
    public final List transformations;
    public final HeadersBuilder headers;
    public final boolean allowRgb565;
    /**
     * Fallback values for build(). It is replaced only by reassigning the field.
     */
    public RequestDefaults defaults;
    /**
     * The precision carried over from the source request. It is used only when precision is 0, and
     * it is 0 when the contexts differ.
     */
    public int defaultPrecision;
    /**
     * The fetcher carried over from the source request. It is used only when fetcher is null.
     */
    public ImageFetcher fallbackFetcher;
    public LifecycleRef lifecycle;
    public final LinkedHashMap tags;
    /**
     * 0 means "use defaults.memoryCachePolicy". networkCachePolicy follows the same rule.
     */
    public int memoryCachePolicy;
    public ExtrasKey listener;
    public ImageFetcher fetcher;
    public d23 scale;
    public final Context context;
    public int networkCachePolicy;
    public final DefaultOffsetSpec parameters;
    public int resizeDimension;
    public Object data;
    public ImageTarget target;
    public int precision;

    /**
     * Copies a built request. Explicit values come from request.defined and not from the resolved
     * fields, so a value the source only took from its defaults stays unset here. Later changes to
     * the defaults still apply to it.
     */
    public ImageRequestBuilder(ImageLoadRequest request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        this.listener = request.listener;
        DefinedOptions defined = request.defined;
        this.resizeDimension = defined.resizeDimension;
        // The same list reference is kept and not copied. This field is final, so the builder
        // cannot change it.
        this.transformations = request.transformations;
        this.scale = defined.scale;
        this.headers = request.headers.newBuilder();
        Map tagMap = request.tags.map;
        // Tags are copied into a new map, so changes made through this builder do not affect the
        // source request.
        this.tags = new LinkedHashMap(tagMap);
        this.allowHardware = request.allowHardware;
        this.allowRgb565 = request.allowRgb565;
        this.networkCachePolicy = defined.networkCachePolicy;
        this.memoryCachePolicy = defined.memoryCachePolicy;
        RequestParameters theirValue = request.parameters;
        this.parameters = new DefaultOffsetSpec(theirValue);
        this.fetcher = defined.fetcher;
        this.precision = defined.precision;
        // Values resolved for a context are kept only when this is the very same Context instance.
        // For any other context they are cleared, so build() resolves them again for the new one.
        if(request.context == context) {
            this.lifecycle = request.lifecycle;
            this.fallbackFetcher = request.resolvedFetcher;
            this.defaultPrecision = request.resolvedPrecision;
        }
        else {
            this.lifecycle = null;
            this.fallbackFetcher = null;
            this.defaultPrecision = 0;
        }
    }

    /**
     * A blank builder. headers, tags and parameters are final and null here, so build() always
     * uses their empty defaults.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = DefaultsHolder.DEFAULT;
        this.data = null;
        this.target = null;
        this.listener = null;
        this.resizeDimension = 0;
        this.transformations = EmptyDomains.INSTANCE;
        this.scale = null;
        this.headers = null;
        this.tags = null;
        this.allowHardware = true;
        this.allowRgb565 = true;
        this.networkCachePolicy = 0;
        this.memoryCachePolicy = 0;
        this.parameters = null;
        this.fetcher = null;
        this.precision = 0;
        this.lifecycle = null;
        this.fallbackFetcher = null;
        this.defaultPrecision = 0;
    }

    /**
     * Resolves every unset value and creates the request. Example: resizeDimension 0 and scale
     * null with defaults holding 640 and some scale give a request with 640 and the default scale,
     * while DefinedOptions still records 0 and null.
     */
    public final ImageLoadRequest build() {
        Object data = this.data;
        // Null data is replaced with the shared empty-data value, so the request never holds null
        // data.
        Object resolvedData = data == null ? SharedValue.EMPTY_DATA : data;
        ImageTarget target = this.target;
        ExtrasKey listener = this.listener;
        RequestDefaults defaults = this.defaults;
        Bitmap.Config bitmapConfig = defaults.bitmapConfig;
        int resizeDimension = this.resizeDimension;
        int resolvedResize = resizeDimension == 0 ? defaults.resizeDimension : resizeDimension;
        d23 scale = this.scale;
        d23 resolvedScale = scale == null ? defaults.scale : scale;
        HeadersBuilder headersBuilder = this.headers;
        RequestHeaders headers;
        if(headersBuilder != null) {
            headers = headersBuilder.build();
        }
        else {
            headers = null;
        }
        // Both a null header builder and a null build result end up as the shared empty headers.
        if(headers == null) {
            headers = ImageDefaults.EMPTY_HEADERS;
        }
        else {
            Bitmap.Config[] configs = ImageDefaults.BITMAP_CONFIGS;
        }
        LinkedHashMap tags = this.tags;
        RequestTags requestTags;
        if(tags != null) {
            requestTags = new RequestTags(MapUtil.toImmutableMap(tags));
        }
        else {
            requestTags = null;
        }
        RequestTags resolvedTags = requestTags == null ? RequestTags.EMPTY : requestTags;
        int networkCachePolicy = this.networkCachePolicy;
        int resolvedNetworkPolicy = networkCachePolicy == 0 ? this.defaults.networkCachePolicy : networkCachePolicy;
        int memoryCachePolicy = this.memoryCachePolicy;
        int resolvedMemoryPolicy = memoryCachePolicy == 0 ? this.defaults.memoryCachePolicy : memoryCachePolicy;
        RequestDefaults currentDefaults = this.defaults;
        int diskCachePolicy = currentDefaults.diskCachePolicy;
        TaskDispatcher interceptorDispatcher = currentDefaults.interceptorDispatcher;
        TaskDispatcher fetcherDispatcher = currentDefaults.fetcherDispatcher;
        TaskDispatcher decoderDispatcher = currentDefaults.decoderDispatcher;
        TaskDispatcher transformationDispatcher = currentDefaults.transformationDispatcher;
        LifecycleRef lifecycle = this.lifecycle;
        Context context = this.context;
        // With no carried-over lifecycle, a lifecycle is looked up from the context.
        if(lifecycle == null) {
            // Walk the context wrappers until one provides a lifecycle.
            Context current = context;
            while(true) {
                LifecycleRef found;
                // The search stops at the first LifecycleHolder. Example: a ContextWrapper around
                // an Activity that is a LifecycleHolder yields that Activity's lifecycle.
                if(current instanceof LifecycleHolder) {
                    found = ((LifecycleHolder) current).getLifecycle();
                }
                else {
                    if(current instanceof ContextWrapper) {
                        current = ((ContextWrapper) current).getBaseContext();
                        continue;
                    }
                    // A context that is neither a holder nor a wrapper ends the search, and
                    // DefaultLifecycle is used.
                    found = null;
                }
                lifecycle = found == null ? DefaultLifecycle.INSTANCE : found;
                break;
            }
        }
        ImageFetcher fetcher = this.fetcher;
        // The fetcher is taken in order: the explicit one, then the carried-over one, then a new
        // ContextImageFetcher bound to this builder's context.
        if(fetcher == null) {
            fetcher = this.fallbackFetcher;
            if(fetcher == null) {
                fetcher = new ContextImageFetcher(context);
            }
        }
        int precision = this.precision;
        // Precision resolves the same way, with 2 as the last fallback when both values are 0.
        if(precision == 0) {
            precision = this.defaultPrecision;
            if(precision == 0) {
                precision = 2;
            }
        }
        DefaultOffsetSpec parameters = this.parameters;
        RequestParameters requestParameters;
        if(parameters != null) {
            requestParameters = new RequestParameters(MapUtil.toImmutableMap((LinkedHashMap) parameters.entries));
        }
        else {
            requestParameters = null;
        }
        RequestParameters resolvedParameters = requestParameters == null ? RequestParameters.EMPTY : requestParameters;
        // Built from the raw fields, not the resolved ones, so zeros and nulls are kept as "not
        // set" for the next copy.
        DefinedOptions defined = new DefinedOptions(this.fetcher, this.precision, this.scale, this.resizeDimension, this.networkCachePolicy, this.memoryCachePolicy);
        RequestDefaults finalDefaults = this.defaults;
        return new ImageLoadRequest(context, resolvedData, target, listener, bitmapConfig, resolvedResize, this.transformations, resolvedScale, headers, resolvedTags, this.allowHardware, true, false, this.allowRgb565, resolvedNetworkPolicy, resolvedMemoryPolicy, diskCachePolicy, interceptorDispatcher, fetcherDispatcher, decoderDispatcher, transformationDispatcher, lifecycle, fetcher, precision, resolvedParameters, defined, finalDefaults);
    }

    public final void useDefaultMemoryCache() {
        // Sets scale to a FixedScale of 100, replacing any explicit or default scale for this
        // request.
        this.scale = new FixedScale(100);
    }

    public final void setData(Object data) {
        this.data = data;
    }
}
