/*
 * Geometry node that exposes itself through a ScopedValueHolder keyed by ParentLocals.parentKey
 * and answers requests to bring a child region into view. runSuspending hands a block and a
 * suspend task to ChipScreen.runScoped. It returns the suspension marker if that call suspends and
 * Unit otherwise.
 */
package app.core;

import androidx.compose.ui.geometry.Rect;

import kotlin.Unit;
import androidx.compose.ui.modifier.ModifierLocal;

public final class StateHolderViewModel extends GeometryNode implements ChildRevealHandler {
   public final AnimationController navigator;
   public final ScopedValueHolder stateOwner;

   public StateHolderViewModel(AnimationController navigator) {
      this.navigator = navigator;
      ModifierLocal key = ParentLocals.parentKey;
      ScopedValueHolder holder = new ScopedValueHolder(key);
      // Stores this node as the holder's value, so lookups of the key reach it.
      holder.valueState.setValue(this);
      this.stateOwner = holder;
   }

   // Maps the bounds from the provider into this node's space; null when either side is unusable
   public static final Rect measureWith$lambda$1(StateHolderViewModel node, Geometry target, ZeroArgFunction boundsProvider) {
      Geometry own = node.geometry;
      // The node's geometry is kept only when isEmpty() reports true; the same test is then
      // applied to target.
      if (own == null || !own.isEmpty()) {
         own = null;
      }

      if (own != null) {
         if (!target.isEmpty()) {
            target = null;
         }

         if (target != null) {
            Rect bounds = (Rect)boundsProvider.invoke();
            if (bounds != null) {
               // Target bounds are taken in own's space, and their top-left corner shifts the
               // provider's rectangle, e.g. a target at (10, 20) moves (0, 0, 5, 5) to (10, 20,
               // 15, 25).
               Rect targetBounds = own.measure(target, false);
               return bounds.translate(ClassReferenceHelper.offsetOf(targetBounds.left, targetBounds.top));
            }
         }
      }

      return null;
   }

   @Override
   public final StateStore getViewModelStore() {
      return this.stateOwner;
   }

   @Override
   public final Object runSuspending(Geometry target, ZeroArgFunction boundsProvider, ContinuationImpl2 continuation) {
      StateBlock block = new StateBlock(this, target, boundsProvider);
      StateSuspendLambda task = new StateSuspendLambda(this, target, boundsProvider, block, (ContinuationImpl2)null);
      Object result = ChipScreen.runScoped(task, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
}
