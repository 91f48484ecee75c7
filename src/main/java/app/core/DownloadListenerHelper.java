package app.core;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.Requirements;

public abstract class DownloadListenerHelper {
    public static void onInitialized(DownloadManager.Listener listener, DownloadManager downloadManager) {
    }

    /**
     * The exception argument is ignored like all the others.
     */
    public static void onDownloadChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Download download, Exception exception) {
    }

    public static void onDownloadRemoved(DownloadManager.Listener listener, DownloadManager downloadManager, Download download) {
    }

    public static void onIdle(DownloadManager.Listener listener, DownloadManager downloadManager) {
    }

    /**
     * The requirements object and the int are not read.
     */
    public static void onRequirementsChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Requirements requirements, int i) {
    }

    public static void onWaitingForRequirementsChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean z) {
    }

    public static void onDownloadsPausedChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean z) {
    }
}
