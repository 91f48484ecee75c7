/*
 * Keeps one long and serves it through two media3 callbacks: as a player position through
 * PositionSuppliers.constantPosition, and as the first argument of the sliding-average bandwidth
 * statistic's sample eviction check. The value is fixed at construction, so every call sees the
 * same number.
 */
package app.core;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class PlayerPositionSupplier implements SimpleBasePlayer.PositionSupplier,
        SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final long positionMs;

    public PlayerPositionSupplier(long j) {
        this.positionMs = j;
    }

    @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
    public long get() {
        return PositionSuppliers.constantPosition(this.positionMs);
    }

    @Override // androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction
    public boolean shouldEvictSample(Deque deque) {
        // The deque is passed on unchanged together with the stored long; this class adds no logic
        // of its own.
        return SlidingWeightedAverageBandwidthStatistic.O(this.positionMs, deque);
    }
}
