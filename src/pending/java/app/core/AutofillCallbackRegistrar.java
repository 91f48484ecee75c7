/*
 * Shared AutofillManager callback that attaches itself to, or detaches itself from, an
 * AutofillHost's manager. It overrides no callback methods, so events keep the base behavior.
 */
package app.core;

import android.view.autofill.AutofillManager;

public final class AutofillCallbackRegistrar extends AutofillManager.AutofillCallback {
    public static final AutofillCallbackRegistrar INSTANCE = new AutofillCallbackRegistrar();

    public final void register(AutofillHost host) {
        host.autofillManager.registerCallback(this);
    }

    public final void unregister(AutofillHost host) {
        host.autofillManager.unregisterCallback(this);
    }
}
