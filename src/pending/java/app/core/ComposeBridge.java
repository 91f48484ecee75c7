/*
 * Two-argument lambda that renders CombinerScreen.Content for kind 0 or CombinerPanel.Content for
 * any other kind, handing each the stored content and the supplied Composer.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Bridges a composable taking a {@link ContextCombiner} to a (Composer, Int)->Unit shape.
 * Always passes updateChangedFlags(changed | 1) as the change mask.
 */
public final class ComposeBridge
        extends LambdaBase
        implements SuspendFunction2 {

    public final ContextCombiner content;
    public final int changed;
    public final int kind;
    
    public ComposeBridge(ContextCombiner content, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The second argument is only unboxed, and a non-Number throws; the mask is built from the
        // stored changed field with bit 0 set, e.g. changed 6 becomes 7 before updateChangedFlags
        // adjusts it.
        int updated = RecomposeScopeImplKt.updateChangedFlags(
                        changed | 1);
        switch (kind) {
            case 0:    
                CombinerScreen.Content(content, composer, updated);
                return Unit.INSTANCE;
            default:
                CombinerPanel.Content(content, composer, updated);
                return Unit.INSTANCE;                
        }
    }
}
