/*
 * A coroutine body with nine behaviours, chosen by the int variant, called with a receiver and a
 * Continuation. invoke casts the receiver to the type its variant expects. It then calls create to
 * get a fresh instance bound to that continuation and runs invokeSuspend on the copy with Unit.
 * invokeSuspend rethrows a failed result, then returns Unit, the NativeApiBridge app-update
 * request result, or the default instance of one of five catalog state types. The final variant
 * field is the only state, and create carries it into each new instance.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.TmdbTrendingMatchesState;
import com.torbevio.cbplayer.core.cache.XtreamCatalogMetaState;
import com.torbevio.cbplayer.core.cache.XtreamLiveCatalogState;
import com.torbevio.cbplayer.core.cache.XtreamSeriesCatalogState;
import com.torbevio.cbplayer.core.cache.XtreamVodCatalogState;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda whose body is picked by variant. create ignores its receiver argument and
 * returns a fresh instance with the same variant and arity 2.
 */
public final class CatalogLoadCoroutine2 extends SuspendLambda implements Function2 {
    /**
     * Picks the branch in create, invoke and invokeSuspend. Values outside 0 to 7 always reach the
     * default branches.
     */
    public final int variant;

    /**
     * arity is handed to SuspendLambda unchanged, and create always passes 2. continuation is the
     * completion the new instance belongs to.
     */
    public CatalogLoadCoroutine2(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver obj is never stored. Each new instance depends only on the variant and the
        // continuation.
        switch (this.variant) {
            case 0:
                return new CatalogLoadCoroutine2(2, 0, continuation);
            case 1:
                return new CatalogLoadCoroutine2(2, 1, continuation);
            case 2:
                return new CatalogLoadCoroutine2(2, 2, continuation);
            case 3:
                return new CatalogLoadCoroutine2(2, 3, continuation);
            case 4:
                return new CatalogLoadCoroutine2(2, 4, continuation);
            case 5:
                return new CatalogLoadCoroutine2(2, 5, continuation);
            case 6:
                return new CatalogLoadCoroutine2(2, 6, continuation);
            case 7:
                return new CatalogLoadCoroutine2(2, 7, continuation);
            default:
                // Any variant other than 0 to 7 maps to 8 here. For example, an instance built
                // with variant 12 yields a copy with variant 8, and both run the same default
                // bodies.
                return new CatalogLoadCoroutine2(2, 8, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast on obj is the only use of the receiver. A receiver of the wrong type for the
        // variant throws ClassCastException before create runs.
        switch (this.variant) {
            case 0:
                {
                    // Cases 0 and 3 discard the result of invokeSuspend and always return Unit.
                    // The other cases return whatever invokeSuspend returns.
                    CatalogLoadCoroutine2 coroutine = (CatalogLoadCoroutine2) create((CollectedValue) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    // The body runs on the new instance from create, not on this one, so this
                    // object works only as a template.
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                // Unlike cases 0 and 3, these cases pass the body's return value straight back to
                // the caller.
                return ((CatalogLoadCoroutine2) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CatalogLoadCoroutine2) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                {
                    CatalogLoadCoroutine2 coroutine = (CatalogLoadCoroutine2) create((CollectedValue) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                return ((CatalogLoadCoroutine2) create((TmdbTrendingMatchesState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((CatalogLoadCoroutine2) create((XtreamCatalogMetaState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((CatalogLoadCoroutine2) create((XtreamLiveCatalogState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((CatalogLoadCoroutine2) create((XtreamSeriesCatalogState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                // Out-of-range variants also land here, so they too need an XtreamVodCatalogState
                // receiver.
                return ((CatalogLoadCoroutine2) create((XtreamVodCatalogState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // Rethrows if resumed with a failed result. The bodies have no suspension point,
                // so each runs to completion in one call.
                ResultUtils.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 1:
                ResultUtils.throwOnFailure(obj);
                // Cases 1 and 2 both return the app-update request from NativeApiBridge.
                return NativeApiBridge.INSTANCE.performAppUpdateRequest();
            case 2:
                ResultUtils.throwOnFailure(obj);
                return NativeApiBridge.INSTANCE.performAppUpdateRequest();
            case 3:
                ResultUtils.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 4:
                ResultUtils.throwOnFailure(obj);
                // Cases 4 to 8 always yield the default instance of their catalog state, whatever
                // value was received.
                return TmdbTrendingMatchesState.getDefaultInstance();
            case 5:
                ResultUtils.throwOnFailure(obj);
                return XtreamCatalogMetaState.getDefaultInstance();
            case 6:
                ResultUtils.throwOnFailure(obj);
                return XtreamLiveCatalogState.getDefaultInstance();
            case 7:
                ResultUtils.throwOnFailure(obj);
                return XtreamSeriesCatalogState.getDefaultInstance();
            // Handles variant 8 and any value that create or the constructor left outside 0 to 7.
            default:
                ResultUtils.throwOnFailure(obj);
                return XtreamVodCatalogState.getDefaultInstance();
        }
    }
}
