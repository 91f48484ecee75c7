/*
 * Listener event bound to one MediaSourceHolder; when a ListenerSet delivers it, each
 * PreloadManagerListener is passed with the holder to BasePreloadManager.b for mode 0 or to
 * BasePreloadManager.I for any other mode.
 */
package app.core;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

public final class PreloadEvent implements ListenerSet.Event {
    public final BasePreloadManager.MediaSourceHolder holder;

    public final int mode;

    public PreloadEvent(BasePreloadManager.MediaSourceHolder mediaSourceHolder, int i) {
        this.mode = i;
        this.holder = mediaSourceHolder;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                BasePreloadManager.b(this.holder, (PreloadManagerListener) obj);
                break;
            default:
                BasePreloadManager.I(this.holder, (PreloadManagerListener) obj);
                break;
        }
    }
}
