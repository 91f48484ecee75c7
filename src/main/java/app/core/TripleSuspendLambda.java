/*
 * Three-argument suspend lambda whose kind fixes the receiver type: kinds 0 and 1 take a
 * CoroutineScope, any other kind a PressGestureScope, and each also takes a Vectors offset and a
 * continuation. Calling invoke builds a fresh instance of the matching kind and runs its body at
 * once. Every body passes its result to ResultUtils.throwOnFailure and then returns Unit, so kind
 * changes only which argument casts invoke performs.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class TripleSuspendLambda extends SuspendLambda2 implements ComposableFunction {
  public final int kind;
  
  public TripleSuspendLambda (int argCount, int kind, Continuation continuation) {
    super(argCount, continuation);
    this.kind = kind;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
      
      // All three branches run the same steps; kind matters only to invoke.
      switch(kind) {
        default:
            ResultUtils.throwOnFailure(result);
            return Unit.INSTANCE;
        case 0:
            ResultUtils.throwOnFailure(result);
            return Unit.INSTANCE;
        case 1:
            ResultUtils.throwOnFailure(result);
            return Unit.INSTANCE;    
      }      
  }

  @Override
  public final Object invoke(Object scope, Object offset, Object continuationArg) {
    
      switch(kind) {
        default:
            // A scope of another type, or an offset that is not a Vectors, throws
            // ClassCastException here.
            androidx.compose.foundation.gestures.PressGestureScope $this$null = (androidx.compose.foundation.gestures.PressGestureScope)scope;
            long checkPx = ((Vectors)offset).packedValue;
            Continuation continuation = (Continuation)continuationArg;
            // Kind 2 lands in the default branch again, so the new instance takes the same path as
            // this one.
            TripleSuspendLambda lambda = new TripleSuspendLambda(3, 2, continuation);
            Unit unit = Unit.INSTANCE;
            // Runs the new lambda's body directly with Unit as its input, then returns Unit to the
            // caller.
            lambda.invokeSuspend(unit);
            return unit;
        case 0:
            CoroutineScope $this$null2 = (CoroutineScope)scope;
            long checkPx2 = ((Vectors)offset).packedValue;
            Continuation continuation2 = (Continuation)continuationArg;
            TripleSuspendLambda lambda2 = new TripleSuspendLambda(3, 0, continuation2);
            Unit unit2 = Unit.INSTANCE;
            lambda2.invokeSuspend(unit2);
            return unit2;
        case 1:
            CoroutineScope $this$null3 = (CoroutineScope)scope;
            long checkPx3 = ((Vectors)offset).packedValue;
            Continuation continuation3 = (Continuation)continuationArg;
            TripleSuspendLambda lambda3 = new TripleSuspendLambda(3, 1, continuation3);
            Unit unit3 = Unit.INSTANCE;
            lambda3.invokeSuspend(unit3);
            return unit3;        
      }             
  }
}
