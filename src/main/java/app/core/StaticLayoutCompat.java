/*
 * Static helper that calls setJustificationMode on a StaticLayout.Builder with the given mode.
 */
package app.core;

import android.text.StaticLayout;

public abstract class StaticLayoutCompat {
    public static final void setJustification(StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }
}
