/*
 * Two-argument lambda that draws one channel entry. It casts the first argument to a Composer and
 * calls a channel-item composable with the captured channel, index, selection, focus, click
 * handler and content. Kind 0 calls ChannelUtils.channelListItem with content as a
 * ZeroArgFunction; any other kind calls PlayerComposables.channelItem with content as a
 * ContextCombiner.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ComposableWrapper2 extends LambdaBase implements SuspendFunction2 {
    public final Object content;
    /**
     * Changed flags captured from the caller. The second invoke argument is ignored, and these
     * flags are used instead.
     */
    public final int changedFlags;
    public final LiveChannelContent state;
    public final int itemIndex;
    public final boolean isSelected;
    public final boolean isFocused;
    public final ZeroArgFunction onClick;
    public final int kind;
    public ComposableWrapper2(LiveChannelContent state, int itemIndex, boolean isSelected, boolean isFocused, ZeroArgFunction onClick, Object content, int changedFlags, int kind) {
        super(2);
        this.kind = kind;
        this.state = state;
        this.itemIndex = itemIndex;
        this.isSelected = isSelected;
        this.isFocused = isFocused;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ZeroArgFunction contentFunction = (ZeroArgFunction) this.content;
                // The value 1 is OR-ed into the stored flags, and the result is passed through
                // updateChangedFlags before the call; both branches do the same.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChannelUtils.channelListItem(this.state, this.itemIndex, this.isSelected, this.isFocused, this.onClick, contentFunction, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // In this branch content must be a ContextCombiner, otherwise the cast throws
                // ClassCastException.
                ContextCombiner contentCombiner = (ContextCombiner) this.content;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PlayerComposables.channelItem(this.state, this.itemIndex, this.isSelected, this.isFocused, this.onClick, contentCombiner, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
