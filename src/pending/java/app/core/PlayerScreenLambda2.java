/*
 * Captures the arguments of one ChannelUtils.show call so the Compose runtime can run that call
 * again when its scope restarts. The runtime invokes it with a Composer and an int. invoke ignores
 * the int and passes the twelve captured values, the composer and two rebuilt changed masks back
 * to show. All fields are final and set once in the constructor, so each restart replays the same
 * values.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Recompose callback that re-invokes ChannelUtils.show with the arguments captured from the
 * previous composition.
 */
public final class PlayerScreenLambda2 extends Lambda implements Function2 {
    public final ExoPlayer player;
    public final LiveChannelContent content;
    public final boolean enabled;
    public final boolean visible;
    public final LiveChannelContent onAction;
    public final EpgProgram modifier;
    /**
     * The list is stored by reference, so any change made to it after capture is seen by the
     * replay.
     */
    public final ArrayList items;
    public final boolean selected;
    public final ZeroArgFunction trackFilter;
    public final boolean tracksEnabled;
    public final boolean showControls;
    public final ContextCombiner controller;
    /**
     * Both masks are kept raw; invoke runs them through updateChangedFlags on every replay.
     */
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Constructor parameters follow the same order in which invoke passes the fields to show.
     */
    public PlayerScreenLambda2(ExoPlayer player, LiveChannelContent content, boolean enabled, boolean visible, LiveChannelContent onAction, EpgProgram modifier, ArrayList items, boolean selected, ZeroArgFunction trackFilter, boolean tracksEnabled, boolean showControls, ContextCombiner controller, int changedFlags, int changedFlags2) {
        super(2);
        this.player = player;
        this.content = content;
        this.enabled = enabled;
        this.visible = visible;
        this.onAction = onAction;
        this.modifier = modifier;
        this.items = items;
        this.selected = selected;
        this.trackFilter = trackFilter;
        this.tracksEnabled = tracksEnabled;
        this.showControls = showControls;
        this.controller = controller;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int second argument is read but not used; the masks come from the fields instead.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 into the stored flags marks the call as forced, so the restarted composable
        // recomposes rather than skipping.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second flag word is passed on without the forced bit, which only the first word
        // carries.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        ChannelUtils.show(this.player, this.content, this.enabled, this.visible, this.onAction, this.modifier, this.items, this.selected, this.trackFilter, this.tracksEnabled, this.showControls, this.controller, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
