/*
 * No-argument callback that runs one of three settings actions, chosen by kind, and always returns
 * Unit. Each call reads the current SettingsUiState from the State it holds and calls
 * SettingsViewModel methods based on that snapshot. Kind 0 handles the lite-mode toggle, kind 1
 * acts on the VPN connection status, and every other kind handles the accounts dialog.
 */
package app.core;

import androidx.compose.runtime.State;

import com.torbevio.cbplayer.feature.settings.SettingsViewModel;

import java.util.List;
import kotlin.Unit;

public final class SettingsActionCallback extends LambdaBase implements ZeroArgFunction {
    /**
     * Selects the action: 0, 1, or any other value for the default branch.
     */
    public final int kind;

    public SettingsActionCallback(SettingsViewModel settingsViewModel, State state, int i) {
        super(0);
        this.kind = i;
        this.model = settingsViewModel;
        this.state = state;
    }

    /**
     * The state is read again on every invoke, so each action reflects the settings as they are at
     * call time, not at construction.
     */
    public final SettingsViewModel model;
    public final State state;

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit2 = Unit.INSTANCE;
        switch (i) {
            case 0:
                SettingsViewModel settingsViewModel = this.model;
                // Lite mode: when on, it goes off (clearAppCache) and its confirm dialog closes
                // (setShowGuide); when off, it goes on (syncContent).
                if (((SettingsUiState) this.state.getValue()).liteModeEnabled) {
                    settingsViewModel.clearAppCache();
                    settingsViewModel.setShowGuide(false);
                } else {
                    settingsViewModel.syncContent();
                }
                return unit2;
            case 1:
                List list = SettingsScreenKt.visualOptions;
                SettingsViewModel settingsViewModel2 = this.model;
                // When connected, refreshCatalog runs; when neither connected nor connecting,
                // applyConfig(null) runs; while a connection is in progress nothing happens.
                if (((SettingsUiState) this.state.getValue()).vpnConnected) {
                    settingsViewModel2.refreshCatalog();
                } else if (!((SettingsUiState) this.state.getValue()).vpnConnecting) {
                    settingsViewModel2.applyConfig(null);
                }
                return unit2;
            default:
                List list2 = SettingsScreenKt.visualOptions;
                SettingsViewModel settingsViewModel3 = this.model;
                // The accounts dialog (setShowEpg) opens only when at least one account is saved.
                if (!((SettingsUiState) this.state.getValue()).savedAccounts.isEmpty()) {
                    settingsViewModel3.setShowEpg(true);
                }
                return unit2;
        }
    }
}
