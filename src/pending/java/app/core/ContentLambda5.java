/*
 * Replays a ButtonTheme.ChipRow call from stored arguments when the composer asks for
 * recomposition. Both label values run exactly the same call.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

// Recomposition entry that calls ButtonTheme.ChipRow again with the captured arguments.
public final class ContentLambda5 extends LambdaBase implements TwoArgFunction {
    public final int label;
    /**
     * Flags from the original call; invoke sets their lowest bit before passing them through
     * updateChangedFlags.
     */
    public final int $$changed;
    public final ContextCombiner $modifier;
    public final List $items;
    public final EmptyTag $category_list;
    public final ItemStyle $category;
    public final long $text_conditions;

    /**
     * The 2 passed to the base matches invoke's two arguments, the composer and the changed value;
     * kind is stored as label.
     */
    public ContentLambda5(List items, EmptyTag category_list, ContextCombiner modifier, ItemStyle category, long text_conditions, int changed, int kind) {
        super(2);
        this.label = kind;
        this.$items = items;
        this.$category_list = category_list;
        this.$modifier = modifier;
        this.$category = category;
        this.$text_conditions = text_conditions;
        this.$$changed = changed;
    }

    /**
     * The incoming changed value must be a Number because it is cast and read, but ChipRow
     * receives flags derived from the stored $$changed instead.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.label) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                List items = this.$items;
                EmptyTag category_list = this.$category_list;
                ContextCombiner modifier = this.$modifier;
                ItemStyle category = this.$category;
                long conditions = this.$text_conditions;
                // Setting bit 0 first means a stored value of 6 becomes 7 before
                // updateChangedFlags sees it.
                int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                ButtonTheme.ChipRow(items, category_list, modifier, category, conditions, composer, flags);
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                List items = this.$items;
                EmptyTag category_list = this.$category_list;
                ContextCombiner modifier = this.$modifier;
                ItemStyle category = this.$category;
                long conditions = this.$text_conditions;
                // Same steps as label 0, with the same arguments.
                int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                ButtonTheme.ChipRow(items, category_list, modifier, category, conditions, composer, flags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
