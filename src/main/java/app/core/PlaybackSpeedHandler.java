/*
 * Wraps the speed choice of the player settings dialog as a one-argument function. invoke applies
 * the chosen speed to the ExoPlayer and copies it into the Compose state the dialog reads, so the
 * speed on screen follows the player.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The speed callback of the player settings dialog (onSpeedSelected of speedSettingsScreen): kind 1
 * sets the picked speed on the player and keeps it in the dialog's speed state.
 */
public final class PlaybackSpeedHandler extends LambdaBase implements Function1 {
    public final ExoPlayer player;
    public final MutableState speedState;
    public final int kind;

    public PlaybackSpeedHandler(ExoPlayer player, MutableState speedState, int kind) {
        super(1);
        this.player = player;
        this.speedState = speedState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object speed) {
        switch (this.kind) {
            case 1: {
                // Any Number is accepted, so an Integer 2 becomes the speed 2.0f.
                float value = ((Number) speed).floatValue();
                this.player.setPlaybackSpeed(value);
                this.speedState.setValue(value);
                return Unit.INSTANCE;
            }
            default:
                // Only kind 1 has an action; any other kind throws when the handler is invoked,
                // not when it is built.
                throw new IllegalStateException("No speed action for kind " + this.kind);
        }
    }
}
