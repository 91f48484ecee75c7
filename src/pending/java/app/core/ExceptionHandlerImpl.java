/*
 * Coroutine exception handler element whose kind records which constructor built it: 0 when keyed
 * by the given ExceptionKeyA, 1 when keyed by CoroutineConstants.HANDLER_KEY.
 */
package app.core;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandlerImpl extends ContextElement implements CoroutineExceptionHandler {
    public final int kind;

    @Override
    public final void n(Throwable th) {
        int kind = this.kind;
    }

    public ExceptionHandlerImpl(ExceptionKeyA exceptionKeyA) {
        super(exceptionKeyA);
        this.kind = 0;
    }

    /**
     * The ExceptionKeyB argument is not passed on; this constructor always uses the shared
     * HANDLER_KEY as the element key.
     */
    public ExceptionHandlerImpl(ExceptionKeyB exceptionKeyB) {
        super(CoroutineConstants.HANDLER_KEY);
        this.kind = 1;
    }

    private final void reportFailure(Throwable th) {
    }

    private final void recordFailure(Throwable th) {
    }
}
