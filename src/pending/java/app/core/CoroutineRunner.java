/*
 * Suspension frame for PlaybackDiagnostics.startBuffering: on resume it stores the result, sets
 * the sign bit of labelBits and calls startBuffering again with itself; it also carries a Mutex
 * and a pending reference.
 */
package app.core;

import kotlinx.coroutines.sync.Mutex;

public final class CoroutineRunner extends ContinuationImpl2 {
    public Object result;
    public final PlaybackDiagnostics worker;
    public Mutex step;
    public PlaybackDiagnostics pending;
    public int labelBits;

    public CoroutineRunner(PlaybackDiagnostics worker, ContinuationImpl2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return worker.startBuffering(this);
    }
}
