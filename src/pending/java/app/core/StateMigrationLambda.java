/*
 * Applies one change to a cached state and returns the state to store, as a two-argument suspend
 * function whose branch is picked by the variant. The caller's state goes to invoke, which casts
 * it and passes it to create. create makes a fresh instance holding that state in currentState,
 * and invokeSuspend then reads currentState and switches on the variant again, so create must run
 * before invokeSuspend. Variants 0, 1, 3 and 4 replace the MAC firstArg with secondArg in
 * accounts, favorites, live favorites or playback history. Variant 2 records a refused migration,
 * 5 removes one history entry, and any other value sets the external player settings. Branches
 * that find nothing to change return the incoming state object itself.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.Account;
import com.torbevio.cbplayer.core.cache.AccountsState;
import com.torbevio.cbplayer.core.cache.FavoriteItem;
import com.torbevio.cbplayer.core.cache.FavoritesState;
import com.torbevio.cbplayer.core.cache.LiveFavoriteItem;
import com.torbevio.cbplayer.core.cache.LiveFavoritesState;
import com.torbevio.cbplayer.core.cache.PlaybackEntry;
import com.torbevio.cbplayer.core.cache.PlaybackHistoryState;
import com.torbevio.cbplayer.core.cache.PlayerSettingsState;
import com.torbevio.cbplayer.core.cache.UserFavorites;
import com.torbevio.cbplayer.core.cache.UserLiveFavorites;
import com.torbevio.cbplayer.core.cache.UserPlaybackHistory;
import com.torbevio.cbplayer.core.favorites.FavoritesHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * Suspend transformations over cached states, with the variant selecting which state and what
 * change applies; firstArg and secondArg mean different things per variant.
 */
public final class StateMigrationLambda extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; 0 to 5 each have a branch, and every
     * other value, negative ones included, takes the player-settings default.
     */
    public final int variant;
    /**
     * Not final because create assigns it after construction; invokeSuspend casts it to the state
     * type of the current variant.
     */
    public Object currentState;
    /**
     * Old MAC in variants 0, 1, 3 and 4, user key in 2 and 5, player package in the default
     * branch.
     */
    public final String firstArg;
    /**
     * New MAC in variants 0, 1, 3 and 4, refused migration value in 2, content key in 5, player
     * label in the default branch.
     */
    public final String secondArg;

    public StateMigrationLambda(int i, String str, String str2, Continuation continuation) {
        // The 2 is the function's arity; the continuation is kept by the superclass as the
        // completion that receives the result.
        super(2, continuation);
        this.variant = i;
        this.firstArg = str;
        this.secondArg = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.secondArg;
        String str2 = this.firstArg;
        switch (this.variant) {
            case 0:
                StateMigrationLambda stateMigrationLambda = new StateMigrationLambda(0, str2, str, continuation);
                stateMigrationLambda.currentState = obj;
                return stateMigrationLambda;
            case 1:
                StateMigrationLambda stateMigrationLambda2 = new StateMigrationLambda(1, str2, str, continuation);
                stateMigrationLambda2.currentState = obj;
                return stateMigrationLambda2;
            case 2:
                StateMigrationLambda stateMigrationLambda3 = new StateMigrationLambda(2, str2, str, continuation);
                stateMigrationLambda3.currentState = obj;
                return stateMigrationLambda3;
            case 3:
                StateMigrationLambda stateMigrationLambda4 = new StateMigrationLambda(3, str2, str, continuation);
                stateMigrationLambda4.currentState = obj;
                return stateMigrationLambda4;
            case 4:
                StateMigrationLambda stateMigrationLambda5 = new StateMigrationLambda(4, str2, str, continuation);
                stateMigrationLambda5.currentState = obj;
                return stateMigrationLambda5;
            case 5:
                StateMigrationLambda stateMigrationLambda6 = new StateMigrationLambda(5, str2, str, continuation);
                stateMigrationLambda6.currentState = obj;
                return stateMigrationLambda6;
            default:
                StateMigrationLambda stateMigrationLambda7 = new StateMigrationLambda(6, str2, str, continuation);
                stateMigrationLambda7.currentState = obj;
                return stateMigrationLambda7;
        }
    }

    @Override // app.core.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // The cast must match the variant: accounts for 0, favorites for 1 and 2, live favorites
        // for 3, history for 4 and 5, player settings otherwise.
        switch (this.variant) {
            case 0:
                return ((StateMigrationLambda) create((AccountsState) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return ((StateMigrationLambda) create((FavoritesState) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 2:
                return ((StateMigrationLambda) create((FavoritesState) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 3:
                return ((StateMigrationLambda) create((LiveFavoritesState) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 4:
                return ((StateMigrationLambda) create((PlaybackHistoryState) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 5:
                return ((StateMigrationLambda) create((PlaybackHistoryState) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((StateMigrationLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The locals swap the field order: str holds secondArg, the new value, and str2 holds
        // firstArg, the value matched or the user key.
        String str = this.secondArg;
        String str2 = this.firstArg;
        switch (this.variant) {
            case 0:
                // Runs to completion with no suspension point, so the incoming result is only
                // checked for failure.
                ResultUtils.throwIfFailure(obj);
                AccountsState accountsState = (AccountsState) this.currentState;
                List<Account> accountsList = accountsState.getAccountsList();
                ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(accountsList, 10));
                Iterator<Account> it = accountsList.iterator();
                // Set when at least one account is rewritten. With accounts holding MACs A, B and
                // A, firstArg A and secondArg C, the list becomes C, B, C and the flag is true.
                boolean z = false;
                while (it.hasNext()) {
                    Account account = it.next();
                    // Every account whose MAC equals firstArg gets secondArg, and list order is
                    // kept.
                    if (LongParser.areEqual(account.getMacAddress(), str2)) {
                        AccountBuilder accountBuilder = account.toBuilder();
                        accountBuilder.setMacAddress(str);
                        account = (Account) accountBuilder.build();
                        z = true;
                    }
                    arrayList.add(account);
                }
                // When no account matched, the same state object is returned, so an unchanged
                // state stays recognisably unchanged.
                if (!z) {
                    return accountsState;
                }
                // toBuilder keeps every other field of the state, and clearing before addAll makes
                // the new list replace the old one instead of being appended to it.
                AccountsStateBuilder builder = (AccountsStateBuilder) accountsState.toBuilder();
                builder.clearAccounts2();
                builder.addAllAccounts2(arrayList);
                return builder.build();
            case 1:
                ResultUtils.throwIfFailure(obj);
                FavoritesState favoritesState = (FavoritesState) this.currentState;
                // The builder only receives puts, while the loop walks the original map and reads
                // targets from the original state, so writes made during the loop never change
                // what the loop sees.
                FavoritesStateBuilder favoritesStateBuilder = favoritesState.toBuilder();
                Map<String, UserFavorites> favoritesByUserMap = favoritesState.getFavoritesByUserMap();
                boolean z2 = false;
                for (Map.Entry<String, UserFavorites> entry : favoritesByUserMap.entrySet()) {
                    String key = entry.getKey();
                    UserFavorites value = entry.getValue();
                    // A null result means the user key does not involve the old MAC, so that entry
                    // is left as is.
                    String str3 = FavoritesHelper.INSTANCE.rekeyMacInUserKey(key, str2, str);
                    if (str3 != null) {
                        // The target key may already hold favorites, for example when both MACs
                        // were used; the moved items are merged into them instead of replacing
                        // them.
                        UserFavorites favoritesByUserOrDefault = favoritesState.getFavoritesByUserOrDefault(str3, UserFavorites.getDefaultInstance());
                        List<FavoriteItem> itemsList = value.getItemsList();
                        ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(itemsList, 10));
                        for (FavoriteItem favoriteItem : itemsList) {
                            FavoriteItemBuilder favoriteItemBuilder = favoriteItem.toBuilder();
                            // Moved items are rewritten to carry the new user key before merging.
                            favoriteItemBuilder.setUserKey(str3);
                            arrayList2.add((FavoriteItem) favoriteItemBuilder.build());
                        }
                        List<FavoriteItem> itemsList2 = favoritesByUserOrDefault.getItemsList();
                        // The merged list starts as a copy of the target's items, so the target's
                        // items keep their order and moved items come after them.
                        ArrayList arrayList3 = new ArrayList(itemsList2);
                        List<FavoriteItem> existingItems = favoritesByUserOrDefault.getItemsList();
                        ArrayList existingKeys = new ArrayList(CollectionUtils2.sizeOrDefault(existingItems, 10));
                        for (FavoriteItem existingItem : existingItems) {
                            existingKeys.add(new ObjectTriple(new Integer(existingItem.getStreamId()), existingItem.getType(), existingItem.getIsKids()));
                        }
                        // Only items not already present for the target user are appended.
                        Set seenKeys = CollectionUtils.toMutableSet(existingKeys);
                        int size = arrayList2.size();
                        int index = 0;
                        while (index < size) {
                            FavoriteItem favoriteItem2 = (FavoriteItem) arrayList2.get(index);
                            index++;
                            // Identity is stream id, type and kids flag, so the target's copy
                            // wins. If the target already has stream 5 as a movie, a moved stream
                            // 5 movie is dropped while a moved stream 5 series is added.
                            if (seenKeys.add(new ObjectTriple(new Integer(favoriteItem2.getStreamId()), favoriteItem2.getType(), favoriteItem2.getIsKids()))) {
                                arrayList3.add(favoriteItem2);
                            }
                        }
                        UserFavoritesBuilder userFavoritesBuilder = favoritesByUserOrDefault.toBuilder();
                        // Clearing first means the merged list replaces the target's items instead
                        // of being added on top of them.
                        userFavoritesBuilder.clearItems();
                        userFavoritesBuilder.addAllItems(arrayList3);
                        // Only cached movie JSON keyed by ids the target lacks is copied over. If
                        // both entries hold JSON for id 42, the target's string stays.
                        for (Map.Entry<Integer, String> entry2 : value.getCachedMoviesJsonMap().entrySet()) {
                            Integer numKey = entry2.getKey();
                            String value2 = entry2.getValue();
                            // For cached JSON the target's existing entry wins, as it does for
                            // items.
                            if (!userFavoritesBuilder.containsCachedMoviesJson(numKey)) {
                                userFavoritesBuilder.putCachedMoviesJson(numKey, value2);
                            }
                        }
                        // Cached series JSON is merged the same way: only the source's ids the
                        // target lacks are copied.
                        for (Map.Entry<Integer, String> entry3 : value.getCachedSeriesJsonMap().entrySet()) {
                            Integer numKey2 = entry3.getKey();
                            String value3 = entry3.getValue();
                            if (!userFavoritesBuilder.containsCachedSeriesJson(numKey2)) {
                                userFavoritesBuilder.putCachedSeriesJson(numKey2, value3);
                            }
                        }
                        // Refused migrations are merged as a set union that keeps the target's
                        // entries first.
                        Set refusedMigrations = CollectionUtils.toSet(favoritesByUserOrDefault.getRefusedMigrationsList());
                        for (String str4 : value.getRefusedMigrationsList()) {
                            if (!refusedMigrations.contains(str4)) {
                                userFavoritesBuilder.addRefusedMigrations(str4);
                            }
                        }
                        // The later of the two backup timestamps is kept, so the merge never moves
                        // it backward.
                        userFavoritesBuilder.setLastBackupTimestamp(Math.max(favoritesByUserOrDefault.getLastBackupTimestamp(), value.getLastBackupTimestamp()));
                        // The old key's entry is kept; only the new key is written.
                        favoritesStateBuilder.putFavoritesByUser(str3, (UserFavorites) userFavoritesBuilder.build());
                        arrayList3.size();
                        // Any matched key causes a rebuilt state to be returned, even if every
                        // moved item was already present.
                        z2 = true;
                    }
                }
                FavoritesState favoritesState2 = favoritesState;
                // The rebuilt state is returned only if some key matched; otherwise the original
                // object comes back.
                if (z2) {
                    favoritesState2 = (FavoritesState) favoritesStateBuilder.build();
                }
                return favoritesState2;
            case 2:
                ResultUtils.throwIfFailure(obj);
                FavoritesState favoritesState3 = (FavoritesState) this.currentState;
                // A user key not in the map reads as this default instance, which the builder then
                // turns into a real entry.
                UserFavorites defaultInstance = UserFavorites.getDefaultInstance();
                // Records secondArg as refused for user firstArg, creating that user's entry from
                // the default when absent; a value already present is appended again.
                UserFavoritesBuilder userFavoritesBuilder2 = favoritesState3.getFavoritesByUserOrDefault(str2, defaultInstance).toBuilder();
                userFavoritesBuilder2.addRefusedMigrations(str);
                UserFavorites userFavorites = (UserFavorites) userFavoritesBuilder2.build();
                // Unlike the MAC branches, this branch always returns a newly built state, even
                // when the value was already recorded.
                FavoritesStateBuilder favoritesStateBuilder2 = favoritesState3.toBuilder();
                favoritesStateBuilder2.putFavoritesByUser(str2, userFavorites);
                return favoritesStateBuilder2.build();
            case 3:
                ResultUtils.throwIfFailure(obj);
                LiveFavoritesState liveFavoritesState = (LiveFavoritesState) this.currentState;
                // Receives one put for each user key that rekeyMacInUserKey maps to a new key; the
                // original map is what the loop walks.
                LiveFavoritesStateBuilder liveFavoritesStateBuilder = liveFavoritesState.toBuilder();
                boolean z3 = false;
                for (Map.Entry<String, UserLiveFavorites> entry4 : liveFavoritesState.getFavoritesByUserMap().entrySet()) {
                    String key2 = entry4.getKey();
                    UserLiveFavorites value4 = entry4.getValue();
                    String str5 = FavoritesHelper.INSTANCE.rekeyMacInUserKey(key2, str2, str);
                    if (str5 != null) {
                        // Same merge as favorites, but live items are identified by stream id and
                        // kids flag alone.
                        UserLiveFavorites favoritesByUserOrDefault2 = liveFavoritesState.getFavoritesByUserOrDefault(str5, UserLiveFavorites.getDefaultInstance());
                        List<LiveFavoriteItem> itemsList3 = value4.getItemsList();
                        ArrayList arrayList4 = new ArrayList(CollectionUtils2.sizeOrDefault(itemsList3, 10));
                        for (LiveFavoriteItem liveFavoriteItem : itemsList3) {
                            LiveFavoriteItemBuilder liveFavoriteItemBuilder = liveFavoriteItem.toBuilder();
                            // As with favorites, each moved item is rewritten to carry the new
                            // user key before the merge.
                            liveFavoriteItemBuilder.setUserKey(str5);
                            arrayList4.add((LiveFavoriteItem) liveFavoriteItemBuilder.build());
                        }
                        List<LiveFavoriteItem> itemsList4 = favoritesByUserOrDefault2.getItemsList();
                        ArrayList arrayList5 = new ArrayList(itemsList4);
                        List<LiveFavoriteItem> existingLiveItems = favoritesByUserOrDefault2.getItemsList();
                        ArrayList existingLiveKeys = new ArrayList(CollectionUtils2.sizeOrDefault(existingLiveItems, 10));
                        for (LiveFavoriteItem existingLiveItem : existingLiveItems) {
                            // The key pairs stream id with kids flag. If the target holds stream 7
                            // with kids false, a moved stream 7 with kids true is still appended,
                            // while a moved stream 7 with kids false is dropped.
                            existingLiveKeys.add(new ApiResult(new Integer(existingLiveItem.getStreamId()), existingLiveItem.getIsKids()));
                        }
                        // Only items not already present for the target user are appended.
                        Set seenLiveKeys = CollectionUtils.toMutableSet(existingLiveKeys);
                        int liveSize = arrayList4.size();
                        int liveIndex = 0;
                        while (liveIndex < liveSize) {
                            LiveFavoriteItem liveFavoriteItem2 = (LiveFavoriteItem) arrayList4.get(liveIndex);
                            liveIndex++;
                            if (seenLiveKeys.add(new ApiResult(new Integer(liveFavoriteItem2.getStreamId()), liveFavoriteItem2.getIsKids()))) {
                                arrayList5.add(liveFavoriteItem2);
                            }
                        }
                        UserLiveFavoritesBuilder userLiveFavoritesBuilder = favoritesByUserOrDefault2.toBuilder();
                        // Clearing before addAll replaces the target's items with the merged list;
                        // the target's other fields stay as toBuilder copied them.
                        userLiveFavoritesBuilder.clearItems();
                        userLiveFavoritesBuilder.addAllItems(arrayList5);
                        // The later backup timestamp is kept here too; the live branch merges only
                        // items and this timestamp.
                        userLiveFavoritesBuilder.setLastBackupTimestamp(Math.max(favoritesByUserOrDefault2.getLastBackupTimestamp(), value4.getLastBackupTimestamp()));
                        liveFavoritesStateBuilder.putFavoritesByUser(str5, (UserLiveFavorites) userLiveFavoritesBuilder.build());
                        arrayList5.size();
                        z3 = true;
                    }
                }
                LiveFavoritesState liveFavoritesState2 = liveFavoritesState;
                // Returns the original state object when no user key involved the old MAC.
                if (z3) {
                    liveFavoritesState2 = (LiveFavoritesState) liveFavoritesStateBuilder.build();
                }
                return liveFavoritesState2;
            case 4:
                ResultUtils.throwIfFailure(obj);
                PlaybackHistoryState playbackHistoryState = (PlaybackHistoryState) this.currentState;
                PlaybackHistoryStateBuilder playbackHistoryStateBuilder = playbackHistoryState.toBuilder();
                Map<String, UserPlaybackHistory> historyByUserMap = playbackHistoryState.getHistoryByUserMap();
                boolean z4 = false;
                for (Map.Entry<String, UserPlaybackHistory> entry5 : historyByUserMap.entrySet()) {
                    String key3 = entry5.getKey();
                    UserPlaybackHistory value5 = entry5.getValue();
                    String str6 = FavoritesHelper.INSTANCE.rekeyMacInUserKey(key3, str2, str);
                    if (str6 != null) {
                        // The target history is read from the original state, or from the default
                        // instance when the new key has no history yet.
                        UserPlaybackHistoryBuilder userHistoryBuilder = playbackHistoryState.getHistoryByUserOrDefault(str6, UserPlaybackHistory.getDefaultInstance()).toBuilder();
                        // Entries are copied per content key. If both histories hold key K, the
                        // target's entry for K stays and the moved entry for K is dropped; the
                        // moved entry's other keys are added.
                        for (Map.Entry<String, PlaybackEntry> entry6 : value5.getEntriesByContentMap().entrySet()) {
                            String key4 = entry6.getKey();
                            PlaybackEntry value6 = entry6.getValue();
                            // History already held under the new key wins, per content key.
                            if (!userHistoryBuilder.containsEntriesByContent(key4)) {
                                userHistoryBuilder.putEntriesByContent(key4, value6);
                            }
                        }
                        // The old user key's history stays in the map; only the entry under the
                        // new key is written.
                        playbackHistoryStateBuilder.putHistoryByUser(str6, (UserPlaybackHistory) userHistoryBuilder.build());
                        z4 = true;
                    }
                }
                // Returns the incoming object when no key matched, and the rebuilt state
                // otherwise.
                return z4 ? (PlaybackHistoryState) playbackHistoryStateBuilder.build() : playbackHistoryState;
            case 5:
                ResultUtils.throwIfFailure(obj);
                PlaybackHistoryState playbackHistoryState2 = (PlaybackHistoryState) this.currentState;
                UserPlaybackHistory defaultInstance2 = UserPlaybackHistory.getDefaultInstance();
                // A missing user starts from the default instance, so removing a content key that
                // doesn't exist leaves that user's entries unchanged.
                UserPlaybackHistoryBuilder userHistoryBuilder2 = playbackHistoryState2.getHistoryByUserOrDefault(str2, defaultInstance2).toBuilder();
                // Removes the content entry secondArg for user firstArg; a missing user gets an
                // empty default entry written.
                userHistoryBuilder2.removeEntriesByContent(str);
                UserPlaybackHistory userPlaybackHistory = (UserPlaybackHistory) userHistoryBuilder2.build();
                PlaybackHistoryStateBuilder playbackHistoryStateBuilder2 = playbackHistoryState2.toBuilder();
                // The state is rebuilt and returned even when nothing was removed.
                playbackHistoryStateBuilder2.putHistoryByUser(str2, userPlaybackHistory);
                return playbackHistoryStateBuilder2.build();
            default:
                ResultUtils.throwIfFailure(obj);
                // Reached for variant 6 and any value outside 0 to 5; toBuilder keeps the other
                // player settings, and only the package and label are set.
                PlayerSettingsStateBuilder builder2 = ((PlayerSettingsState) this.currentState).toBuilder();
                // Here firstArg is the external player package and secondArg its label.
                builder2.setExternalPlayerPackage2(str2);
                builder2.setExternalPlayerLabel2(str);
                return builder2.build();
        }
    }
}
