/*
 * Three-argument suspend lambda with two modes. Mode 0 takes a fling velocity and launches a
 * StateUpdateCoroutine on a DragStopHandler's scope. Any other mode turns an offset into a pending
 * scroll delta on a ScrollState. Each invoke builds a fresh instance holding the packed value,
 * runs its invokeSuspend at once, and returns Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.gestures.PressGestureScope;

public final class PositionUpdateLambda extends SuspendLambda2 implements Function3 {
   /**
    * Set by invoke on the new instance before invokeSuspend reads it.
    */
   public long packedValue;
   public final int mode;
   public final Object target;

   public PositionUpdateLambda(Object target, Continuation continuation, int mode) {
      super(3, continuation);
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch(this.mode) {
      case 0: {
         CoroutineScope scope = (CoroutineScope)first;
         long velocity = ((FlingVelocity)second).packedValue;
         Continuation continuation = (Continuation)third;
         PositionUpdateLambda lambda = new PositionUpdateLambda((DragStopHandler)this.target, continuation, 0);
         lambda.packedValue = velocity;
         Unit unit = UnitValue.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      default: {
         PressGestureScope animationTarget = (PressGestureScope)first;
         long offset = ((Vectors)second).packedValue;
         Continuation continuation = (Continuation)third;
         PositionUpdateLambda lambda = new PositionUpdateLambda((ScrollState)this.target, continuation, 1);
         lambda.packedValue = offset;
         Unit unit = UnitValue.INSTANCE;
         lambda.invokeSuspend(unit);
         return unit;
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.mode) {
      case 0: {
         ResultUtils.throwOnFailure(result);
         long velocity = this.packedValue;
         DragStopHandler handler = (DragStopHandler)this.target;
         // launch does not wait for the coroutine, so the update runs on the handler's scope
         // independently of this call.
         CoroutineBuildersKt.launch(handler.scopeOwner.getCoroutineScope(), null, new StateUpdateCoroutine(handler, velocity, null, 3), 3);
         return UnitValue.INSTANCE;
      }
      default: {
         ResultUtils.throwOnFailure(result);
         long offset = this.packedValue;
         ScrollState state = (ScrollState)this.target;
         float delta;
         // While dragging, the offset is mirrored against the container size. With size 1000, an
         // offset of 300 px and position 650, the delta is 50; when not dragging it is 300 - 650 =
         // -350.
         if (state.isDragging) {
            delta = state.containerSize.getIntValue() - Vectors.toPixels(offset);
         } else {
            delta = Vectors.toPixels(offset);
         }

         delta -= state.position.getFloatValue();
         state.pendingDelta.setFloatValue(delta);
         return UnitValue.INSTANCE;
      }
      }
   }
}
