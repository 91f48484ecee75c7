/*
 * Captures a ComposeOwner, a theme callback and a changed mask so that VideoComposables.Video can
 * be called again with a fresh Composer. Both switch branches make the same call, so caseIndex
 * does not change behavior. The incoming changed argument is unboxed and ignored.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeLambda extends LambdaBase implements SuspendFunction2 {
    public final int caseIndex;
    public final ComposeOwner owner;
    public final ZeroArgFunction theme;
    public final int flags;

    public RecomposeLambda(ComposeOwner owner, ZeroArgFunction theme, int flags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.theme = theme;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        switch (caseIndex) {
            case 0: {
                // Bit 0 is set on the captured mask before updateChangedFlags; for example, flags
                // 4 is passed in as 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                VideoComposables.Video(owner, theme, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                VideoComposables.Video(owner, theme, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
