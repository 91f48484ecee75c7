/*
 * Compose font weight constants, all read from FontWeight.Companion once when the class loads.
 * Companion and DEFAULT both point at that companion, and normal, medium, semiBold and bold are
 * the weights 400, 500, 600 and 700.
 */
package app.core;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Another name the decompiled code reads Compose font weights (FontWeight.Companion) by.
 */
public final class FontWeightValue {
    public static final FontWeight.Companion Companion = FontWeight.Companion;
    public static final FontWeight.Companion DEFAULT = FontWeight.Companion;
    public static final FontWeight normal = FontWeight.Companion.getNormal();
    public static final FontWeight medium = FontWeight.Companion.getMedium();
    public static final FontWeight semiBold = FontWeight.Companion.getSemiBold();
    public static final FontWeight bold = FontWeight.Companion.getBold();

    private FontWeightValue() {}
}
