/*
 * Compose restart lambda that redraws one of two composables with the arguments it captured. Each
 * constructor fixes the kind, and the shared fields mean different things per kind. For kind 0,
 * number holds the selected index and flags holds the changed mask. For kind 1, number holds the
 * changed mask and flags holds the defaults mask. When invoke is called with a composer, it
 * rebuilds the changed flags from the captured mask and calls SelectionChipRow.render or
 * LinkCardKt.render.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.io.Serializable;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

// Recomposition lambdas for the selection chip row (kind 0) and the link card (kind 1).
public final class ContentComposeLambda extends LambdaBase implements TwoArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Serializable third;
    public final boolean flag;
    public final Object fifth;
    public final int number;
    public final int flags;

    public ContentComposeLambda(List tabs, int selectedIndex, SingleArgFunction onTabSelected, Function0 onConfirm, TabKeyProvider tabKey, boolean isFirst, Set selected, int changed) {
        super(2);
        this.kind = 0;
        this.first = tabs;
        this.number = selectedIndex;
        // Both callbacks are cast to LambdaBase, so they must be LambdaBase instances or
        // construction throws ClassCastException. The confirm callback is stored in the
        // Serializable field third.
        this.second = (LambdaBase) onTabSelected;
        this.third = (LambdaBase) onConfirm;
        this.flag = isFirst;
        this.fifth = selected;
        this.flags = changed;
    }

    public ContentComposeLambda(String key1, ContextCombiner modifier, String key2, boolean autoFocus, Function0 onClick, int changed, int defaults) {
        super(2);
        this.kind = 1;
        this.first = key1;
        this.second = modifier;
        this.third = key2;
        this.flag = autoFocus;
        this.fifth = onClick;
        // Here number receives the changed mask and flags the defaults, the reverse of the
        // chip-row constructor; invoke relies on this layout.
        this.number = changed;
        this.flags = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (kind) {
            case 0: {
                // Setting the low bit, Compose's force-recompose bit in a changed mask, before
                // updateChangedFlags normalizes the caller's mask.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SelectionChipRow.render(
                    (List) first, number, (SingleArgFunction) second, (Function0) third,
                    flag, (Set) fifth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 draws the link card; the defaults mask is passed through
            // unchanged after the composer and changed flags.
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                LinkCardKt.render((String) first, (ContextCombiner) second, (String) third,
                    flag, (Function0) fifth, composer, changedFlags, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
