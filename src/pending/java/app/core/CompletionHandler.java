/*
 * Job completion node whose kind decides what happens when it fires: kind 0 disposes a Disposable,
 * kind 1 calls a Function1 with the cause, and kind 2 resumes a continuation with the state read
 * from parentHandle. Any other kind resumes a CancellableContinuation with Unit. invoke forwards
 * its argument to onCancellation for each kind, so both entry points share one dispatch.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class CompletionHandler extends JobSupportNode {
    public final int kind;
    public final Object target;
    
    public CompletionHandler(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onCancellation(Throwable cause) {       
    
        switch(kind) {
            // Other kinds treat target as a CancellableContinuation and resume it with Unit,
            // without looking at cause.
            default:
                ((CancellableContinuation)target).resumeWith(Unit.INSTANCE);
            break;
            case 0: {
                Disposable handle = (Disposable)target;
                handle.dispose();
                break;
            }
            
            case 1: {
               Function1 handler = (Function1)target;
               handler.invoke(cause);
               break;
            }
            
            case 2: {
               // For kind 2 target must be a JobContinuation; any other type throws
               // ClassCastException.
               CancellableContinuation continuation = (JobContinuation)target;
               Object result = this.parentHandle.getState();
               
               // A FailedState resumes the continuation with a failure that wraps its cause; any
               // other state goes through SeriesLoader.unboxResult and is delivered as the value.
               if (result instanceof FailedState) {
                    Throwable throwable = ((FailedState)result).cause;
                    continuation.resumeWith(new FailureResult3(throwable));
               } else {
                    continuation.resumeWith(SeriesLoader.unboxResult(result));
               }
               break;
            }    
        }
    }
    
    @Override
    public final Object invoke(Object exception ) {
                
        // Every branch does the same; the argument must be a Throwable or null, otherwise the cast
        // throws.
        switch(kind) {
            default:
                onCancellation((Throwable)exception);
                return Unit.INSTANCE;
            case 0:
                onCancellation((Throwable)exception);
                return Unit.INSTANCE;
            case 1:
                onCancellation((Throwable)exception);
            return Unit.INSTANCE;
            case 2:
                onCancellation((Throwable)exception);
                return Unit.INSTANCE;
        }
    }
}
