package app.core;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Font weights (Compose FontWeight) under the names the decompiled code reads them by.
 */
public final class TextWeight {
    public static final FontWeight normal = FontWeight.Companion.getNormal();
    public static final FontWeight NORMAL = normal;
    /** Video titles use the normal weight. */
    public static final FontWeight TITLE = normal;
    public static final FontWeight BODY = normal;
    public static final FontWeight medium = FontWeight.Companion.getMedium();
    /** Selected entries and section titles stand out by a semi-bold weight. */
    public static final FontWeight EMPHASIZED = FontWeight.Companion.getSemiBold();
    public static final FontWeight titleWeight = EMPHASIZED;
    public static final FontWeight semiBold = EMPHASIZED;
    public static final FontWeight bold = FontWeight.Companion.getBold();
    public static final FontWeight STRONG = bold;

    private TextWeight() {}
}
