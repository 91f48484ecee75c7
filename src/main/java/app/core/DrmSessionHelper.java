/*
 * Static helpers for DRM sessions: one swaps a held session reference, and one reports whether
 * clear samples may play before keys arrive.
 */
package app.core;

import androidx.media3.exoplayer.drm.DrmSession;

public abstract class DrmSessionHelper {
    public static void replaceSession(DrmSession drmSession, DrmSession drmSession2) {
        // When both arguments are the same session, nothing is acquired or released. Otherwise the
        // new session is acquired before the old one is released, and a null on either side is
        // skipped.
        if (drmSession != drmSession2) {
            if (drmSession2 != null) {
                drmSession2.acquire(null);
            }
            if (drmSession != null) {
                drmSession.release(null);
            }
        }
    }

    /**
     * Always false, whatever session is passed.
     */
    public static boolean playClearSamplesWithoutKeys(DrmSession drmSession) {
        return false;
    }
}
