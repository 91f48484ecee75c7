/*
 * Static accessor that returns the player's current playback error, or null when the player has
 * none.
 */
package app.core;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

public abstract class PlayerErrors {
    public static PlaybackException getPlayerError(ExoPlayer player) {
        return player.getPlayerError();
    }
}
