/*
 * Fills in default argument values for AccessibilityManager.calculateRecommendedTimeoutMillis and
 * forwards the call. A non-null trailing object is rejected with UnsupportedOperationException.
 */
package app.core;

import androidx.compose.ui.platform.AccessibilityManager;

public abstract class AccessibilityTimeoutDefaults {
    public static long calculateRecommendedTimeoutMillis$default(AccessibilityManager accessibilityManager, long j, boolean z, boolean z2, boolean z3, int i, Object obj) {
        // Mask bits 2, 4 and 8 each reset one flag to false. For example, mask 6 resets z and z2
        // and leaves z3 as passed.
        if (obj == null) {
            if ((i & 2) != 0) {
                z = false;
            }
            if ((i & 4) != 0) {
                z2 = false;
            }
            if ((i & 8) != 0) {
                z3 = false;
            }
            return accessibilityManager.calculateRecommendedTimeoutMillis(j, z, z2, z3);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: calculateRecommendedTimeoutMillis");
    }
}
