/*
 * Chooses a CurrentValueSource once, at class load: ApiLevel24Strategy on API 24 and above,
 * otherwise LegacyStrategy.
 */
package app.core;

import android.os.Build;

public abstract class PlatformFactory {
    public static final CurrentValueSource sdkImpl;

    static {
        if (Build.VERSION.SDK_INT >= 24) {
            sdkImpl = new ApiLevel24Strategy();
        } else {
            sdkImpl = new LegacyStrategy(2);
        }
    }
}
