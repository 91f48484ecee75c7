/*
 * Exposes a helper that hands back the given Bundle unchanged, null included.
 */
package app.core;

import android.os.Bundle;

public abstract class BundleUtil {
    public static Bundle passThrough(Bundle bundle) {
        return bundle;
    }
}
