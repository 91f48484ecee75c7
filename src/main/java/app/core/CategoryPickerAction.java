/*
 * Runs one of several settings actions on a SettingsViewModel, chosen by a fixed action code, and
 * updates one shared string state. Codes 0 and 1 finish the PIN dialog: code 0 verifies the typed
 * PIN and code 1 dismisses the dialog, and both clear the text. Code 2 toggles a "kids" selection.
 * The remaining codes either open the player or reload playlists, then store "live", "vod" or
 * "series" in the state.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import com.torbevio.cbplayer.feature.settings.SettingsViewModel;

import java.util.List;
import kotlin.Unit;

public final class CategoryPickerAction extends FunctionLambda implements ZeroArgFunction {

    /**
     * Fixed at construction. It picks the branch on every invoke, so one instance always does the
     * same thing.
     */
    public final int action;

    /**
     * Holds PIN text for codes 0 and 1 and a selection key for all other codes.
     */
    public final MutableState state;

    public final SettingsViewModel viewModel;

    public CategoryPickerAction(SettingsViewModel settingsViewModel, MutableState mutableState, int action) {
        super(0);
        this.action = action;
        this.state = mutableState;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        SettingsViewModel settingsViewModel = this.viewModel;
        MutableState mutableState = this.state;
        switch (action) {
            case 0:
                // The typed PIN is read before the state is cleared, so the view model gets the
                // text and not the empty string.
                settingsViewModel.verifyPin((String) mutableState.getValue());
                mutableState.setValue("");
                break;
            case 1:
                settingsViewModel.dismissPinDialog();
                mutableState.setValue("");
                break;
            // Example: a state of "kids" becomes null and the player is not opened. A state of
            // null or "live" becomes "kids", and openPlayer then runs.
            case 2: {
                // Toggle the "kids" selection on and off.
                String str;
                if (ObjectsUtil.areEqual((String) mutableState.getValue(), "kids")) {
                    str = null;
                } else {
                    str = "kids";
                }
                mutableState.setValue(str);
                if (ObjectsUtil.areEqual(str, "kids")) {
                    settingsViewModel.openPlayer();
                }
                break;
            }
            // Codes 3 to 5 open the player first, then record which content type was chosen.
            case 3: {
                settingsViewModel.openPlayer();
                List options = SettingsScreenKt.options;
                mutableState.setValue("live");
                break;
            }
            case 4: {
                settingsViewModel.openPlayer();
                List options = SettingsScreenKt.options;
                mutableState.setValue("vod");
                break;
            }
            case 5: {
                settingsViewModel.openPlayer();
                List options = SettingsScreenKt.options;
                mutableState.setValue("series");
                break;
            }
            // Codes 6 and 7 reload playlists instead of opening the player.
            case 6: {
                settingsViewModel.loadPlaylists();
                List options = SettingsScreenKt.options;
                mutableState.setValue("live");
                break;
            }
            case 7: {
                settingsViewModel.loadPlaylists();
                List options = SettingsScreenKt.options;
                mutableState.setValue("vod");
                break;
            }
            // Any code not listed above, including negative values, reloads playlists and selects
            // "series".
            default: {
                settingsViewModel.loadPlaylists();
                List options = SettingsScreenKt.options;
                mutableState.setValue("series");
                break;
            }
        }
        return unit;
    }
}
