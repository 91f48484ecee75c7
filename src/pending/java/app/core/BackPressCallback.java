/*
 * Back-press callback that starts disabled and forwards each handled back press to its
 * ReleaseAction owner.
 */
package app.core;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final ReleaseAction owner;

    public BackPressCallback(ReleaseAction releaseAction) {
        // Passing false leaves the callback disabled, so it doesn't intercept back presses until
        // something enables it.
        super(false);
        this.owner = releaseAction;
    }

    @Override
    public final void handleOnBackPressed() {
        this.owner.onBackPressed();
    }
}
