/*
 * Function reference naming a member of ProfileInfo by the given name and signature with no bound
 * receiver, and also serving as CompositeCallbacks. computeReflected hands back this object
 * itself, and execute forwards to whatever getReflected returns, cast back to this class. invoke
 * runs execute and then throws a NullPointerException, and get throws one straight away, so
 * neither yields a value.
 */
package app.core;

public final class FunctionReferenceAdapter
extends FunctionReferenceBase
implements CompositeCallbacks {
    public FunctionReferenceAdapter(String name, String signature) {
        super(ReflectionReceivers.NO_RECEIVER, ProfileInfo.class, name, signature, 1);
    }

    @Override
    public final ReflectCallable computeReflected() {
        ReflectionHelper.INSTANCE.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object object) {
        this.execute();
        throw null;
    }

    @Override
    public final void execute() {
        ((FunctionReferenceAdapter)((CompositeCallbacks)this.getReflected())).execute();
    }

    @Override
    public final Object get(Object object) {
        throw null;
    }
}
