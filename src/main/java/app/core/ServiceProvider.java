/*
 * Injection provider that builds an XtreamRepository from four other providers.
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {
    private Provider<Context> contextProvider;
    private Provider<XtreamServiceFactory> xtreamServiceFactoryProvider;
    private Provider<AccountRepository2> brandingRepositoryProvider;
    private Provider<AccountsStore> accountsStoreProvider;

    public ServiceProvider(Provider<Context> contextProvider, Provider<XtreamServiceFactory> xtreamServiceFactoryProvider, Provider<AccountRepository2> brandingRepositoryProvider, Provider<AccountsStore> accountsStoreProvider) {
        this.contextProvider = contextProvider;
        this.xtreamServiceFactoryProvider = xtreamServiceFactoryProvider;
        this.brandingRepositoryProvider = brandingRepositoryProvider;
        this.accountsStoreProvider = accountsStoreProvider;
    }

    /**
     * Each call takes a value from every provider, in constructor order, and returns a new
     * repository. No instance is kept here, so every get gives the caller a fresh one.
     */
    @Override
    public final Object get() {
        return new XtreamRepository(this.contextProvider.get(),
                this.xtreamServiceFactoryProvider.get(),
                this.brandingRepositoryProvider.get(),
                this.accountsStoreProvider.get());
    }
}
