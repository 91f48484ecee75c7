/*
 * Fluent builder over the protobuf-lite message LoadingCrashDetectionState. Each setter or clear
 * first makes the builder own a private copy of the message. It then changes one field through the
 * message's own mutators and returns the builder, so calls chain. setLoading and
 * setLoadingStartedAt forward to the other setters, so both sets of names pass through the same
 * copy step.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.LoadingCrashDetectionState;

/**
 * Builder for the saved loading and crash state read at the next launch.
 */
public final class LoadingCrashDetectionStateBuilder extends GeneratedMessageLite.Builder<LoadingCrashDetectionState, LoadingCrashDetectionStateBuilder> {
    /**
     * Starts from the message's default instance, so any field that is never set keeps that
     * instance's default value.
     */
    public LoadingCrashDetectionStateBuilder(LoadingCrashDetectionState defaultInstance) {
        super(defaultInstance);
    }

    public final LoadingCrashDetectionStateBuilder clearCrashCount() {
        // copyOnWrite must come before the change. It copies the message if build() has already
        // handed it out, so results built earlier do not change.
        copyOnWrite();
        LoadingCrashDetectionState.clearCrashCount((LoadingCrashDetectionState) instance);
        return this;
    }

    public final LoadingCrashDetectionStateBuilder clearForceSimplifiedMode() {
        copyOnWrite();
        LoadingCrashDetectionState.clearForceSimplifiedMode((LoadingCrashDetectionState) instance);
        return this;
    }

    public final LoadingCrashDetectionStateBuilder clearIsLoading() {
        copyOnWrite();
        LoadingCrashDetectionState.clearIsLoading((LoadingCrashDetectionState) instance);
        return this;
    }

    public final LoadingCrashDetectionStateBuilder clearLastCrashTimestampMs() {
        copyOnWrite();
        LoadingCrashDetectionState.clearLastCrashTimestampMs((LoadingCrashDetectionState) instance);
        return this;
    }

    public final LoadingCrashDetectionStateBuilder clearLoadingStartTimestampMs() {
        copyOnWrite();
        LoadingCrashDetectionState.clearLoadingStartTimestampMs((LoadingCrashDetectionState) instance);
        return this;
    }

    /**
     * Every setter follows the same order, copy first and then write. For example,
     * setCrashCount(3) leaves messages built before it untouched.
     */
    public final LoadingCrashDetectionStateBuilder setCrashCount(int value) {
        copyOnWrite();
        ((LoadingCrashDetectionState) instance).setCrashCount(value);
        return this;
    }

    public final LoadingCrashDetectionStateBuilder setForceSimplifiedMode(boolean value) {
        copyOnWrite();
        ((LoadingCrashDetectionState) instance).setForceSimplifiedMode(value);
        return this;
    }

    public final LoadingCrashDetectionStateBuilder setIsLoading(boolean value) {
        copyOnWrite();
        ((LoadingCrashDetectionState) instance).setIsLoading(value);
        return this;
    }

    public final LoadingCrashDetectionStateBuilder setLastCrashTimestampMs(long value) {
        copyOnWrite();
        ((LoadingCrashDetectionState) instance).setLastCrashTimestampMs(value);
        return this;
    }

    public final LoadingCrashDetectionStateBuilder setLoadingStartTimestampMs(long value) {
        copyOnWrite();
        ((LoadingCrashDetectionState) instance).setLoadingStartTimestampMs(value);
        return this;
    }

    // The loading screen's updates use these names.
    public final LoadingCrashDetectionStateBuilder setLoading(boolean value) {
        // Delegating keeps a single write path, so the copy step is never skipped.
        return setIsLoading(value);
    }

    public final LoadingCrashDetectionStateBuilder setLoadingStartedAt(long value) {
        return setLoadingStartTimestampMs(value);
    }
}
