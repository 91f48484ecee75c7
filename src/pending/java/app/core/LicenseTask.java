/*
 * Runs one of three OfflineLicenseHelper static calls, each given the same request, session and
 * helper. The mode is fixed at construction and picks the call: 0 and 1 each select their own
 * call, and any other value selects the third.
 */
package app.core;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

public final class LicenseTask implements Runnable {
    public final int mode;
    public final OfflineLicenseHelper helper;
    public final DrmSession session;
    public final FutureSetter request;

    /**
     * This constructor always sets mode 1; the other one takes the mode as an argument.
     */
    public LicenseTask(FutureSetter futureSetter, DrmSession drmSession, OfflineLicenseHelper offlineLicenseHelper) {
        this.mode = 1;
        this.helper = offlineLicenseHelper;
        this.session = drmSession;
        this.request = futureSetter;
    }

    public LicenseTask(OfflineLicenseHelper offlineLicenseHelper, FutureSetter futureSetter, DrmSession drmSession, int i) {
        this.mode = i;
        this.helper = offlineLicenseHelper;
        this.request = futureSetter;
        this.session = drmSession;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                OfflineLicenseHelper.a(this.request, this.session, this.helper);
                return;
            case 1:
                DrmSession drmSession = this.session;
                OfflineLicenseHelper.o(this.request, drmSession, this.helper);
                return;
            default:
                OfflineLicenseHelper.l(this.request, this.session, this.helper);
                return;
        }
    }
}
