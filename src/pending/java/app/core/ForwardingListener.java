/*
 * A delegating node that hands each draw context it receives to a stored function.
 */
package app.core;

import androidx.compose.ui.node.DelegatingNode;

public final class ForwardingListener extends DelegatingNode implements StatefulObservable {
    public FunctionHolder listener;

    @Override // app.core.StatefulObservable
    public final void addObserver(DrawBuilder drawContext) {
        // listener must be assigned before this runs.
        listener.function.invoke(drawContext);
    }
}
