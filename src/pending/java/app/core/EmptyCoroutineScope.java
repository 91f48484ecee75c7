package app.core;

public final class EmptyCoroutineScope implements CoroutineScope2 {
    public static final EmptyCoroutineScope INSTANCE = new EmptyCoroutineScope();

    @Override
    public final CoroutineContext getCoroutineContext() {
        // EmptyCoroutineContext carries no Job and no dispatcher.
        return EmptyCoroutineContext.INSTANCE;
    }
}
