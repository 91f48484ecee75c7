/*
 * Wraps integer max as a two-argument function object. invoke reads both arguments as Number,
 * takes their int values and returns the larger one boxed, so 3 and 7 give 7.
 */
package app.core;

public final class IntMaxFunction extends FunctionReferenceBase implements SuspendFunction2 {
    public static final IntMaxFunction INSTANCE = new IntMaxFunction(2, CoroutineBuildersKt.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        return Integer.valueOf(Math.max(((Number) p0).intValue(), ((Number) p1).intValue()));
    }

    public IntMaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
