/*
 * Zero-argument factory whose variant picks one of three start-up values for the application.
 * Variant 0 builds a memory cache, and variant 1 builds a disk image cache in a subdirectory of
 * the app cache directory. Any other variant returns a Boolean that is true only while the process
 * is started and neither an active playback report nor an Xtream catalog sync is running.
 */
package app.core;

import android.os.StatFs;

import com.torbevio.cbplayer.CBPlayerApplication;

import java.io.File;
import okio.Path;
import androidx.lifecycle.Lifecycle;
import okio.FileSystem;

public final class AppInitLambda extends LambdaBase implements ZeroArgFunction {
    public final int variant;
    public final CBPlayerApplication application;

    public AppInitLambda(CBPlayerApplication cBPlayerApplication, int i) {
        super(0);
        this.variant = i;
        this.application = cBPlayerApplication;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MemoryCacheBuilder builder = new MemoryCacheBuilder(this.application);
                // The limit is given as the fraction 0.25, not as a byte count.
                builder.maxSizePercent(0.25d);
                return builder.build();
            case 1:
                FileSystem fileStore = FileSystem.SYSTEM;
                TaskDispatcher dispatcher = TaskDispatchers.IO;
                CBPlayerApplication cBPlayerApplication = this.application;
                File cacheDir = cBPlayerApplication.getCacheDir();
                // The cache directory is the subdirectory named by sessionImageCacheDirName,
                // resolved against getCacheDir().
                File directoryFile = FileResolver.resolveFile(cBPlayerApplication.sessionImageCacheDirName, cacheDir);
                String separator = Path.DIRECTORY_SEPARATOR;
                Path directory = PathUtils.toPath(directoryFile);
                long j;
                // The disk-size percentage is fixed at zero, so the fixed maximum size applies
                if (0.0d > 0.0d) {
                    j = 10485760L;
                    try {
                        File file = directory.toFile();
                        file.mkdir();
                        String path = file.getAbsolutePath();
                        StatFs statFs = new StatFs(path);
                        j = StringResources.coerceIn((long) (0.0d * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), 10485760L, 262144000L);
                    } catch (Exception e) {
                    }
                } else {
                    // With the percentage at zero, the disk cache is capped at 157286400 bytes,
                    // which is 150 MiB.
                    j = 157286400L;
                }
                // The IO dispatcher and the system file system go to the cache together with the
                // size cap and the directory.
                return new DiskImageCache(j, dispatcher, fileStore, directory);
            default:
                CBPlayerApplication cBPlayerApplication2 = this.application;
                boolean z;
                // A process below the STARTED lifecycle state yields false at once, without
                // consulting the report or sync managers.
                if (AppProcessLifecycle.INSTANCE.registry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    PlaybackReportManager playbackReportManager = cBPlayerApplication2.getPlaybackReportManager();
                    PlaybackReport activeReport = playbackReportManager.activeReport;
                    z = true;
                    BackgroundJob reportJob;
                    // A playback report blocks only while it exists and its report job is still
                    // active. A missing or finished job lets the check go on to the catalog sync.
                    if (activeReport != null && (reportJob = playbackReportManager.reportJob) != null && reportJob.isActive()) {
                        z = false;
                    } else if (cBPlayerApplication2.getXtreamCatalogSyncManager().isSyncing()) {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }
}
