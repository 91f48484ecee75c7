/*
 * Runnable that, depending on kind, calls a static media3 helper with the stored target and
 * boolean flag.
 */
package app.core;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public DispatchTask(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.enabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 expects an AudioRendererEventListener.EventDispatcher target, 1 a DownloadHelper
        // and any other value a PreCacheHelper; a mismatched target fails with ClassCastException
        // at run time.
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.o((AudioRendererEventListener.EventDispatcher) this.target, this.enabled);
                return;
            case 1:
                DownloadHelper.I((DownloadHelper) this.target, this.enabled);
                return;
            default:
                PreCacheHelper.l((PreCacheHelper) this.target, this.enabled);
                return;
        }
    }
}
