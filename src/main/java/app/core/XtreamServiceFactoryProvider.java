/*
 * Provider that returns a newly constructed XtreamServiceFactory on every get call;
 * SingletonHolder keeps one provider instance, created when that holder class is first
 * initialised.
 */
package app.core;

import javax.inject.Provider;

public final class XtreamServiceFactoryProvider implements Provider {

    public static final class SingletonHolder {
        private static final XtreamServiceFactoryProvider INSTANCE = new XtreamServiceFactoryProvider();
    }

    @Override
    public final Object get() {
        return new XtreamServiceFactory();
    }
}
