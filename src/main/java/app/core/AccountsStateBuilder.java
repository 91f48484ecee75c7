/*
 * Fluent protobuf-lite builder for AccountsState. Each mutator first calls copyOnWrite and then
 * changes the wrapped instance, so a message already returned by build() is not altered
 * afterwards. The setters come in two forms: the methods ending in 2 return nothing, while the
 * others return this for chaining. Account list edits, the active account id and the update
 * timestamp all go through the same instance.
 */
package app.core;

import com.google.protobuf.ByteString;
import com.torbevio.cbplayer.core.cache.Account;
import com.torbevio.cbplayer.core.cache.AccountsState;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AccountsStateBuilder extends GeneratedMessageLite.Builder<AccountsState, AccountsStateBuilder> implements MessageLiteOrBuilder {
    public AccountsStateBuilder(AccountsState defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Void form of setActiveAccountId for callers that do not chain; it has the same effect.
     */
    public final void setActiveAccountId2(String value) {
        copyOnWrite();
        ((AccountsState) instance).setActiveAccountId(value);
    }

    public final void addAllAccounts2(Iterable values) {
        copyOnWrite();
        ((AccountsState) instance).addAllAccounts(values);
    }

    public final void clearAccounts2() {
        copyOnWrite();
        ((AccountsState) instance).clearAccounts();
    }

    public final void addAccounts2(Account value) {
        copyOnWrite();
        ((AccountsState) instance).addAccounts(value);
    }

    public final AccountsStateBuilder addAccounts(Account account) {
        copyOnWrite();
        ((AccountsState) instance).addAccounts(account);
        return this;
    }

    public final AccountsStateBuilder addAllAccounts(Iterable<? extends Account> iterable) {
        copyOnWrite();
        ((AccountsState) instance).addAllAccounts(iterable);
        return this;
    }

    public final AccountsStateBuilder clearAccounts() {
        copyOnWrite();
        ((AccountsState) instance).clearAccounts();
        return this;
    }

    /**
     * Unlike the setters above, these three delegate to static helpers on AccountsState that take
     * the instance as an argument. copyOnWrite must still run first.
     */
    public final AccountsStateBuilder clearActiveAccountId() {
        copyOnWrite();
        AccountsState.clearActiveAccountId((AccountsState) instance);
        return this;
    }

    public final AccountsStateBuilder removeAccounts(int i) {
        copyOnWrite();
        AccountsState.removeAccounts((AccountsState) instance, i);
        return this;
    }

    public final AccountsStateBuilder setAccounts(int i, Account account) {
        copyOnWrite();
        AccountsState.setAccounts((AccountsState) instance, i, account);
        return this;
    }

    public final AccountsStateBuilder setActiveAccountId(String value) {
        copyOnWrite();
        ((AccountsState) instance).setActiveAccountId(value);
        return this;
    }

    public final AccountsStateBuilder setActiveAccountIdBytes(ByteString byteString) {
        copyOnWrite();
        AccountsState.setActiveAccountIdBytes((AccountsState) instance, byteString);
        return this;
    }

    /**
     * Stores the timestamp as given; no unit or range check is made here.
     */
    public final AccountsStateBuilder setUpdatedAt(long value) {
        copyOnWrite();
        ((AccountsState) instance).setUpdatedAt(value);
        return this;
    }
}
