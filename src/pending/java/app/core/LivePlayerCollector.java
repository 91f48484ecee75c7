package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.media3.exoplayer.ExoPlayer;

import com.torbevio.cbplayer.core.cache.Account;
import com.torbevio.cbplayer.core.cache.PlayerSettingsState;
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

/**
 * Receives flow emissions for a LivePlayerViewModel and routes each one by lambdaIndex to one of
 * four handlers. Player settings feed the mini-player flag, or are stored and applied to the
 * player. The favourite channel list marks whether the playing stream is a favourite, and the
 * signed-in account restarts the preload job. Each handler reads or writes view-model state
 * through its static accessors and returns Unit, so emit never suspends. The emitted object is
 * cast to the type its branch expects, so an instance fails with a ClassCastException if attached
 * to a flow of another type.
 */
public final class LivePlayerCollector implements FlowCollector2 {
    public final int lambdaIndex;
    public final LivePlayerViewModel viewModel;

    public LivePlayerCollector(LivePlayerViewModel viewModel, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object object, Continuation continuation) {
        switch (lambdaIndex) {
            case 0: {
                PlayerSettingsState settings = (PlayerSettingsState)object;
                MutableStateFlow flow = LivePlayerViewModel.getMiniPlayerState(viewModel);

                // The mini player is enabled exactly when the settings do not disable it.
                Boolean value = Boolean.valueOf(!settings.getMiniPlayerDisabled());
                MutableStateFlow state = (MutableStateFlow)flow;
                state.getClass();
                state.setValue(value);

                return UnitValue.INSTANCE;

            }
            case 1: {
                PlayerSettingsState settings = (PlayerSettingsState)object;

                LivePlayerViewModel.setSettings(viewModel, settings);

                ExoPlayer player = LivePlayerViewModel.getPlayer(viewModel);
                // With no player yet, only the stored settings change.
                if (player != null) {
                    LivePlayerViewModel.applyLanguagePreferencesFor(viewModel, player, settings);
                }

                return UnitValue.INSTANCE;
            }
            case 2: {
                List favoriteChannels = (List)object;

                LiveChannelContent uiState = ((LivePlayerUiState)
                    ((MutableStateFlow)LivePlayerViewModel.getUiStateFlow(viewModel)).getValue()
                ).player;

                Integer playingStreamId = null;
                if (uiState != null) {
                    playingStreamId = Integer.valueOf(
                        uiState.streamId
                    );
                }

                // When nothing is playing, the UI state is left as it is.
                if (playingStreamId != null) {
                    Iterator iterator = favoriteChannels.iterator();
                    boolean isCurrentFavorite = false;

                    // The loop stops at the first channel whose id matches the playing stream id,
                    // and an empty list leaves the flag false.
                    if (favoriteChannels != null && !favoriteChannels.isEmpty()) {
                        while (iterator.hasNext()) {
                            if (((ItemWithId)iterator.next()).id == playingStreamId.intValue()) {
                                isCurrentFavorite = true;
                                break;
                            }
                        }
                    }

                    MutableStateFlow playerUiFlow = LivePlayerViewModel.getUiStateFlow(viewModel);
                    // Builds a copy of the current UI state in which isCurrentFavorite is the only
                    // computed argument; the rest are fixed values passed together with the
                    // trailing mask.
                    LivePlayerUiState updatedState = LivePlayerUiState.copy(
                        ((LivePlayerUiState)
                            ((MutableStateFlow)LivePlayerViewModel.getUiStateFlow(viewModel)).getValue()),
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        false,
                        null,
                        false,
                        null,
                        0,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        isCurrentFavorite,
                        null,
                        false,
                        32505855
                    );

                    MutableStateFlow updatableUiState = (MutableStateFlow)playerUiFlow;

                    updatableUiState.getClass();
                    updatableUiState.setValue(updatedState);
                }

                return UnitValue.INSTANCE;
            }
            default: {
                Account account = (Account)object;
                // Fallback key used when there is no account or the account yields no key.
                String userKey = "temp_user_key";

                if (account != null) {
                    AccountRepository.Companion.getClass();
                    String key = AccountIdHelper.accountKey(account);

                    if (key != null) {
                        userKey = key;
                    }
                }

                LivePlayerViewModel vm = viewModel;
                String currentUser = LivePlayerViewModel.getUserKey(vm);
                // Restarts preloading when the user key changed or no preload job is stored; the
                // same key with a stored job does nothing.
                if (!ObjectsUtil.areEqual(currentUser, userKey) || LivePlayerViewModel.getPreloadJob(vm) == null) {
                    LivePlayerViewModel.setUserKey(vm, userKey);
                    Job preloadJob = LivePlayerViewModel.getPreloadJob(vm);

                    // The previous job is cancelled before a new one is launched in the view-model
                    // scope and stored in its place.
                    if (preloadJob != null) {
                        preloadJob.cancel(null);
                    }

                    Job newJob = CoroutineLaunchers.launch(Preconditions2.viewModelScope(vm), null,
                        new LivePlayerSuspendTask(vm, null, 4), 3);

                    LivePlayerViewModel.setPreloadJob(vm, newJob);
                }

                return UnitValue.INSTANCE;
            }
        }
    }
}
