/*
 * Holds the suspended state of PlayerPool.returnPlayer between resumptions: the resumed result, a
 * flags word, and locals such as the player and mutex that must survive a suspension point.
 * invokeSuspend stores the result and re-enters returnPlayer with this continuation.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;
import kotlinx.coroutines.sync.Mutex;

public final class ExoPlayerContinuation extends ContinuationImpl2 {
    public final PlayerPool delegate;
    public Object result;
    public PlayerPool stepOwner;
    public int stateFlags;
    public ExoPlayer player;
    public Mutex pendingCallback;

    public ExoPlayerContinuation(PlayerPool playerPool, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.delegate = playerPool;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumption.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.delegate.returnPlayer(null, this);
    }
}
