package app.core;

import androidx.compose.foundation.interaction.Interaction;

/**
 * An interaction event of a component (Compose's Interaction: press, drag, focus, hover and their
 * ends), under the name the decompiled code uses for it.
 */
public interface StateEvent extends Interaction, ContentMarker {
}
