/*
 * Two-argument suspend lambda whose kind selects one of three state transforms. create makes a
 * copy that holds the incoming state, invoke runs that copy with Unit as its resume value, and
 * invokeSuspend returns the rebuilt state without any suspension point. Kind 0 rebuilds matching
 * accounts with the new timestamp and the current wall time, kind 1 sets one user's favorites
 * timestamp, and any other kind writes both captured values into player settings. targetId and
 * updatedAtMs are fixed at construction and carried into every copy.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.Account;
import com.torbevio.cbplayer.core.cache.AccountsState;
import com.torbevio.cbplayer.core.cache.FavoritesState;
import com.torbevio.cbplayer.core.cache.PlayerSettingsState;
import com.torbevio.cbplayer.core.cache.UserFavorites;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/* Produces the next account, favorites or player-settings state, depending on the kind. */
public final class UpdateStateSuspend extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Set only by create on the new copy. invokeSuspend casts it to AccountsState, FavoritesState
     * or PlayerSettingsState according to kind, so a mismatched state type throws
     * ClassCastException.
     */
    public Object currentState;
    public final long updatedAtMs;
    public final String targetId;
    /**
     * 0 selects accounts and 1 selects favorites; create maps every other value to 2, and
     * invokeSuspend handles 2 in its default branch.
     */
    public final int kind;

    public UpdateStateSuspend(String targetId, long updatedAtMs, Continuation continuation, int i) {
        // 2 matches invoke's two arguments, the state and the continuation.
        super(2, continuation);
        this.kind = i;
        this.targetId = targetId;
        this.updatedAtMs = updatedAtMs;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance, so the state lives in that copy and this instance can
        // be reused as a template. All three branches differ only in the kind they pass on.
        switch (this.kind) {
            case 0:
                UpdateStateSuspend updateStateSuspend = new UpdateStateSuspend(this.targetId, this.updatedAtMs, continuation, 0);
                updateStateSuspend.currentState = obj;
                return updateStateSuspend;
            case 1:
                UpdateStateSuspend updateStateSuspend2 = new UpdateStateSuspend(this.targetId, this.updatedAtMs, continuation, 1);
                updateStateSuspend2.currentState = obj;
                return updateStateSuspend2;
            default:
                UpdateStateSuspend updateStateSuspend3 = new UpdateStateSuspend(this.targetId, this.updatedAtMs, continuation, 2);
                updateStateSuspend3.currentState = obj;
                return updateStateSuspend3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The casts check the argument types before create runs; Unit serves as the resume
                // value because nothing has executed yet.
                return ((UpdateStateSuspend) create((AccountsState) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return ((UpdateStateSuspend) create((FavoritesState) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((UpdateStateSuspend) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                // Rethrows if the resume value carries a failure, before any state is read.
                ResultUtils.throwOnFailure(result);
                AccountsState accountsState = (AccountsState) this.currentState;
                Iterable accountsList = accountsState.getAccountsList();
                int i = 10;
                ArrayList list = new ArrayList<>(CollectionUtils2.listCapacity(accountsList, i));
                // Every account is copied in its original order. Only accounts whose id equals
                // targetId are rebuilt, so several accounts with that id are all updated, and if
                // none match the list content is unchanged.
                for (Account accountResult : (Iterable<Account>) accountsList) {
                    if (ObjectsUtil.areEqual(accountResult.getId(), this.targetId)) {
                        AccountBuilder accountBuilder = accountResult.toBuilder();
                        accountBuilder.setTimestampMs(this.updatedAtMs);
                        // timestampMs receives the captured value, while updatedAtMs receives the
                        // wall clock at the moment this branch runs, so two runs with the same
                        // input still differ in that field.
                        accountBuilder.setUpdatedAtMs(System.currentTimeMillis());
                        accountResult = (Account) accountBuilder.build();
                    }
                    list.add(accountResult);
                }
                AccountsStateBuilder accountsStateBuilder = accountsState.toBuilder();
                // Clearing before addAll keeps the account count equal to the original; adding
                // without clearing would list every account twice.
                accountsStateBuilder.clearAccounts2();
                accountsStateBuilder.addAllAccounts2(list);
                return accountsStateBuilder.build();
            }
            case 1: {
                ResultUtils.throwOnFailure(result);
                FavoritesState favoritesState = (FavoritesState) this.currentState;
                UserFavorites defaultInstance = UserFavorites.getDefaultInstance();
                String targetId = this.targetId;
                // A user with no entry starts from the default instance, so the put below creates
                // the entry rather than failing.
                UserFavoritesBuilder userFavoritesBuilder = favoritesState.getFavoritesByUserOrDefault(targetId, defaultInstance).toBuilder();
                userFavoritesBuilder.setTimestampMs(this.updatedAtMs);
                UserFavorites favorites = (UserFavorites) userFavoritesBuilder.build();
                FavoritesStateBuilder favoritesStateBuilder = favoritesState.toBuilder();
                // putFavorites replaces any existing entry for targetId; every other user's
                // favorites are carried over by toBuilder.
                favoritesStateBuilder.putFavorites(targetId, favorites);
                return favoritesStateBuilder.build();
            }
            default: {
                ResultUtils.throwOnFailure(result);
                PlayerSettingsStateBuilder playerSettingsStateBuilder = ((PlayerSettingsState) this.currentState).toBuilder();
                String targetId2 = this.targetId;
                // On this path targetId is stored as the downloaded APK path and updatedAtMs as
                // its version.
                playerSettingsStateBuilder.setAppUpdateDownloadedApkPath2(targetId2);
                playerSettingsStateBuilder.setAppUpdateDownloadedApkVersion2(this.updatedAtMs);
                return playerSettingsStateBuilder.build();
            }
        }
    }
}
