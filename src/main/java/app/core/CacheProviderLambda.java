/*
 * Builds a new cache, image loader or store object, chosen by an integer kind, each time invoke()
 * runs. Kinds 0 and 1 give Coil memory caches capped at 25% and 10% of the memory Coil allows the
 * app. Kind 2 gives a disk cache, 3 an image loader, and 4 to 16 a store opened by a fixed file
 * name. Any other value returns the result of a native server challenge passed through
 * decryptIfNeeded.
 */
package app.core;

import android.content.Context;
import coil.ImageLoaders;
import coil.disk.DiskCache;
import coil.memory.MemoryCache;

import java.io.File;
import kotlin.jvm.functions.Function0;

public final class CacheProviderLambda extends LambdaBase implements Function0 {
    /**
     * Picks the branch in invoke(); values 0 to 16 have their own branches and every other value
     * falls to the default branch.
     */
    public final int kind;
    public final Context context;

    public CacheProviderLambda(Context context, int i) {
        super(0);
        this.kind = i;
        this.context = context;
    }

    @Override // app.core.Function0
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0: {
                // Kind 0 is the larger memory cache; kind 1 below is the same builder at a smaller
                // fraction.
                return new MemoryCache.Builder(context).maxSizePercent(0.25).build();
            }
            case 1: {
                return new MemoryCache.Builder(context).maxSizePercent(0.1).build();
            }
            case 2: {
                // The disk cache directory panel_cache sits under the app's cache directory, with a
                // fixed cap of 52428800 bytes, which is 50 MiB.
                return new DiskCache.Builder()
                        .directory(new File(context.getCacheDir(), "panel_cache"))
                        .maxSizeBytes(52428800L)
                        .build();
            }
            case 3:
                return ImageLoaders.create(context);
            case 4:
                // Each store kind maps to one fixed file name, so two instances with the same kind
                // open the same file. For example, kind 10 opens playback_history.pb.
                return ProtoStores.open(context, "accounts.pb");
            case 5:
                return ProtoStores.open(context, "domain_prefs.pb");
            case 6:
                return ProtoStores.open(context, "favorites.pb");
            case 7:
                return ProtoStores.open(context, "live_favorites.pb");
            case 8:
                return ProtoStores.open(context, "loading_crash_detection.pb");
            case 9:
                return ProtoStores.open(context, "panel_snapshot.pb");
            case 10:
                return ProtoStores.open(context, "playback_history.pb");
            case 11:
                return ProtoStores.open(context, "player_settings.pb");
            case 12:
                return ProtoStores.open(context, "tmdb_trending_matches.pb");
            case 13:
                return ProtoStores.open(context, "xtream_catalog_meta.pb");
            case 14:
                return ProtoStores.open(context, "xtream_live.pb");
            case 15:
                return ProtoStores.open(context, "xtream_series.pb");
            case 16:
                return ProtoStores.open(context, "xtream_vod.pb");
            default: {
                // Reached by any kind outside 0 to 16, negatives included, and it runs the
                // challenge afresh on every invoke().
                NativeApiBridge bridge = NativeApiBridge.INSTANCE;
                return bridge.decryptIfNeeded(bridge.nativePerformServerChallenge(context));
            }
        }
    }
}
