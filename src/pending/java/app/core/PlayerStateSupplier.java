/*
 * Supplies a value computed from a SimpleBasePlayer.State on each get call, with index picking
 * which of ten static SimpleBasePlayer methods is applied.
 */
package app.core;

import androidx.media3.common.SimpleBasePlayer;

public final class PlayerStateSupplier implements ValueProvider {
    public final int index;
    public final SimpleBasePlayer.State state;

    public PlayerStateSupplier(SimpleBasePlayer.State state, int i) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object get() {
        // Indices 0 to 8 each pick their own method, and every other value, negatives included,
        // falls through to d.
        switch (this.index) {
            case 0:
                return SimpleBasePlayer.p(state);
            case 1:
                return SimpleBasePlayer.a(state);
            case 2:
                return SimpleBasePlayer.e0(state);
            case 3:
                return SimpleBasePlayer.d0(state);
            case 4:
                return SimpleBasePlayer.T(state);
            case 5:
                return SimpleBasePlayer.h0(state);
            case 6:
                return SimpleBasePlayer.g(state);
            case 7:
                return SimpleBasePlayer.z(state);
            case 8:
                return SimpleBasePlayer.r(state);
            default:
                return SimpleBasePlayer.d(state);
        }
    }
}
