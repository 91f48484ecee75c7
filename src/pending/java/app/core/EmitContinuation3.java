/*
 * Suspension state for FavoritesFlowMapper.emit. On resume it stores the result, marks the label,
 * and re-enters emit with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class EmitContinuation3 extends ContinuationImpl2 {
    public Object result;
    public final FavoritesFlowMapper mapper;
    public int label;

    public EmitContinuation3(FavoritesFlowMapper favoritesFlowMapper, Continuation continuation) {
        super(continuation);
        this.mapper = favoritesFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so emit continues from the saved
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
