package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that switches the live player to a new stream URI. It writes the URI into the UI
 * state flow, then drives the player through stop, clearMediaItems, setMediaItem, prepare and
 * setPlayWhenReady(true) in that order, and finally calls onStreamStarted. invoke builds a fresh
 * instance with create and runs it at once. invokeSuspend does not suspend and returns Unit.
 */
public final class LiveStreamLoader extends SuspendLambda2 implements TwoArgFunction {
    public final String uri;
    public final LivePlayerViewModel viewModel;
    public final Integer tag;

    public LiveStreamLoader(Integer tag, String uri, LivePlayerViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.tag = tag;
        this.uri = uri;
        this.viewModel = viewModel;
    }

    /**
     * The scope argument is ignored; the tag, URI and view model are copied into a new instance
     * tied to the given continuation.
     */
    @Override
    public Continuation create(Object object, Continuation continuation) {
        String uri = this.uri;
        LivePlayerViewModel viewModel = this.viewModel;

        return new LiveStreamLoader(this.tag, uri, viewModel, continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return ((LiveStreamLoader)create((CoroutineScope)object, (Continuation)object2))
            .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultChecks.throwOnFailure(result);

        LivePlayerViewModel viewModel = this.viewModel;
        MutableStateFlow playerUiFlow = LivePlayerViewModel.getUiStateFlow(viewModel);
        LivePlayerUiState uiState = (LivePlayerUiState)
            ((MutableStateFlow)LivePlayerViewModel.getUiStateFlow(viewModel))
                .getValue();

        String uri = this.uri;
        LivePlayerUiState updatedState = LivePlayerUiState.copy(uiState, null, null, uri, false, false, false,
            false, false, null,
            false, null,
            false, null, 0,
            false, null, null, null,
            false, null, false, null, false, 33554427);

        MutableStateFlow ptr = (MutableStateFlow)playerUiFlow;
        ptr.getClass();

        ptr.setValue(updatedState);

        // The player is fetched again before each step, and a step is skipped if the player is
        // null. Stopping and clearing come first so the old item is gone before the new one is set
        // and prepared.
        Player player = LivePlayerViewModel.getPlayer(viewModel);
        if (player != null) {
            player.stop();
        }

        player = LivePlayerViewModel.getPlayer(viewModel);
        if (player != null) {
            player.clearMediaItems();
        }

        player = LivePlayerViewModel.getPlayer(viewModel);
        if (player != null) {
            player.setMediaItem(new MediaItem.Builder().setUri(uri).build());
        }

        player = LivePlayerViewModel.getPlayer(viewModel);
        if (player != null) {
            player.prepare();
        }

        player = LivePlayerViewModel.getPlayer(viewModel);
        if (player != null) {
            player.setPlayWhenReady(true);
        }

        // Runs even when no player exists.
        LivePlayerViewModel.onStreamStarted(viewModel);

        return UnitValue.INSTANCE;
    }
}
