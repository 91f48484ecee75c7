/*
 * Starts view-model work in response to player events for a live stream: reaching the ready state
 * hands pi1.B a PlaybackTask built from the model, config and player, and any player error hands
 * it a StreamTask built from the model and config instead.
 */
package app.core;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;

import app.core.j21;
import app.core.pi1;

public final class LivePlayerListener implements Player.Listener {
    public final ExoPlayer player;
    public final LivePlayerViewModel viewModel;
    public final StreamItem config;

    public LivePlayerListener(ExoPlayer player, LivePlayerViewModel viewModel, StreamItem config) {
        this.player = player;
        this.viewModel = viewModel;
        this.config = config;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        player.isPlaying();
        // Other states, such as buffering or ended, start nothing.
        if (state == Player.STATE_READY) pi1.B(j21.s(viewModel), null, new PlaybackTask(viewModel, config, player, null, 16), 3);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        error.getMessage();
        pi1.B(j21.s(viewModel), null, new StreamTask(viewModel, config, null, 1), 3);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }
}
