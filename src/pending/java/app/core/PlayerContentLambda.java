/*
 * Compose callback that renders a track list for an ExoPlayer. Variant 0 calls TrackListPanel and
 * any other variant calls TrackListSheet; both get the same items, player, dismiss callback and
 * composer. It takes the composer and a changed mask, and passes on the stored flags with bit 1
 * set through updateChangedFlags, as Compose restart callbacks do when they re-invoke a
 * composable.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class PlayerContentLambda extends LambdaBase implements Function2 {
    public final int variant;
    public final List items;
    public final ExoPlayer player;
    public final Function0 onDismiss;
    public final int changedFlags;

    public PlayerContentLambda(List items, ExoPlayer player, Function0 onDismiss, int changedFlags, int variant) {
        super(2);
        this.variant = variant;
        this.items = items;
        this.player = player;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (variant) {
            case 0:
                {
                    // OR with 1 forces the lowest bit on before updateChangedFlags adjusts the
                    // mask.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    PlayerPanels.TrackListPanel(items, player, onDismiss, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    PlayerPanels.TrackListSheet(items, player, onDismiss, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
