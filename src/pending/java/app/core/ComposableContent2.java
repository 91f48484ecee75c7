/*
 * Builds a two-argument function whose invoke re-runs VideoComposables.ActionIcon with the values
 * fixed at construction and takes only the Composer from its caller.
 */
package app.core;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.ContentScale;

/**
 * This holds the arguments for recomposing ActionIcon so the same call can be replayed later.
 */
public final class ComposableContent2 extends LambdaBase implements Function2 {
    public final Icon icon;
    public final String title;
    public final Modifier modifier;
    public final Function1 onChange;
    public final Function1 onTap;
    public final BiasAlignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final BlendColorFilter colorFilter;
    public final int flags;
    public final boolean enabled;
    /**
     * Replayed after updateChangedFlags, with bit 0 forced on first.
     */
    public final int changedFlags;
    /**
     * Replayed after updateChangedFlags, without the forced bit 0 that the first word gets.
     */
    public final int changedFlags2;

    public ComposableContent2(Icon icon, String str, Modifier modifier, Function1 function1, Function1 function12, BiasAlignment biasAlignment, ContentScale contentScale, float f, BlendColorFilter colorFilter, int flags, boolean z, int changedFlags, int changedFlags2) {
        super(2);
        this.icon = icon;
        this.title = str;
        this.modifier = modifier;
        this.onChange = function1;
        this.onTap = function12;
        this.alignment = biasAlignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.colorFilter = colorFilter;
        this.flags = flags;
        this.enabled = z;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The int argument is unboxed and its value dropped, so anything other than a Number makes the
     * cast throw ClassCastException.
     */
    @Override // app.core.Function2
    public final Object invoke(Object composer, Object i) {
        ((Number) i).intValue();
        // Only the first changed word gets bit 0 ORed in before updateChangedFlags; the second
        // word is passed through as stored.
        VideoComposables.ActionIcon(this.icon, this.title, this.modifier, this.onChange, this.onTap, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.flags, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        // Unit is returned because the function has no result of its own.
        return Unit.INSTANCE;
    }
}
