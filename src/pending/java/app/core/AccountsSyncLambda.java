/*
 * Transforms an AccountsState into a new one in one of two ways, chosen by which constructor built
 * the object. Variant 0 refreshes the account whose id matches, records it in an AppHolder and
 * makes that id active. Variant 1 reconciles the stored accounts of one MAC address with a
 * playlist list, adding, updating or dropping accounts and then resolving the active id. invoke
 * calls create, which binds the incoming state to a fresh copy, and then invokeSuspend, which
 * builds and returns the new state without suspending.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.Account;
import com.torbevio.cbplayer.core.cache.AccountsState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class AccountsSyncLambda extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Set only by create to the AccountsState being transformed. invokeSuspend reads it, so an
     * instance made directly by a constructor has no state until create runs.
     */
    public Object state;
    /**
     * Fixed by the constructor: 0 for the id-based refresh and 1 for the playlist sync. The four
     * Object and String fields below change meaning with it, as their names show.
     */
    public final int variant;
    public final String idOrMac;
    public final long timeMs;
    public final String urlOrActiveId;
    public final Object tokenOrPlaylists;
    public final Object resultRefOrKeptIds;

    public AccountsSyncLambda(String accountId, long timeMs, String serverUrl, String xtreamToken, AppHolder resultRef, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.idOrMac = accountId;
        this.timeMs = timeMs;
        this.urlOrActiveId = serverUrl;
        this.tokenOrPlaylists = xtreamToken;
        this.resultRefOrKeptIds = resultRef;
    }

    @Override
    public final Continuation create(Object accountsState, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                AccountsSyncLambda updateLambda = new AccountsSyncLambda(this.idOrMac, this.timeMs, this.urlOrActiveId, (String) this.tokenOrPlaylists, (AppHolder) this.resultRefOrKeptIds, continuation);
                updateLambda.state = accountsState;
                return updateLambda;
            }
            default: {
                AccountsSyncLambda syncLambda = new AccountsSyncLambda((List) this.tokenOrPlaylists, this.idOrMac, this.timeMs, this.urlOrActiveId, (Set) this.resultRefOrKeptIds, continuation);
                syncLambda.state = accountsState;
                return syncLambda;
            }
        }
    }

    @Override
    public final Object invoke(Object accountsState, Object continuation) {
        int variant = this.variant;
        AccountsState accountsState2 = (AccountsState) accountsState;
        Continuation continuation2 = (Continuation) continuation;
        switch (variant) {
            case 0:
                return ((AccountsSyncLambda) create(accountsState2, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AccountsSyncLambda) create(accountsState2, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                ResultChecks.throwOnFailure(obj);
                AccountsState accountsState = (AccountsState) this.state;
                Iterable<Account> accountsList = accountsState.getAccountsList();
                String xtreamToken = (String) this.tokenOrPlaylists;
                AppHolder resultRef = (AppHolder) this.resultRefOrKeptIds;
                ArrayList<Account> arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(accountsList, 10));
                String accountId = this.idOrMac;
                // Every account is kept in order, and only those whose id equals accountId are
                // rebuilt. If several match, resultRef ends up holding the last one. If none
                // match, resultRef is untouched and the list is copied unchanged.
                for (Account account : accountsList) {
                    if (Checks.areEqual(account.getId(), accountId)) {
                        AccountBuilder builder = account.toBuilder();
                        // lastUsedMs takes the clock at run time while cachedAtMs takes the
                        // captured timeMs. A null serverUrl or token keeps the account's existing
                        // value.
                        builder.setLastUsedMs(System.currentTimeMillis());
                        builder.setCachedAtMs(this.timeMs);
                        String serverUrl = this.urlOrActiveId;
                        if (serverUrl != null) {
                            builder.setServerUrl(serverUrl);
                        }
                        if (xtreamToken != null) {
                            builder.setXtreamToken(xtreamToken);
                        }
                        account = (Account) builder.build();
                        resultRef.value = account;
                    }
                    arrayList.add(account);
                }
                AccountsStateBuilder stateBuilder = accountsState.toBuilder();
                stateBuilder.clearAccounts2();
                stateBuilder.addAllAccounts2(arrayList);
                // The active id becomes accountId even when no account matched it.
                stateBuilder.setActiveAccountId2(accountId);
                return stateBuilder.build();
            }
            default: {
                ResultChecks.throwOnFailure(obj);
                AccountsState accountsState5 = (AccountsState) this.state;
                Iterable<Account> accountsList2 = accountsState5.getAccountsList();
                Set keptIds = (Set) this.resultRefOrKeptIds;
                ArrayList<Account> remaining = new ArrayList<>();
                String macAddress = this.idOrMac;
                for (Account account : accountsList2) {
                    // accounts of this device drop out unless their id is still wanted
                    if (Checks.areEqual(account.getMacAddress(), macAddress) && !keptIds.contains(account.getId())) {
                        continue;
                    }
                    remaining.add(account);
                }
                // Survivors are keyed by id in encounter order. A later account with a duplicate
                // id replaces the earlier value but keeps the earlier position.
                int capacity = MapsKt.mapCapacity(CollectionUtils2.collectionSizeOrDefault(remaining, 10));
                Map<String, Account> byId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Account account : remaining) {
                    byId.put(account.getId(), account);
                }
                LinkedHashMap<String, Account> mutableMap = new LinkedHashMap<>(byId);
                // Each playlist item maps to an id built from username and server URL. An existing
                // entry is rebuilt in place and keeps its map position, while a new id is
                // appended. Two items yielding the same id leave only the later one.
                for (PlaylistItem playlistItem : (List<PlaylistItem>) this.tokenOrPlaylists) {
                    String id = AccountIdHelper.buildAccountId(playlistItem.getUsername(), playlistItem.getServerUrl());
                    String xtreamToken = playlistItem.getXtreamToken();
                    if (xtreamToken == null) {
                        xtreamToken = "";
                    }
                    Account account2 = mutableMap.get(id);
                    long currentTimeMillis2 = this.timeMs;
                    Account build;
                    if (account2 != null) {
                        // Set when the trimmed usernames, the passwords or the normalized server
                        // URLs differ.
                        boolean credentialsChanged = !(Checks.areEqual(Analytics.trim(account2.getUsername()).toString(), Analytics.trim(playlistItem.getUsername()).toString())
                                && Checks.areEqual(account2.getPassword(), playlistItem.getPassword())
                                && AccountIdHelper.normalizeServerUrl(account2.getServerUrl()).equals(AccountIdHelper.normalizeServerUrl(playlistItem.getServerUrl())));
                        AccountBuilder builder = account2.toBuilder();
                        builder.setUsername(playlistItem.getUsername());
                        builder.setPassword(playlistItem.getPassword());
                        builder.setMacAddress(macAddress);
                        builder.setServerUrl(playlistItem.getServerUrl());
                        builder.setXtreamToken(xtreamToken);
                        long lastUsedMs = account2.getLastUsedMs();
                        // lastUsedMs keeps the later of the stored value and timeMs: a stored 5000
                        // with timeMs 3000 stays 5000, and a stored 2000 becomes 3000.
                        if (lastUsedMs >= currentTimeMillis2) {
                            currentTimeMillis2 = lastUsedMs;
                        }
                        builder.setLastUsedMs(currentTimeMillis2);
                        // Changed credentials zero both cache timestamps, the same values a
                        // brand-new account starts with.
                        if (credentialsChanged) {
                            builder.setCachedAtMs(0L);
                            builder.setRefreshedAtMs(0L);
                        }
                        build = (Account) builder.build();
                    } else {
                        AccountBuilder builder = Account.newBuilder();
                        builder.setId(id);
                        builder.setUsername(playlistItem.getUsername());
                        builder.setPassword(playlistItem.getPassword());
                        builder.setMacAddress(macAddress);
                        builder.setServerUrl(playlistItem.getServerUrl());
                        builder.setXtreamToken(xtreamToken);
                        builder.setLastUsedMs(currentTimeMillis2);
                        builder.setLastSyncedMs(currentTimeMillis2);
                        builder.setCachedAtMs(0L);
                        builder.setRefreshedAtMs(0L);
                        build = (Account) builder.build();
                    }
                    mutableMap.put(id, build);
                }
                // A null or blank requested id falls back to the stored active id. The candidate
                // is then used only if it is non-blank and present in the map; otherwise the
                // stored active id is written back. For example, a requested id absent from the
                // map yields the stored id.
                String activeId = this.urlOrActiveId;
                if (activeId != null) {
                    if (Analytics.isBlank(activeId)) {
                        activeId = null;
                    }
                    if (activeId == null) {
                        activeId = accountsState5.getActiveAccountId();
                    }
                } else {
                    activeId = accountsState5.getActiveAccountId();
                }
                String resolvedId = Analytics.isBlank(activeId) || !mutableMap.containsKey(activeId) ? accountsState5.getActiveAccountId() : activeId;
                AccountsStateBuilder stateBuilder = accountsState5.toBuilder();
                stateBuilder.clearAccounts2();
                // Accounts are written in map order: surviving stored accounts first, in their
                // original order, then newly added playlist accounts in playlist order.
                stateBuilder.addAllAccounts2(mutableMap.values());
                stateBuilder.setActiveAccountId2(resolvedId);
                return stateBuilder.build();
            }
        }
    }

    public AccountsSyncLambda(List playlists, String macAddress, long timeMs, String activeAccountId, Set keptIds, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.tokenOrPlaylists = playlists;
        this.idOrMac = macAddress;
        this.timeMs = timeMs;
        this.urlOrActiveId = activeAccountId;
        this.resultRefOrKeptIds = keptIds;
    }
}
