package app.core;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

/**
 * Factory in which kind picks what invoke builds: a memory cache, a disk cache, a loader or a
 * proto store.
 */
public final class CacheProviderLambda extends LambdaBase implements Function0 {
    public final int kind;
    public final Context context;

    public CacheProviderLambda(Context context, int i) {
        this.kind = i;
        this.context = context;
        super(0);
    }

    @Override // app.core.Function0
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0: {
                MemoryCacheBuilder builder = new MemoryCacheBuilder(context);
                // Kind 0 gives the memory cache a quarter, and kind 1 gives it a tenth.
                builder.maxSizePercent(0.25);
                return builder.build();
            }
            case 1: {
                MemoryCacheBuilder builder = new MemoryCacheBuilder(context);
                builder.maxSizePercent(0.1);
                return builder.build();
            }
            case 2: {
                FileStorage fileSystem = FileStorages.SYSTEM;
                TaskDispatcher dispatcher = TaskDispatchers.IO;
                // The disk cache directory panel_cache sits under the app's cache directory.
                File file = FilePaths.resolve("panel_cache", context.getCacheDir());
                String separator = StoragePath.SEPARATOR;
                StoragePath directory = PathFactory.fromFile(file);
                long maxSize;
                // Sized from the volume's capacity when a percentage is set, otherwise a fixed size.
                if (0.0 > 0.0) {
                    maxSize = 10485760L;
                    try {
                        File dir = directory.toFile();
                        dir.mkdir();
                        String absolutePath = dir.getAbsolutePath();
                        StatFs stats = new StatFs(absolutePath);
                        maxSize = MathUtils.clamp((long) (0.0 * stats.getBlockCountLong() * stats.getBlockSizeLong()), 10485760L,
                                262144000L);
                    } catch (Exception e) {
                    }
                } else {
                    // Fixed cap of 52428800 bytes, which is 50 MiB.
                    maxSize = 52428800L;
                }
                return new FileDiskCache(maxSize, dispatcher, fileSystem, directory);
            }
            case 3:
                return LoaderFactory.create(context);
            case 4:
                // Each kind opens one fixed file name. Renaming one points that kind at a
                // different file.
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
                // Every kind not listed above, including negative ones, reaches this branch.
                NativeBridge bridge = NativeBridge.INSTANCE;
                return bridge.decryptIfNeeded(bridge.nativePerformServerChallenge(context));
            }
        }
    }
}
