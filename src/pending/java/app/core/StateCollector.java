/*
 * Collects flow values and routes each one, by a fixed variant, into an action on the object held
 * in target. Variant 0 copies the kids-mode flag into the dashboard UI state, and 1 saves a
 * favorites backup. Variant 2 keeps the first value and aborts collection. Variant 3 may start the
 * VPN permission prompt, 4 applies player settings, and any other variant updates post-login
 * loading progress and its message.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Intent;
import android.net.VpnService;

import androidx.media3.exoplayer.ExoPlayer;

import com.cbplayer.wrplay.R;
import com.torbevio.cbplayer.MainActivity;
import com.torbevio.cbplayer.core.cache.PlayerSettingsState;
import com.torbevio.cbplayer.core.favorites.FavoritesBackupService;
import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel;
import com.torbevio.cbplayer.feature.player.PlayerViewModel;
import com.torbevio.cbplayer.feature.postloginloading.PostLoginLoadingViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class StateCollector implements FlowCollector2 {
    public final int variant;
    /**
     * Its type depends on variant: DashboardViewModel, FavoritesBackupService, AppHolder,
     * MainActivity and PlayerViewModel for 0 to 4, and PostLoginLoadingViewModel otherwise. A
     * mismatched pair fails its cast on the first emit.
     */
    public final Object target;

    public StateCollector(Object target, int i) {
        this.variant = i;
        this.target = target;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                PlayerSettingsState settings = (PlayerSettingsState) object;
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                MutableStateFlow uiState = dashboardViewModel._uiState;
                // Reads the current dashboard state, builds a copy carrying the settings'
                // kids-mode flag and writes it back. The read and the write are separate steps, so
                // a change made elsewhere in between is replaced.
                DashboardUiState updated = DashboardUiState.copy((DashboardUiState) ((MutableStateFlow) dashboardViewModel._uiState).getValue(), null, null, null, null, false, false, false,
                        null, null, null, null, null, null, null, null, null, null, false, null, null, null, null,
                        0, null, null, null, null, null, 0, null, null, null, false, null, false, false,
                        settings.getKidsModeEnabled(), null, -1, 383);
                MutableStateFlow mutableUiState = (MutableStateFlow) uiState;
                mutableUiState.setValue(updated);
                return Unit.INSTANCE;
            }
            case 1: {
                String backup = (String) object;
                Object result = ((FavoritesBackupService) this.target).saveBackupWithRetry(backup, continuation);
                // Returning the suspension marker unchanged lets the caller suspend. Otherwise the
                // save result is dropped and Unit is returned.
                return result != SuspendMarker.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2:
                // store the first value and stop collecting
                ((AppHolder) this.target).value = object;
                // The exception carries this collector so the code that catches it can recognise
                // its own abort. The value is stored before the throw, so it is visible once
                // collection stops.
                throw new BaseItem(this);
            case 3: {
                TunnelState tunnelState = (TunnelState) object;
                MainActivity mainActivity = (MainActivity) this.target;
                // Acts only on PermissionRequired states with shouldPrompt set. VpnService.prepare
                // returns null when permission is already held, and then nothing is launched.
                if (tunnelState instanceof PermissionRequired && ((PermissionRequired) tunnelState).shouldPrompt) {
                    Intent intent = VpnService.prepare(mainActivity.getWireGuardManager().context);
                    if (intent != null) {
                        mainActivity.vpnAutoConnectLauncher.launch(intent);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                PlayerSettingsState settings = (PlayerSettingsState) object;
                PlayerViewModel playerViewModel = (PlayerViewModel) this.target;
                // The settings are recorded on the view model first, then pushed to the player
                // only when one exists.
                PlayerViewModel.applySettings(playerViewModel, settings);
                ExoPlayer exoPlayer = PlayerViewModel.getPlayer(playerViewModel);
                if (exoPlayer != null) {
                    PlayerViewModel.applySettingsToPlayer(playerViewModel, exoPlayer, settings);
                }
                return Unit.INSTANCE;
            }
            default: {
                LoadingProgress progress = (LoadingProgress) object;
                PostLoginLoadingViewModel viewModel = (PostLoginLoadingViewModel) this.target;
                PostLoginLoadingViewModel.updateProgress(viewModel, progress);
                List<TrendingContent> liveTvItems = PostLoginLoadingViewModel.getContentCache(viewModel).liveTvItems();
                // The total comes from the first non-null list in the order live TV, movies,
                // series, and is 0 when all three are null. For example, null live TV with 40
                // movies gives 40 even if there are 100 series.
                int total;
                if (liveTvItems != null) {
                    total = liveTvItems.size();
                } else {
                    List<TrendingContent> movieItems = PostLoginLoadingViewModel.getContentCache(viewModel).movieItems();
                    if (movieItems != null) {
                        total = movieItems.size();
                    } else {
                        List<TrendingContent> seriesItems = PostLoginLoadingViewModel.getContentCache(viewModel).seriesItems();
                        total = seriesItems != null ? seriesItems.size() : 0;
                    }
                }
                ContentFilter filter = PostLoginLoadingViewModel.getSettings(viewModel).contentFilter();
                LoadingPhase loadingPhase = PostLoginLoadingViewModel.resolvePhase(viewModel, progress.liveTvState, progress.moviesState, progress.seriesState, PostLoginLoadingViewModel.getMode(viewModel), filter);
                // Phase ordinals 0 to 3 select the live TV, movies, series and preparing messages.
                // Any other ordinal throws, so a new phase needs its own branch here.
                int ordinal = loadingPhase.ordinal();
                String message;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new NoMatchingBranchException(0);
                            }
                            message = PostLoginLoadingViewModel.getAppContext(viewModel).getString(R.string.postlogin_msg_preparing_use);
                        } else {
                            message = PostLoginLoadingViewModel.getAppContext(viewModel).getString(R.string.postlogin_msg_loading_series);
                        }
                    } else {
                        message = PostLoginLoadingViewModel.getAppContext(viewModel).getString(R.string.postlogin_msg_loading_movies);
                    }
                } else {
                    message = PostLoginLoadingViewModel.getAppContext(viewModel).getString(R.string.postlogin_msg_loading_live_tv);
                }
                MutableStateFlow uiState = PostLoginLoadingViewModel.getUiState(viewModel);
                // The message and the computed progress go into a copy of the current UI state,
                // which is then set back into the same flow.
                LoadingUiState updated = LoadingUiState.copy((LoadingUiState) ((MutableStateFlow) PostLoginLoadingViewModel.getUiState(viewModel)).getValue(), null, null, message, false,
                        null,
                        PostLoginLoadingViewModel.computeProgress(viewModel, loadingPhase, progress.liveTvState, progress.moviesState, progress.seriesState, total, PostLoginLoadingViewModel.getMode(viewModel), filter),
                        379);
                MutableStateFlow mutableUiState = (MutableStateFlow) uiState;
                mutableUiState.setValue(updated);
                return Unit.INSTANCE;
            }
        }
    }
}
