/*
 * Called with a FocusTargets object, it sets a primary focus requester picked from the captured
 * flags and content filter, then a secondary one picked from the boolean currently held in
 * activeState.
 */
package app.core;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Picks the primary and secondary focus targets; a failure in one assignment is swallowed so the
 * other is still set.
 */
public final class ColorSchemeApplier extends LambdaBase implements Function1 {
    public final boolean selected;
    public final FocusRequester selectedTarget;
    public final boolean focused;
    public final FocusRequester focusedTarget;
    public final ContentFilter filter;
    public final FocusRequester liveTvTarget;
    public final FocusRequester moviesTarget;
    public final FocusRequester seriesTarget;
    public final FocusRequester fallbackTarget;
    public final FocusRequester activeTarget;
    public final FocusRequester inactiveTarget;
    /**
     * Read at every call, so the secondary target follows the state's current value rather than
     * its value at construction.
     */
    public final MutableState activeState;

    public ColorSchemeApplier(boolean selected, FocusRequester selectedTarget, boolean focused, FocusRequester focusedTarget, ContentFilter filter, FocusRequester liveTvTarget, FocusRequester moviesTarget, FocusRequester seriesTarget, FocusRequester fallbackTarget, FocusRequester activeTarget, FocusRequester inactiveTarget, MutableState activeState) {
        super(1);
        this.selected = selected;
        this.selectedTarget = selectedTarget;
        this.focused = focused;
        this.focusedTarget = focusedTarget;
        this.filter = filter;
        this.liveTvTarget = liveTvTarget;
        this.moviesTarget = moviesTarget;
        this.seriesTarget = seriesTarget;
        this.fallbackTarget = fallbackTarget;
        this.activeTarget = activeTarget;
        this.inactiveTarget = inactiveTarget;
        this.activeState = activeState;
    }

    @Override
    public final Object invoke(Object object) {
        // The cast sits outside both try blocks, so an argument of another type throws
        // ClassCastException to the caller.
        FocusTargets targets = (FocusTargets) object;
        try {
            FocusRequester obj;
            if (this.selected) {
                obj = this.selectedTarget;
            } else if (this.focused) {
                obj = this.focusedTarget;
            } else {
                ContentFilter filter = this.filter;
                // Selected beats focused beats the content filter; among filter flags live TV wins
                // over movies, movies over series, and none set gives the fallback.
                obj = filter.liveTvSelected ? this.liveTvTarget : filter.moviesSelected ? this.moviesTarget : filter.seriesSelected ? this.seriesTarget : this.fallbackTarget;
            }
            targets.setPrimaryTarget(obj);
        } catch (Exception unused2) {
        }
        // This runs even when the primary assignment threw, because each assignment has its own
        // try block.
        try {
            targets.setSecondaryTarget(SparseArrays.readBoolean(this.activeState) ? this.activeTarget : this.inactiveTarget);
        } catch (Exception unused) {
        }
        // Unit is returned whether or not either assignment succeeded.
        return Unit.INSTANCE;
    }
}
