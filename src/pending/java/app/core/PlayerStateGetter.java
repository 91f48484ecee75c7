/*
 * Captures a SimpleBasePlayer state and one extra value, then on get passes them to one static
 * helper on SimpleBasePlayer chosen by kind and returns that helper's result. Each kind casts
 * value to the argument type its helper takes: kind 0 a Size, 1 MediaMetadata, 2 SurfaceHolder, 3
 * SurfaceView, 4 AudioAttributes, 5 the player, 6 PlaybackParameters, and any other kind
 * TrackSelectionParameters.
 */
package app.core;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Size;

public final class PlayerStateGetter
implements ValueProvider {
    /**
     * Fixed at construction; selects both the helper and the type value is cast to.
     */
    public final int kind;
    public final SimpleBasePlayer.State state;
    public final Object value;

    /**
     * Fixes kind 5, whose helper takes the player first and the state second, the reverse of every
     * other kind.
     */
    public PlayerStateGetter(SimpleBasePlayer simpleBasePlayer, SimpleBasePlayer.State state) {
        this.kind = 5;
        this.value = simpleBasePlayer;
        this.state = state;
    }

    /**
     * Callers must pair kind with a value of the matching type; the cast happens only when get
     * runs, and a mismatch throws ClassCastException then.
     */
    public PlayerStateGetter(SimpleBasePlayer.State state, Object object, int n) {
        this.kind = n;
        this.state = state;
        this.value = object;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                Object object = this.value;
                return SimpleBasePlayer.L(this.state, (TrackSelectionParameters)object);
            }
            case 6: {
                Object object = this.value;
                return SimpleBasePlayer.w(this.state, (PlaybackParameters)object);
            }
            case 5: {
                return SimpleBasePlayer.S((SimpleBasePlayer)this.value, this.state);
            }
            case 4: {
                Object object = this.value;
                return SimpleBasePlayer.u(this.state, (AudioAttributes)object);
            }
            case 3: {
                Object object = this.value;
                return SimpleBasePlayer.O(this.state, (SurfaceView)object);
            }
            case 2: {
                Object object = this.value;
                return SimpleBasePlayer.B(this.state, (SurfaceHolder)object);
            }
            case 1: {
                Object object = this.value;
                return SimpleBasePlayer.n(this.state, (MediaMetadata)object);
            }
            // Kind 0 falls through to the Size call below.
            case 0: 
        }
        Object object = this.value;
        return SimpleBasePlayer.e(this.state, (Size)object);
    }
}
