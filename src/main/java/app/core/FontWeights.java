/*
 * Static aliases of Compose's standard font weights, read once when the class loads. Names that
 * share a weight hold equal values, so one alias can replace another with no visible change.
 * normal and Normal are 400; medium, MEDIUM and status are 500; semiBold and emphasized are 600;
 * bold, STRONG and heading are 700.
 */
package app.core;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Font weights of Compose text (FontWeight.Companion) under the names the decompiled screens read
 * them by. The role names (emphasized, heading, status, STRONG) stand for the weight each role
 * uses: semi-bold for emphasis, bold for headings and strong text, medium for status lines.
 */
public final class FontWeights {
    public static final FontWeight normal = FontWeight.Companion.getNormal();
    public static final FontWeight Normal = FontWeight.Companion.getNormal();
    public static final FontWeight medium = FontWeight.Companion.getMedium();
    public static final FontWeight MEDIUM = FontWeight.Companion.getMedium();
    public static final FontWeight semiBold = FontWeight.Companion.getSemiBold();
    public static final FontWeight emphasized = FontWeight.Companion.getSemiBold();
    public static final FontWeight bold = FontWeight.Companion.getBold();
    public static final FontWeight STRONG = FontWeight.Companion.getBold();
    public static final FontWeight heading = FontWeight.Companion.getBold();
    public static final FontWeight status = FontWeight.Companion.getMedium();

    private FontWeights() {}
}
