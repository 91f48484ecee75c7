/*
 * Configures and builds an image MemoryCache. The constructor defaults the size fraction to 0.15
 * of the app memory class on low-RAM devices and 0.2 otherwise. build turns that fraction into a
 * byte limit and chooses a strategy. The limit decides whether a size-bounded store or
 * DefaultOffsetSpec is used.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

public final class MemoryCacheBuilder {

    public final Context context;

    public double sizeFraction;

    public final boolean cacheEnabled = true;

    public final boolean lruEnabled = true;

    public MemoryCacheBuilder(Context context) {
        double fraction;
        this.context = context;
        Bitmap.Config[] configs = ImageUtils.BITMAP_CONFIGS;
        try {
            // If the ActivityManager lookup fails, the default falls back to 0.2.
            fraction = ((ActivityManager) ContextCompat.getSystemService(context, ActivityManager.class)).isLowRamDevice() ? 0.15d : 0.2d;
        } catch (Exception unused) {
            fraction = 0.2d;
        }
        this.sizeFraction = fraction;
    }

    /**
     * Bounds are inclusive. Values below 0 or above 1, or NaN, are rejected, and 0.0 is allowed.
     */
    public final void setSizeFraction(double fraction) {
        if (0.0d <= fraction && fraction <= 1.0d) {
            this.sizeFraction = fraction;
        } else {
            throw new IllegalArgumentException("size must be in the range [0.0, 1.0].");
        }
    }

    public final MemoryCache build() {
        SizePolicy lruStrategy;
        ImageResultSink defaultOffsetSpec;
        // Both flags are final and true, so build always takes the LruStrategy and sized-cache
        // paths.
        if (this.lruEnabled) {
            lruStrategy = new LruStrategy(4, false);
        } else {
            lruStrategy = new LegacyStrategy(28);
        }
        if (this.cacheEnabled) {
            double fraction = this.sizeFraction;
            int maxSize = 0;
            if (fraction > 0.0d) {
                Context context = this.context;
                Bitmap.Config[] configs = ImageUtils.BITMAP_CONFIGS;
                int memoryClassMb = 256;
                try {
                    ActivityManager activityManager = (ActivityManager) ContextCompat.getSystemService(context, ActivityManager.class);
                    // Uses getLargeMemoryClass when that bit of the application flags is set,
                    // otherwise getMemoryClass. On any exception the default of 256 MB is kept.
                    memoryClassMb = (context.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                } catch (Exception unused) {
                }
                // Example: 0.2 × 256 MB = 0.2 × 268435456 ≈ 53687091 bytes. The int cast clamps
                // any larger product at Integer.MAX_VALUE.
                maxSize = (int) (fraction * memoryClassMb * 1024 * 1024);
            }
            // A fraction of 0 leaves maxSize at 0, so the unbounded DefaultOffsetSpec is used.
            if (maxSize > 0) {
                defaultOffsetSpec = new DrawContextHolder(maxSize, lruStrategy);
            } else {
                defaultOffsetSpec = new DefaultOffsetSpec(lruStrategy, 9);
            }
        } else {
            defaultOffsetSpec = new DefaultOffsetSpec(lruStrategy, 9);
        }
        return new MemoryCache(defaultOffsetSpec, lruStrategy);
    }
}
