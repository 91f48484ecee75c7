package app.core;

import kotlin.coroutines.Continuation;

/**
 * A [ScrollConnection] with empty implementations for all callbacks.
 */
public final class NoOpNestedScroll implements ScrollConnection {
    /**
     * Shared instance with kind 0; since both branches of every switch return the same thing, kind
     * has no effect on results.
     */
    public static final NoOpNestedScroll DEFAULT = new NoOpNestedScroll(0);

    public final int kind;

    public NoOpNestedScroll(int id) {
        this.kind = id;
    }

    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        // Returns zero regardless of consumed, available or source.
        switch (kind) {
            case 0:
                return Vectors.ZERO;
            default:
                return Vectors.ZERO;
        }
    }

    @Override
    public final long onPreScroll_OzD1aCk(long available, int source) {
        switch (kind) {
            case 0:
                return Vectors.ZERO;
            default:
                return Vectors.ZERO;
        }
    }

    @Override
    public final Object onPreFling_QWom1Mo(long available, Continuation continuation) {
        switch (kind) {
            case 0:
                // A new FlingVelocity wrapping FlingVelocity.ZERO is created on each call rather
                // than shared.
                return new FlingVelocity(FlingVelocity.ZERO);
            default:
                return new FlingVelocity(FlingVelocity.ZERO);
        }
    }

    @Override
    public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
        switch (kind) {
            case 0:
                return new FlingVelocity(FlingVelocity.ZERO);
            default:
                return new FlingVelocity(FlingVelocity.ZERO);
        }
    }
}
