/*
 * Suspend lambda run in a TaskScope that moves playback one episode back or forward in a
 * PlayerViewModel. Variant 0 asks for the previous episode. Any other variant asks for the next
 * one, and create maps any nonzero variant to 1. Either way, the episode plays only when the
 * episode, the playback series and the playback season are all non-null. invoke makes a fresh copy
 * through create and runs its body at once.
 */
package app.core;

import com.torbevio.cbplayer.feature.player.PlayerViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerSyncCoroutine extends SuspendLambda implements Function2 {
    public final int variant;
    public final PlayerViewModel viewModel;

    public PlayerSyncCoroutine(PlayerViewModel viewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Each call makes a new instance bound to the given continuation, keeping the same
                // view model.
                return new PlayerSyncCoroutine(viewModel, continuation, 0);
            default:
                return new PlayerSyncCoroutine(viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        TaskScope scope = (TaskScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0:
                {
                    // The body has no suspension point and always returns Unit, so invoke discards
                    // its result and returns Unit directly.
                    PlayerSyncCoroutine coroutine = (PlayerSyncCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    PlayerSyncCoroutine coroutine = (PlayerSyncCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // The resumed value is checked before any view-model work is done.
                ResultUtils.throwOnFailure(obj);
                PlayerViewModel playerViewModel = this.viewModel;
                XtreamEpisode xtreamEpisodeH = PlayerViewModel.getPreviousEpisode(playerViewModel);
                // Series and season are read again for the call rather than held in locals; if any
                // of the three values is null, nothing plays and the lambda still completes with
                // Unit.
                if (xtreamEpisodeH != null && PlayerViewModel.getPlaybackSeries(playerViewModel) != null && PlayerViewModel.getPlaybackSeason(playerViewModel) != null) {
                    PlayerViewModel.playEpisode(playerViewModel, xtreamEpisodeH, PlayerViewModel.getPlaybackSeries(playerViewModel), PlayerViewModel.getPlaybackSeason(playerViewModel));
                }
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(obj);
                PlayerViewModel playerViewModel2 = this.viewModel;
                XtreamEpisode xtreamEpisodeI = PlayerViewModel.getNextEpisode(playerViewModel2);
                // Same guard as the previous-episode branch, applied to the next episode.
                if (xtreamEpisodeI != null && PlayerViewModel.getPlaybackSeries(playerViewModel2) != null && PlayerViewModel.getPlaybackSeason(playerViewModel2) != null) {
                    PlayerViewModel.playEpisode(playerViewModel2, xtreamEpisodeI, PlayerViewModel.getPlaybackSeries(playerViewModel2), PlayerViewModel.getPlaybackSeason(playerViewModel2));
                }
                return Unit.INSTANCE;
        }
    }
}
