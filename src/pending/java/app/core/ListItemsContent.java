/*
 * Captures the arguments of one VideoComposables.channelList call so that the call can be repeated
 * later with only a Composer supplied. The constructor stores them, and invoke passes them back in
 * the same order, with both change-flag words run through updateChangedFlags first.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

/**
 * Restart lambda that composes channelList again with the captured arguments.
 */
public final class ListItemsContent extends LambdaBase implements SuspendFunction2 {
    public final List items;
    public final int selectedChannelIndex;
    public final LiveChannelContent focusedChannel;
    public final EpgProgram program;
    public final List entries;
    public final boolean channelListFocused;
    public final LambdaBase itemsContent;
    public final LambdaBase firstCallback;
    public final LambdaBase secondCallback;
    public final LambdaBase thirdCallback;
    /**
     * Taken from the last function argument, which comes after the ContextCombiner in the
     * constructor.
     */
    public final LambdaBase lastCallback;
    /**
     * Compose change flags from the original call, split into a lower and an upper word because
     * there are many parameters.
     */
    public final int changed;
    public final int changedUpper;

    /**
     * The ContextCombiner argument is not stored.
     */
    public ListItemsContent(List list, int i, LiveChannelContent liveChannelContent, EpgProgram epgProgram, List list2, boolean z, Function1 function, ZeroArgFunction zeroArgFunction, ZeroArgFunction zeroArgFunction2, ZeroArgFunction zeroArgFunction3, ContextCombiner contextCombiner, ZeroArgFunction zeroArgFunction4, int i2, int i3) {
        // Arity 2 matches invoke, which takes the composer and an int.
        super(2);
        this.items = list;
        this.selectedChannelIndex = i;
        this.focusedChannel = liveChannelContent;
        this.program = epgProgram;
        this.entries = list2;
        this.channelListFocused = z;
        // Each function is stored as LambdaBase, so any function passed in must be a LambdaBase or
        // this cast throws ClassCastException; invoke casts them back to their interface types.
        this.itemsContent = (LambdaBase) function;
        this.firstCallback = (LambdaBase) zeroArgFunction;
        this.secondCallback = (LambdaBase) zeroArgFunction2;
        this.thirdCallback = (LambdaBase) zeroArgFunction3;
        this.lastCallback = (LambdaBase) zeroArgFunction4;
        this.changed = i2;
        this.changedUpper = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets the force bit, so the restarted call recomposes instead of being skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only the lower word gets the force bit, so the upper word is adjusted without OR-ing 1.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedUpper);
        // No ContextCombiner is passed here, which fits the constructor dropping it.
        VideoComposables.channelList(this.items, this.selectedChannelIndex, this.focusedChannel, this.program, this.entries, this.channelListFocused, (Function1) this.itemsContent, (ZeroArgFunction) this.firstCallback, (ZeroArgFunction) this.secondCallback, (ZeroArgFunction) this.thirdCallback, (ZeroArgFunction) this.lastCallback, composer, updateChangedFlags, updateChangedFlags2);
        return UnitValue.INSTANCE;
    }
}
