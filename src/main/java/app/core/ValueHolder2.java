/*
 * Wraps a Function2 that must be a FunctionReferenceBase; any other Function2 makes the
 * constructor throw ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ValueHolder2 {
    public final FunctionReferenceBase delegate;

    public ValueHolder2(Function2 delegate) {
        this.delegate = (FunctionReferenceBase) delegate;
    }
}
