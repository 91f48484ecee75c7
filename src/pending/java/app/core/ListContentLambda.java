/*
 * Captures the arguments of one ListContent call so it can be replayed. The constructor stores
 * them in final fields. invoke takes a Composer and a number, reads the number and ignores it,
 * then passes every field back to ChannelUtils.ListContent with that Composer and the adjusted
 * changed flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.Unit;

/**
 * Restart lambda that calls ListContent again with all the captured arguments.
 */
public final class ListContentLambda extends FunctionLambda implements SuspendFunction2 {
    public final LiveChannelContent state;
    public final List options;
    public final String label;
    public final List suggestions;
    public final boolean enabled;
    public final ViewModelCallback colors;
    public final Function1 shape;
    public final boolean hasError;
    public final ContextCombiner modifier;
    /**
     * The changed bits of the captured call; it is the only field altered before reuse, while the
     * others pass through as stored.
     */
    public final int changedFlags;

    public ListContentLambda(LiveChannelContent state, List options, String label, List suggestions, boolean enabled, ViewModelCallback colors, Function1 shape, boolean hasError, ContextCombiner modifier, int changedFlags) {
        // The arity of 2 matches the two arguments that invoke casts and reads.
        super(2);
        this.state = state;
        this.options = options;
        this.label = label;
        this.suggestions = suggestions;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.hasError = hasError;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the captured flags before they are passed on. The argument order must
        // match ListContent's parameters exactly.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChannelUtils.ListContent(this.state, this.options, this.label, this.suggestions, this.enabled, this.colors, this.shape, this.hasError, this.modifier, composer, updateChangedFlags);
        // Any result of ListContent is dropped, and Unit is returned.
        return Unit.INSTANCE;
    }
}
