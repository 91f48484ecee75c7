/*
 * Exposes two Compose font weights as shared constants: normal as SecondaryStyle and medium as
 * PrimaryStyle.
 */
package app.core;

import androidx.compose.ui.text.font.FontWeight;

public abstract class Defaults {
    public static final FontWeight SecondaryStyle = FontWeight.Companion.getNormal();

    public static final FontWeight PrimaryStyle = FontWeight.Companion.getMedium();
}
