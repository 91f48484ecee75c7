package app.core;

import com.torbevio.cbplayer.core.cache.Account;
import com.torbevio.cbplayer.core.cache.AccountsState;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Every setter calls copyOnWrite before changing instance, so a message that was already built
 * stays unchanged.
 */
public final class AccountsStateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AccountsStateBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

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

}
