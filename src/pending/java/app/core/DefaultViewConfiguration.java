/*
 * Gives Compose fixed gesture settings rather than device ones: a touch slop of 16 pixels, double
 * taps counted between 40 and 300 ms apart, long press after 400 ms, a zero minimum touch target,
 * and the library default maximum fling velocity.
 */
package app.core;

import androidx.compose.ui.platform.ViewConfiguration;

public final class DefaultViewConfiguration implements ViewConfiguration {
    @Override // androidx.compose.ui.platform.ViewConfiguration
    public final float getMaximumFlingVelocity() {
        return ViewConfigurationDefaults.getMaximumFlingVelocity(this);
    }

    @Override // androidx.compose.ui.platform.ViewConfiguration
    public final long getMinimumTouchTargetSize_MYxV2XQ() {
        int stableFlags = DpSizeConstants.stableFlags;
        return DpSizeConstants.Zero;
    }

    @Override // androidx.compose.ui.platform.ViewConfiguration
    public final float getTouchSlop() {
        return 16.0f;
    }

    @Override // androidx.compose.ui.platform.ViewConfiguration
    public final long getDoubleTapMinTimeMillis() {
        return 40L;
    }

    @Override // androidx.compose.ui.platform.ViewConfiguration
    public final long getDoubleTapTimeoutMillis() {
        return 300L;
    }

    @Override // androidx.compose.ui.platform.ViewConfiguration
    public final long getLongPressTimeoutMillis() {
        return 400L;
    }
}
