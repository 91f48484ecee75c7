/*
 * Collects values from one of three flows into an OsdViewModel, with the branch chosen by a kind
 * fixed at construction. Kind 0 turns a list of items into a set of favorite IDs and triggers a
 * refresh. Kind 1 derives a user key from an account and restarts the view model's load job when
 * that key changes or no job exists. Any other kind copies parental-control settings into the PIN
 * and the UI state, including a recomputed blocked-ID set. emit always returns Unit directly and
 * never suspends.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.torbevio.cbplayer.core.cache.Account;
import com.torbevio.cbplayer.core.cache.PlayerSettingsState;
import com.torbevio.cbplayer.feature.player.osd.OsdViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class OsdStateCollector2 implements FlowCollector2 {
    /**
     * A value of 0 means item lists, 1 means accounts, and anything else means player settings.
     * Each collector therefore handles exactly one flow type.
     */
    public final int kind;
    public final OsdViewModel viewModel;

    public OsdStateCollector2(OsdViewModel osdViewModel, int i) {
        this.kind = i;
        this.viewModel = osdViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        OsdViewModel osdViewModel = this.viewModel;
        switch (i) {
            case 0:
                // obj must be a List of ItemWithId; a null list fails with NullPointerException no
                // later than the loop.
                List<ItemWithId> list = (List) obj;
                ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
                for (ItemWithId itemWithId : list) {
                    arrayList.add(new Integer(itemWithId.id));
                }
                // Converting to a set drops repeated IDs, so [3, 3, 7] becomes {3, 7}.
                Set<Integer> set = CollectionUtils.toSet(arrayList);
                OsdViewModel.setFavoriteIds(osdViewModel, set);
                // The refresh runs after the favorites are stored, so it sees the new set.
                OsdViewModel.triggerRefresh(osdViewModel);
                return unit;
            case 1:
                Account account = (Account) obj;
                // A null account, or an account whose key comes back null, falls back to the
                // literal "temp_user_key".
                String accountKey = account != null ? AccountIdHelper.accountKey(account) : null;
                String str = "temp_user_key";
                if (accountKey != null) {
                    str = accountKey;
                }
                // The job is restarted only when the key differs or no job is held. Re-emitting
                // the same account while a job is held does nothing, even if that job has already
                // finished.
                if (!ObjectsUtil.areEqual(OsdViewModel.getUserKey(osdViewModel), str) || OsdViewModel.getLoadJob(osdViewModel) == null) {
                    OsdViewModel.setUserKey(osdViewModel, str);
                    Job loadJob = OsdViewModel.getLoadJob(osdViewModel);
                    if (loadJob != null) {
                        // Cancelling before replacing keeps at most one load job referenced by the
                        // view model.
                        loadJob.cancel(null);
                    }
                    // The new job is stored so that the next key change can cancel it.
                    OsdViewModel.setLoadJob(osdViewModel, CoroutineBuildersKt.launch(ComposeHelpers3.viewModelScope(osdViewModel), null, new OsdViewModelLambda(osdViewModel, null, 2), 3));
                }
                return unit;
            default:
                // obj must be a PlayerSettingsState; another type throws ClassCastException and
                // null throws at getParentalPin.
                PlayerSettingsState playerSettingsState = (PlayerSettingsState) obj;
                String parentalPin = playerSettingsState.getParentalPin();
                OsdViewModel.setCurrentPin(osdViewModel, parentalPin);
                // Blocked IDs are computed from the categories in the current UI state together
                // with the parental flags and the configured blocked-category set.
                Set<Integer> blockedIdsOf = OsdViewModel.blockedIdsOf(osdViewModel, ((OsdUiState) ((MutableStateFlow) OsdViewModel.getUiStateFlow(osdViewModel)).getValue()).allCategories, playerSettingsState.getParentalControlsEnabled(), playerSettingsState.getAutoBlockAdultCategories(), CollectionUtils.toSet(playerSettingsState.getBlockedLiveCategoryIdsList()));
                MutableStateFlow uiStateFlow = OsdViewModel.getUiStateFlow(osdViewModel);
                OsdUiState osdUiState = (OsdUiState) ((MutableStateFlow) OsdViewModel.getUiStateFlow(osdViewModel)).getValue();
                boolean parentalControlsEnabled = playerSettingsState.getParentalControlsEnabled();
                boolean autoBlockAdultCategories = playerSettingsState.getAutoBlockAdultCategories();
                boolean hideLockedCategories = playerSettingsState.getHideLockedCategories();
                Set<Integer> set2 = CollectionUtils.toSet(playerSettingsState.getBlockedLiveCategoryIdsList());
                MutableStateFlow mutableUiState = (MutableStateFlow) uiStateFlow;
                // One write replaces the state with a copy carrying the three settings flags, the
                // configured blocked-category set and the computed blocked IDs. The copy is built
                // from the value read just before it.
                mutableUiState.setState(null, OsdUiState.copy(osdUiState, false, 0, null, null, null, null, 0, 0, null, null, false, false, false, parentalControlsEnabled, autoBlockAdultCategories, hideLockedCategories, set2, blockedIdsOf, false, null, null, 7372799));
                return unit;
        }
    }
}
