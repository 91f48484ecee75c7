/*
 * Stored composable lambda that redraws an item badge. It keeps the badge arguments, and when it
 * is invoked with a composer it passes them to ItemBadges.badge.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableWrapper extends LambdaBase implements TwoArgFunction {
    public final int id;
    public final String text;
    public final long size;
    public final float width;
    public final float height;
    public final LambdaBase content;
    public final int changedFlags;

    public ComposableWrapper(int i, String str, long j, float f, float f2, ZeroArgFunction zeroArgFunction, int i2) {
        super(2);
        this.id = i;
        this.text = str;
        this.size = j;
        this.width = f;
        this.height = f2;
        this.content = (LambdaBase) zeroArgFunction;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is set on the stored flags before updateChangedFlags processes them, so each
        // re-invocation marks the badge call as forced rather than reusing the caller's flags
        // unchanged.
        ItemBadges.badge(this.id, this.text, this.size, this.width, this.height, (ZeroArgFunction) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return UnitResult.INSTANCE;
    }
}
