/*
 * Applies one of thirteen small edits to app state, each driven by a single string: removing or
 * activating an account, updating favorites, editing two preference entries, setting a
 * player-settings field, or toggling a blocked category id. An instance built by the constructor
 * holds only kind and value. invoke passes the current state and continuation to create, which
 * returns a copy bound to that state, and then runs invokeSuspend on the copy. invokeSuspend
 * either rebuilds an immutable message through toBuilder and returns it as the new state, or, for
 * the two preference kinds, edits the mutable editor and returns Unit. Every branch of
 * invokeSuspend reads state, so it must run on an instance produced by create, never on the
 * constructor's instance.
 */
package app.core;

import androidx.datastore.preferences.core.MutablePreferences;

import com.torbevio.cbplayer.core.cache.Account;
import com.torbevio.cbplayer.core.cache.AccountsState;
import com.torbevio.cbplayer.core.cache.FavoritesState;
import com.torbevio.cbplayer.core.cache.PlayerSettingsState;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.collections.SetsKt;

/**
 * One lambda class serving thirteen state updates; kind selects which one, and value is the single
 * string argument for all of them.
 */
public final class StateUpdateLambda extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Null in an instance made by the constructor and set only by create; each invokeSuspend
     * branch dereferences it, so running a branch with it unset throws NullPointerException.
     */
    public Object state;
    /**
     * Chooses the branch in all three switches; 0 to 11 are matched directly, and any other value,
     * negatives included, takes the default branches, which toggle the blocked VOD list.
     */
    public final int kind;
    /**
     * The meaning depends on kind: an account id for 0 and 1, a dismissed id for 3, a category id
     * for 10 through 12, and the new field text for 5 through 9.
     */
    public final String value;

    /**
     * The 2 passed to super matches the two arguments invoke takes, the state and the
     * continuation.
     */
    public StateUpdateLambda(int kind, String value, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.value = value;
    }

    /**
     * The continuation is handed to the new instance unchanged, and this instance's own state is
     * never read, so an instance whose state is still null can call create.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance with the same kind and value and stores the incoming
        // state, so one prototype can be reused across many updates. Any kind above 11 becomes 12.
        switch (this.kind) {
            case 0: {
                StateUpdateLambda lambda = new StateUpdateLambda(0, this.value, continuation);
                lambda.state = obj;
                return lambda;
            }
            case 1: {
                StateUpdateLambda lambda = new StateUpdateLambda(1, this.value, continuation);
                lambda.state = obj;
                return lambda;
            }
            case 2: {
                StateUpdateLambda lambda = new StateUpdateLambda(2, this.value, continuation);
                lambda.state = obj;
                return lambda;
            }
            case 3: {
                StateUpdateLambda lambda = new StateUpdateLambda(3, this.value, continuation);
                lambda.state = obj;
                return lambda;
            }
            case 4: {
                StateUpdateLambda lambda = new StateUpdateLambda(4, this.value, continuation);
                lambda.state = obj;
                return lambda;
            }
            case 5: {
                StateUpdateLambda lambda = new StateUpdateLambda(5, this.value, continuation);
                lambda.state = obj;
                return lambda;
            }
            case 6: {
                StateUpdateLambda lambda = new StateUpdateLambda(6, this.value, continuation);
                lambda.state = obj;
                return lambda;
            }
            case 7: {
                StateUpdateLambda lambda = new StateUpdateLambda(7, this.value, continuation);
                lambda.state = obj;
                return lambda;
            }
            case 8: {
                StateUpdateLambda lambda = new StateUpdateLambda(8, this.value, continuation);
                lambda.state = obj;
                return lambda;
            }
            case 9: {
                StateUpdateLambda lambda = new StateUpdateLambda(9, this.value, continuation);
                lambda.state = obj;
                return lambda;
            }
            case 10: {
                StateUpdateLambda lambda = new StateUpdateLambda(10, this.value, continuation);
                lambda.state = obj;
                return lambda;
            }
            case 11: {
                StateUpdateLambda lambda = new StateUpdateLambda(11, this.value, continuation);
                lambda.state = obj;
                return lambda;
            }
            // Example: an instance with kind 15 creates a copy with kind 12, which still lands in
            // the default branches of invoke and invokeSuspend, so the result is the same toggle.
            default: {
                StateUpdateLambda lambda = new StateUpdateLambda(12, this.value, continuation);
                lambda.state = obj;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The cast type must match kind: accounts for 0 and 1, favorites for 2, preference
                // editor for 3 and 4, player settings for 5 and above; a mismatch throws
                // ClassCastException.
                return ((StateUpdateLambda) create((AccountsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StateUpdateLambda) create((AccountsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((StateUpdateLambda) create((FavoritesState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3: {
                StateUpdateLambda lambda = (StateUpdateLambda) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // Preference edits mutate the editor in place, so Unit is returned rather than a
                // new state.
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                StateUpdateLambda lambda = (StateUpdateLambda) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5:
                return ((StateUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((StateUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((StateUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((StateUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((StateUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((StateUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((StateUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            // Example: accounts a, b, c with active b and value b give accounts a, c and an empty
            // active id; value x gives a, b, c with active b still set.
            case 0: {
                // Rethrows if the resumed result holds a failure, before any state is read.
                ResultUtils.throwOnFailure(obj);
                AccountsState accountsState = (AccountsState) this.state;
                String accountId = this.value;
                List<Account> accountsList = accountsState.getAccountsList();
                ArrayList remainingAccounts = new ArrayList();
                // Removes every account whose id equals value, so duplicates are all dropped; an
                // unknown id leaves the list unchanged.
                for (Account account : accountsList) {
                    if (!Equality.areEqual(account.getId(), accountId)) {
                        remainingAccounts.add(account);
                    }
                }
                String activeAccountId = "";
                // If the removed account was active, the active id becomes the empty string rather
                // than moving to another account.
                if (!Equality.areEqual(accountsState.getActiveAccountId(), accountId)) {
                    activeAccountId = accountsState.getActiveAccountId();
                }
                // toBuilder carries over every other field of the accounts message, so only the
                // account list and the active id can differ in the result.
                AccountsStateBuilder builder = accountsState.toBuilder();
                // The list is cleared before re-adding so the result holds only the remaining
                // accounts, in their original order.
                builder.clearAccounts();
                builder.addAllAccounts(remainingAccounts);
                builder.setActiveAccountId(activeAccountId);
                return builder.build();
            }
            case 1: {
                ResultUtils.throwOnFailure(obj);
                AccountsState accountsState = (AccountsState) this.state;
                // The result starts as the input message itself, so an id that matches no account
                // returns that same object, not an equal copy.
                GeneratedMessageLite result = accountsState;
                String accountId = this.value;
                // Example: accounts a, b with active a and value b give active b; value z, or an
                // empty list, gives back the input unchanged, and the list itself is never altered
                // here.
                List<Account> accountsList = accountsState.getAccountsList();
                // Only switches the active account when an account with that id exists; otherwise
                // the original state is returned unchanged.
                if (!accountsList.isEmpty()) {
                    Iterator<Account> it = accountsList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (Equality.areEqual(it.next().getId(), accountId)) {
                            AccountsStateBuilder builder = accountsState.toBuilder();
                            builder.setActiveAccountId(accountId);
                            result = builder.build();
                            break;
                        }
                    }
                }
                return result;
            }
            // How value affects the favorites is up to the builder's updateFavorite; this branch
            // only wraps that call in a toBuilder and build pair.
            case 2: {
                ResultUtils.throwOnFailure(obj);
                FavoritesStateBuilder builder = ((FavoritesState) this.state).toBuilder();
                builder.updateFavorite(this.value);
                return builder.build();
            }
            case 3: {
                ResultUtils.throwOnFailure(obj);
                MutablePreferences editor = (MutablePreferences) this.state;
                // The value stored under the key must be a Set or this cast throws
                // ClassCastException.
                Set set = (Set) editor.values.get(SubscriptionManager.dismissedIdsKey);
                // A missing dismissed-id set is treated as empty, so the first dismissal creates
                // it.
                if (set == null) {
                    set = EmptySets.INSTANCE;
                }
                // Adds value to the set; adding an id already present leaves it unchanged.
                editor.set(SubscriptionManager.dismissedIdsKey, SetsKt.plus(set, this.value));
                // Example: a stored set {a} with value b becomes {a, b}; with no stored set, value
                // b gives {b}.
                return Unit.INSTANCE;
            }
            // Stores value under the trial key and replaces any earlier entry there; no other
            // entry in the editor changes.
            case 4:
                ResultUtils.throwOnFailure(obj);
                ((MutablePreferences) this.state).set(SubscriptionManager.isTrialKey, this.value);
                return Unit.INSTANCE;
            // Kinds 5 through 9 share one pattern: copy the settings message into a builder,
            // overwrite one string field with value, and build a new message with all other fields
            // kept.
            case 5: {
                ResultUtils.throwOnFailure(obj);
                PlayerSettingsStateBuilder builder = ((PlayerSettingsState) this.state).toBuilder();
                builder.setDashboardLayoutOverride(this.value);
                return builder.build();
            }
            case 6: {
                ResultUtils.throwOnFailure(obj);
                PlayerSettingsStateBuilder builder = ((PlayerSettingsState) this.state).toBuilder();
                builder.setPreferredAudioLanguage(this.value);
                return builder.build();
            }
            case 7: {
                ResultUtils.throwOnFailure(obj);
                PlayerSettingsStateBuilder builder = ((PlayerSettingsState) this.state).toBuilder();
                builder.setPreferredSubtitleLanguage(this.value);
                return builder.build();
            }
            case 8: {
                ResultUtils.throwOnFailure(obj);
                PlayerSettingsStateBuilder builder = ((PlayerSettingsState) this.state).toBuilder();
                builder.setExternalPlayerPackage(this.value);
                return builder.build();
            }
            case 9: {
                ResultUtils.throwOnFailure(obj);
                PlayerSettingsStateBuilder builder = ((PlayerSettingsState) this.state).toBuilder();
                builder.setLastCategoryId(this.value);
                return builder.build();
            }
            // Example: a list x, y with value y becomes x; with value z it becomes x, y, z, so
            // applying the same id twice restores the original list when it held that id once.
            case 10: {
                ResultUtils.throwOnFailure(obj);
                PlayerSettingsState playerSettingsState = (PlayerSettingsState) this.state;
                // Copies the list so the state is not modified; value is toggled, removed if
                // present and added at the end if absent.
                ArrayList categoryIds = new ArrayList(playerSettingsState.getBlockedLiveCategoryIdsList());
                String categoryId = this.value;
                if (categoryIds.contains(categoryId)) {
                    // remove(Object) drops only the first match, so an id stored twice stays
                    // blocked after one toggle.
                    categoryIds.remove(categoryId);
                } else {
                    categoryIds.add(categoryId);
                }
                PlayerSettingsStateBuilder builder = playerSettingsState.toBuilder();
                // Cleared and re-added because the builder would otherwise append to the old list.
                builder.clearBlockedLiveCategoryIds();
                builder.addAllBlockedLiveCategoryIds(categoryIds);
                return builder.build();
            }
            // Runs the same toggle as kind 10 on the blocked series list, leaving the live and VOD
            // lists as they were.
            case 11: {
                ResultUtils.throwOnFailure(obj);
                PlayerSettingsState playerSettingsState = (PlayerSettingsState) this.state;
                ArrayList categoryIds = new ArrayList(playerSettingsState.getBlockedSeriesCategoryIdsList());
                String categoryId = this.value;
                if (categoryIds.contains(categoryId)) {
                    categoryIds.remove(categoryId);
                } else {
                    categoryIds.add(categoryId);
                }
                PlayerSettingsStateBuilder builder = playerSettingsState.toBuilder();
                builder.clearBlockedSeriesCategoryIds();
                builder.addAllBlockedSeriesCategoryIds(categoryIds);
                return builder.build();
            }
            // Runs the same toggle on the blocked VOD list; create turns any kind outside 0 to 11
            // into 12, so this is the branch they all reach.
            default: {
                ResultUtils.throwOnFailure(obj);
                PlayerSettingsState playerSettingsState = (PlayerSettingsState) this.state;
                ArrayList categoryIds = new ArrayList(playerSettingsState.getBlockedVodCategoryIdsList());
                String categoryId = this.value;
                if (categoryIds.contains(categoryId)) {
                    categoryIds.remove(categoryId);
                } else {
                    categoryIds.add(categoryId);
                }
                PlayerSettingsStateBuilder builder = playerSettingsState.toBuilder();
                builder.clearBlockedVodCategoryIds();
                builder.addAllBlockedVodCategoryIds(categoryIds);
                return builder.build();
            }
        }
    }
}
