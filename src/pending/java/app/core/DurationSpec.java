/*
 * Chooses how an image result appears. A result that is not a LoadedResult, or one whose
 * dataSource is 1, gets an instant transition, and every other result gets a drawable transition
 * lasting durationMillis.
 */
package app.core;

public final class DurationSpec implements TransitionFactory {
    public final int durationMillis;

    public DurationSpec(int i) {
        this.durationMillis = i;
        // Zero and negative durations throw after the assignment, so no constructed instance holds
        // one.
        if (i <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DurationSpec) || this.durationMillis != ((DurationSpec) obj).durationMillis) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal durations give equal hashes, consistent with equals; for example, 300 gives
        // 300*31+1237 = 10537.
        return this.durationMillis * 31 + 1237;
    }

    @Override
    public final Callback resolve(NoOpDrawableCallback noOpDrawableCallback, ImageResult result) {
        if (!(result instanceof LoadedResult)) {
            return new InstantTransition(noOpDrawableCallback, result);
        }
        if (((LoadedResult) result).dataSource == 1) {
            return new InstantTransition(noOpDrawableCallback, result);
        }
        return new DrawableTransition(noOpDrawableCallback, result, this.durationMillis);
    }
}
