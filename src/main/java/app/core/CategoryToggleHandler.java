/*
 * A one-argument callback takes a set of category names and passes it to one of six bulk actions
 * on the settings view model, then clears a shared selection state. Which action runs depends on
 * the content-type string and the mode number fixed at construction. Mode 0 picks from one group
 * of three actions, and any other mode picks from the other group.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import com.torbevio.cbplayer.feature.settings.SettingsViewModel;

import java.util.Set;
import kotlin.Unit;

/**
 * All four fields are final, so every invocation of the same instance sees the same category,
 * mode, state and view model, and only the passed set changes.
 */
public final class CategoryToggleHandler extends LambdaBase implements Function1 {
    public final String category;
    public final int mode;
    public final MutableState selectedState;
    public final SettingsViewModel viewModel;

    public CategoryToggleHandler(String str, SettingsViewModel settingsViewModel, MutableState mutableState, int i) {
        super(1);
        this.mode = i;
        this.category = str;
        this.viewModel = settingsViewModel;
        this.selectedState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Set names = (Set) obj;
        String str = this.category;
        MutableState mutableState = this.selectedState;
        // Mode 0 leads to unlockCategories, unfavoriteCategories or favoriteCategories. Every
        // other mode value leads to hideCategories, lockCategories or showCategories. A null or
        // unmatched category calls nothing, so the set is dropped, but the state is still cleared.
        switch (this.mode) {
            case 0:
                if (str != null) {
                    int hashCode = str.hashCode();
                    SettingsViewModel settingsViewModel = this.viewModel;
                    // The hash code is compared first and equals then confirms the name. A string
                    // that merely shares a hash with one of the three names falls through without
                    // any call.
                    if (hashCode != -905838985) {
                        if (hashCode != 116939) {
                            if (hashCode == 3322092 && str.equals("live")) {
                                settingsViewModel.unlockCategories(names);
                            }
                        } else if (str.equals("vod")) {
                            settingsViewModel.unfavoriteCategories(names);
                        }
                    } else if (str.equals("series")) {
                        settingsViewModel.favoriteCategories(names);
                    }
                }
                // This runs whether or not an action matched, so the held selection is reset to
                // null after every invocation, including when the category is null.
                mutableState.setValue(null);
                return Unit.INSTANCE;
            default:
                if (str != null) {
                    int hashCode2 = str.hashCode();
                    SettingsViewModel settingsViewModel2 = this.viewModel;
                    if (hashCode2 != -905838985) {
                        if (hashCode2 != 116939) {
                            if (hashCode2 == 3322092 && str.equals("live")) {
                                settingsViewModel2.hideCategories(names);
                            }
                        } else if (str.equals("vod")) {
                            settingsViewModel2.lockCategories(names);
                        }
                    } else if (str.equals("series")) {
                        settingsViewModel2.showCategories(names);
                    }
                }
                mutableState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
