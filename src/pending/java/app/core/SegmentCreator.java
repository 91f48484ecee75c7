/*
 * A shared, stateless function object standing for SemaphoreSupport.createSegment. Invoking it
 * with a long id and the previous SemaphoreSegment returns a new SemaphoreSegment built from those
 * two values.
 */
package app.core;

public final class SegmentCreator extends FunctionReferenceBase implements SuspendFunction2 {
    /**
     * The descriptor names a method that takes a long and a SemaphoreSegment and returns a
     * SemaphoreSegment, matching the argument order of invoke.
     */
    public static final SegmentCreator INSTANCE = new SegmentCreator(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        long longValue = ((Number) id).longValue();
        SemaphoreSegment semaphoreSegment = (SemaphoreSegment) previous;
        int segmentSize = SemaphoreSupport.segmentSize;
        return new SemaphoreSegment(longValue, semaphoreSegment, 0);
    }
}
