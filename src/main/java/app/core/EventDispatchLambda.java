/*
 * One-argument function that turns a Coil AsyncImagePainter state into a call on an
 * ImageLoadCallbacks holder: success runs primary, error runs secondary. $state decides which
 * input types are accepted, and every branch returns Unit.
 */
package app.core;

import kotlin.Unit;
import coil.compose.AsyncImagePainter;
import kotlin.jvm.functions.Function0;

public final class EventDispatchLambda extends FunctionLambda implements Function1 {
    public final int $state;
    public final ImageLoadCallbacks runner;

    public EventDispatchLambda(ImageLoadCallbacks runner, int i) {
        super(1);
        this.$state = i;
        this.runner = runner;
    }

    @Override
    public final Object invoke(Object obj) {
        // States 0 and 3 accept only Success, while state 1 and any value above 3 accept only
        // Error. Passing the other type throws ClassCastException at the cast.
        switch (this.$state) {
            case 0:
                AsyncImagePainter.State.Success it = (AsyncImagePainter.State.Success) obj;
                ((Function0) this.runner.primary).invoke();
                return Unit.INSTANCE;
            case 1:
                AsyncImagePainter.State.Error it2 = (AsyncImagePainter.State.Error) obj;
                ((Function0) this.runner.secondary).invoke();
                return Unit.INSTANCE;
            // State 2 accepts any painter state and checks its type: Success runs primary, Error
            // runs secondary, and any other state, such as loading, runs nothing.
            case 2:
                AsyncImagePainter.State it3 = (AsyncImagePainter.State) obj;
                boolean z = it3 instanceof AsyncImagePainter.State.Success;
                ImageLoadCallbacks deferredRunner = this.runner;
                if (z) {
                    ((Function0) deferredRunner.primary).invoke();
                } else if (it3 instanceof AsyncImagePainter.State.Error) {
                    ((Function0) deferredRunner.secondary).invoke();
                }
                return Unit.INSTANCE;
            case 3:
                AsyncImagePainter.State.Success it4 = (AsyncImagePainter.State.Success) obj;
                ((Function0) this.runner.primary).invoke();
                return Unit.INSTANCE;
            default:
                AsyncImagePainter.State.Error it5 = (AsyncImagePainter.State.Error) obj;
                ((Function0) this.runner.secondary).invoke();
                return Unit.INSTANCE;
        }
    }
}
