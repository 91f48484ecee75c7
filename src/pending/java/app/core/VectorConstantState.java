/*
 * Constant state that forwards theme and configuration queries to a wrapped
 * Drawable.ConstantState. Each newDrawable variant creates a VectorConstants and stores in it the
 * drawable the wrapped state makes, passing resources and theme along when they are given. Each
 * call yields a new wrapper around a new delegate. The cast throws ClassCastException if the
 * wrapped state returns something other than a VectorDrawable.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public VectorConstantState(Drawable.ConstantState cs) {
        this.delegate = cs;
    }

    @Override
    public final boolean canApplyTheme() {
        return delegate.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return delegate.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        VectorDrawableBase vectorDrawable = new VectorConstants();
        vectorDrawable.delegateDrawable = (VectorDrawable) delegate.newDrawable();
        return vectorDrawable;
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        VectorDrawableBase vectorDrawable = new VectorConstants();
        // Passing res lets the wrapped state create the delegate against these resources instead
        // of its defaults.
        vectorDrawable.delegateDrawable = (VectorDrawable) delegate.newDrawable(res);
        return vectorDrawable;
    }

    @Override
    public final Drawable newDrawable(Resources res, Resources.Theme theme) {
        VectorDrawableBase vectorDrawable = new VectorConstants();
        vectorDrawable.delegateDrawable = (VectorDrawable) delegate.newDrawable(res, theme);
        return vectorDrawable;
    }
}
