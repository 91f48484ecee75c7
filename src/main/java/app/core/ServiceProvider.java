package app.core;

import android.content.Context;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {
    private Provider<Context> contextProvider;
    private Provider<XtreamServiceFactory> xtreamServiceFactoryProvider;
    private Provider<AccountRepository2> brandingRepositoryProvider;
    private Provider<AccountsStore> accountsStoreProvider;

    @Override
    public final Object get() {
        return new XtreamRepository(this.contextProvider.get(),
                this.xtreamServiceFactoryProvider.get(),
                this.brandingRepositoryProvider.get(),
                this.accountsStoreProvider.get());
    }
}
