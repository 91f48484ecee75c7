package app.core;

import kotlin.Unit;
import coil.compose.AsyncImagePainter;
import kotlin.jvm.functions.Function0;

/**
 * $state selects the callback: 0 and 3 run primary on success, 1 and 4 run secondary on failure,
 * and 2 sends either result to the matching callback.
 */
public final class EventDispatchLambda extends FunctionLambda implements Function1 {
    public final int $state;
    public final DeferredRunner runner;

    public EventDispatchLambda(DeferredRunner runner, int i) {
        super(1);
        this.$state = i;
        this.runner = runner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$state) {
            case 0:
                PainterSuccess it = (PainterSuccess) obj;
                ((Function0) this.runner.primary).invoke();
                return Unit.INSTANCE;
            case 1:
                PainterFailure it2 = (PainterFailure) obj;
                ((Function0) this.runner.secondary).invoke();
                return Unit.INSTANCE;
            case 2:
                AsyncImagePainter.State it3 = (AsyncImagePainter.State) obj;
                // A result that is neither success nor failure calls no callback.
                boolean z = it3 instanceof PainterSuccess;
                DeferredRunner deferredRunner = this.runner;
                if (z) {
                    ((Function0) deferredRunner.primary).invoke();
                } else if (it3 instanceof PainterFailure) {
                    ((Function0) deferredRunner.secondary).invoke();
                }
                return Unit.INSTANCE;
            case 3:
                PainterSuccess it4 = (PainterSuccess) obj;
                ((Function0) this.runner.primary).invoke();
                return Unit.INSTANCE;
            default:
                PainterFailure it5 = (PainterFailure) obj;
                ((Function0) this.runner.secondary).invoke();
                return Unit.INSTANCE;
        }
    }
}
