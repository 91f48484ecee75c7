/*
 * Composable function object that Compose invokes with a Composer; it then calls one of two
 * screens with values captured at construction. The first constructor sets kind 0, which calls
 * ChipScreen.show. The second sets kind 1, which calls PlayerScreen.LiveContentUnavailable. Both
 * kinds share the same fields, so each field's meaning depends on kind.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ComposableLambda2 extends Lambda implements Function2 {
    /**
     * In kind 1, id holds the caller's changed flags and flags holds its defaults mask; in kind 0,
     * flags holds the changed flags.
     */
    public final int kind;
    public final int id;
    public final boolean enabled;
    public final Lambda block;
    public final Object argument;
    public final int flags;

    public ComposableLambda2(int id, boolean enabled, Function0 composeContent, ContextCombiner contextCombiner, int flags) {
        super(2);
        this.kind = 0;
        this.id = id;
        this.enabled = enabled;
        this.block = (Lambda) composeContent;
        this.argument = contextCombiner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 is set on the stored flags before updateChangedFlags, the form Compose
                // uses when a restarted scope re-runs this call.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChipScreen.show(this.id, this.enabled, (Function0) this.block, (ContextCombiner) this.argument, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.id | 1);
                int defaults = this.flags;
                PlayerScreen.LiveContentUnavailable((ZeroArgFunction) this.block, this.enabled, (ZeroArgFunction) this.argument, composer, changed, defaults);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposableLambda2(ZeroArgFunction zeroArgFunction, boolean enabled, ZeroArgFunction zeroArgFunction2, int id, int flags) {
        super(2);
        this.kind = 1;
        this.block = (Lambda) zeroArgFunction;
        this.enabled = enabled;
        this.argument = zeroArgFunction2;
        this.id = id;
        this.flags = flags;
    }
}
