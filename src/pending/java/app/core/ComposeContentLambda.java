/*
 * Stores the arguments of one Chip call together with two flag words. When invoked with a
 * composer, it makes that same Chip call again, passing the stored values unchanged. The second
 * argument is unboxed but never used.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

/**
 * Restart lambda that calls Chip again with the same arguments when its scope is recomposed.
 */
public final class ComposeContentLambda extends LambdaBase implements TwoArgFunction {

    /**
     * The fields follow the order of Chip's parameters. Swapping startColor with endColor, or
     * swapping any of the three FocusRequesters, would still compile but would pass values to the
     * wrong parameters.
     */
    public final XtreamSeriesInfo config;
    public final TrendingContent style;
    public final Integer tint;
    public final String label;
    public final long startColor;
    public final long endColor;
    public final Map attributes;
    public final ShapeStyle shape;
    public final Function1 onClick;
    public final FocusRequester leadingIcon;
    public final FocusRequester trailingIcon;
    public final FocusRequester background;
    /**
     * Both flag words reach Chip only after updateChangedFlags. changedFlags also gets its lowest
     * bit set first.
     */
    public final int changedFlags;
    public final int forceFlags;


    /**
     * The arity of 2 passed to super matches invoke's composer and flags arguments.
     */
    public ComposeContentLambda(XtreamSeriesInfo config, TrendingContent style, Integer tint, String label, long startColor, long endColor, Map map, ShapeStyle shape, Function1 onClick, FocusRequester leadingIcon, FocusRequester trailingIcon, FocusRequester background, int changedFlags, int forceFlags) {
        super(2);
        this.config = config;
        this.style = style;
        this.tint = tint;
        this.label = label;
        this.startColor = startColor;
        this.endColor = endColor;
        this.attributes = map;
        this.shape = shape;
        this.onClick = onClick;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.background = background;
        this.changedFlags = changedFlags;
        this.forceFlags = forceFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer2 = (Composer) composer;
        ((Number) flags).intValue();
        // OR-ing in 1 marks the call as forced, which Compose requires when recomposing a restart
        // scope. updateChangedFlags adjusts both flag words for the rerun.
        ChipScreen.Chip(this.config, this.style, this.tint, this.label, this.startColor, this.endColor, this.attributes, this.shape, this.onClick, this.leadingIcon, this.trailingIcon, this.background, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.forceFlags));
        // The Chip call returns nothing, so the shared unit instance is returned.
        return UnitValue.INSTANCE;
    }
}
