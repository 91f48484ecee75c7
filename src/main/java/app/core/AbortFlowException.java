/*
 * A cancellation that ends a flow collection early without an error; owner marks which collector
 * threw it, and no stack trace is captured.
 */
package app.core;

import java.util.concurrent.CancellationException;

/**
 * Thrown by a collector to stop its flow early once it has what it needs (kotlinx.coroutines'
 * AbortFlowException, internal there); owner is the collector that threw it, so the code that
 * started the collection can tell its own abort from another one.
 */
public final class AbortFlowException extends CancellationException {
    /**
     * transient keeps the owner out of Java serialization.
     */
    public final transient Object owner;

    public AbortFlowException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    /** A control-flow signal: no stack trace is recorded. */
    @Override
    public synchronized Throwable fillInStackTrace() {
        // An empty trace replaces the stack walk, so throwing it is cheap; it returns this, as
        // fillInStackTrace requires.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
