package app.core;

import androidx.compose.foundation.interaction.Interaction;

/**
 * Compose's Interaction (press, focus, hover and their ends) under the name the decompiled
 * interaction collectors cast to; StateEvent, the project's name for the same type, extends it.
 */
public interface ContentMarker extends Interaction {
}
