/*
 * Reads the platform scroll friction once, at class load.
 */
package app.core;

import android.view.ViewConfiguration;

public abstract class ScrollConfig {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();
}
