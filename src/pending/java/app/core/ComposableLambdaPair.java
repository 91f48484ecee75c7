/*
 * Recomposition lambda that calls one of two EPG program composables again with the stored
 * program, expanded flag and changed bits. Variant 0 picks the row; any other value picks the
 * details view.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaPair extends LambdaBase implements Function2 {
    public final int variant;
    public final EpgProgram program;
    public final boolean expanded;
    public final int changed;

    public ComposableLambdaPair(EpgProgram epgProgram, boolean z, int changed, int variant) {
        super(2);
        // Selects the composable to call; only 0 is told apart, and every other value falls to the
        // default branch.
        this.variant = variant;
        this.program = epgProgram;
        this.expanded = z;
        this.changed = changed;
    }

    @Override // app.core.Function2
    public final Object invoke(Object composer, Object obj) {
        int i = this.variant;
        ((Number) obj).intValue();
        switch (i) {
            case 0:
                // The stored changed bits get bit 1 ORed in and pass through updateChangedFlags
                // before the call, so both branches pass the same value.
                ChannelUtils.EpgProgramRow(this.program, this.expanded, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ChannelUtils.EpgProgramDetails(this.program, this.expanded, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
