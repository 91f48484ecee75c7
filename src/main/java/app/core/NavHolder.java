/*
 * Mutable holder for a press interaction, an insertion-ordered entries map, and a timeout that
 * starts at Vectors.ORIGIN.
 */
package app.core;

import androidx.compose.foundation.interaction.PressInteraction;
import java.util.LinkedHashMap;

public final class NavHolder {
    public PressInteraction.Press navigator;
    public final LinkedHashMap entries = new LinkedHashMap<>();
    public long timeoutMillis = Vectors.ORIGIN;
}
