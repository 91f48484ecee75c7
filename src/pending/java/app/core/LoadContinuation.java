/*
 * Suspend-state holder for GestureDetectors.detectDragSlop; its public fields keep values across a
 * suspension, and invokeSuspend re-enters that function with this object.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl2 {
        public Object result;
        public int stateBits;
        public TouchTargetDensity callback;
        public DragState repository;
        public PointerInputChange session;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of stateBits after storing the resumed value; the three argument slots
        // are passed as null alongside this object.
        this.stateBits |= 0x80000000;
        return GestureDetectors.detectDragSlop(null, null, null, this);
    }
}
