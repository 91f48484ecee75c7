/*
 * Captures every argument of one PlayerScreen.VideoPlayerContent call, plus three flag masks.
 * Invoking it with a Composer repeats that call with the same arguments. The header, footer and
 * overlay lambdas are stored as LambdaBase and cast back to ZeroArgFunction or Function1 for the
 * call.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.media3.exoplayer.ExoPlayer;

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;
import com.torbevio.cbplayer.feature.player.osd.OsdViewModel;

public final class PlayerContentComposable extends LambdaBase implements SuspendFunction2 {
    public final ExoPlayer player;
    public final TrendingContent session;
    public final LambdaBase header;
    public final boolean isLandscape;
    public final boolean isTablet;
    public final LambdaBase footer;
    public final ZeroArgFunction onSeek;
    public final ZeroArgFunction onPlayPause;
    public final LambdaBase overlay;
    public final Function1 onBack;
    public final OsdViewModel osdViewModel;
    public final LivePlayerViewModel liveViewModel;
    /**
     * Masks captured with the original call. invoke forwards them, converting the first two
     * through updateChangedFlags and passing groupFlags unchanged.
     */
    public final int updateFlags;
    public final int updateFlags1;
    public final int groupFlags;

    public PlayerContentComposable(ExoPlayer player, TrendingContent session, ZeroArgFunction header, boolean isLandscape, boolean isTablet, ZeroArgFunction footer, ZeroArgFunction onSeek, ZeroArgFunction onPlayPause, Function1 overlay, Function1 onBack, OsdViewModel osdViewModel, LivePlayerViewModel liveViewModel, int updateFlags, int updateFlags1, int groupFlags) {
        super(2);
        this.player = player;
        this.session = session;
        // These casts require callers to pass LambdaBase instances. Any other ZeroArgFunction or
        // Function1 makes the constructor throw ClassCastException.
        this.header = (LambdaBase) header;
        this.isLandscape = isLandscape;
        this.isTablet = isTablet;
        this.footer = (LambdaBase) footer;
        this.onSeek = onSeek;
        this.onPlayPause = onPlayPause;
        this.overlay = (LambdaBase) overlay;
        this.onBack = onBack;
        this.osdViewModel = osdViewModel;
        this.liveViewModel = liveViewModel;
        this.updateFlags = updateFlags;
        this.updateFlags1 = updateFlags1;
        this.groupFlags = groupFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Bit 1 is forced on before conversion, so a stored mask of 4 is converted as 5. The
        // second mask is converted as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.updateFlags1);
        int groupFlags = this.groupFlags;
        PlayerScreen.VideoPlayerContent(this.player, this.session, (ZeroArgFunction) this.header, this.isLandscape, this.isTablet, (ZeroArgFunction) this.footer, this.onSeek, this.onPlayPause, (Function1) this.overlay, this.onBack, this.osdViewModel, this.liveViewModel, composer, updateChangedFlags, updateChangedFlags2, groupFlags);
        // Returns Unit, because the composable emits its output through the Composer rather than a
        // return value.
        return UnitValue.INSTANCE;
    }
}
