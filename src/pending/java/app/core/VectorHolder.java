/*
 * Pairs a Compose MutableVector with a DispatchLambda in two final fields; both references are
 * stored as given, without copying or checks.
 */
package app.core;

import androidx.compose.runtime.collection.MutableVector;

public final class VectorHolder {
    public final MutableVector items;
    public final DispatchLambda handler;

    public VectorHolder(MutableVector mutableVector, DispatchLambda dispatchLambda) {
        this.items = mutableVector;
        this.handler = dispatchLambda;
    }
}
