/*
 * A one-step coroutine body that sets the shape state to a BorderWidth of the captured width, but
 * only while the visible int state reads 0. It captures the width and both state holders. It has
 * no suspension point, so it finishes on its first resume.
 */
package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ShapeStateCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    public final float $borderWidth;
    public final MutableIntState $visibleState$delegate;
    public final MutableState $shapeState$delegate;

    public ShapeStateCoroutine(float f, MutableIntState mutableIntState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$borderWidth = f;
        this.$visibleState$delegate = mutableIntState;
        this.$shapeState$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance with the same captured values, bound to the new continuation, so
        // each launch runs on its own object.
        return new ShapeStateCoroutine(this.$borderWidth, this.$visibleState$delegate, this.$shapeState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a freshly created copy, passing Unit as the resume value.
        return ((ShapeStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Any visible value other than 0 leaves the shape state as it is.
        if (this.$visibleState$delegate.getIntValue() == 0) {
            this.$shapeState$delegate.setValue(new BorderWidth(this.$borderWidth));
        }
        return Unit.INSTANCE;
    }
}
