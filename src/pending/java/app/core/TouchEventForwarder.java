/*
 * One-argument callback that casts its argument to a MotionEvent and hands it to the holder's
 * listener, returning Unit.
 */
package app.core;

import android.view.MotionEvent;
import kotlin.Unit;

public final class TouchEventForwarder extends FunctionLambda implements Function1 {
    public final int variant;
    /**
     * The listener is read from this holder on every call, so replacing holder.listener affects
     * later events; both variants forward in the same way.
     */
    public final TouchHolder holder;

    public TouchEventForwarder(TouchHolder holder, int i) {
        super(1);
        this.variant = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                MotionEvent e = (MotionEvent) obj;
                TouchHolder touchHolder = this.holder;
                TouchListener listener = touchHolder.listener;
                listener.invoke(e);
                return Unit.INSTANCE;
            default:
                MotionEvent e2 = (MotionEvent) obj;
                TouchHolder touchHolder2 = this.holder;
                TouchListener listener2 = touchHolder2.listener;
                listener2.invoke(e2);
                return Unit.INSTANCE;
        }
    }
}
