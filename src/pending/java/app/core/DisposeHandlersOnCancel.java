/*
 * Cancellation handler holding a fixed array of await nodes. On cancellation, or when invoked as a
 * function, it disposes each node's handle in array order.
 */
package app.core;

public final class DisposeHandlersOnCancel extends CancellationHandler {

    public final AwaitHandleNode[] handlers;

    public DisposeHandlersOnCancel(AwaitHandleNode[] nodes) {
        this.handlers = nodes;
    }

    @Override
    public final void onCancel(Throwable th) {
        disposeAll();
    }

    @Override
    public final Object invoke(Object obj) {
        // Does the same work as onCancel and returns Unit, so the object can also be called as a
        // one-argument function.
        disposeAll();
        return UnitValue.INSTANCE;
    }

    public final void disposeAll() {
        for (AwaitHandleNode node : this.handlers) {
            DisposableResource handle = node.handle;
            if (handle == null) {
                handle = null;
            }
            handle.dispose();
        }
    }

    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handlers + "]";
    }
}
