/*
 * Both constants hold the fill type read once from VectorKt.getDefaultFillType when the class
 * initialises.
 */
package app.core;

import androidx.compose.ui.graphics.vector.VectorKt;

/**
 * The default path fill type of vector icons (VectorKt.getDefaultFillType, NonZero).
 */
public final class VectorDefaults {
    public static final int defaultFillType = VectorKt.getDefaultFillType();
    public static final int FILL_TYPE = defaultFillType;

    private VectorDefaults() {}
}
