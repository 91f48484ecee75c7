/*
 * Captures the arguments of one of three composables so Compose can call it again: a dialog, a
 * lazy grid item or a selection slider. Each constructor fixes switchIndex at 0, 1 or 2 and stores
 * its arguments in the same three Object slots and two int slots. invoke casts the slots back for
 * the matching call. Because only these three values are ever set, the default branch only handles
 * 2.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.grid.LazyGridItemProvider;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.AndroidDialog_androidKt;

/**
 * Recomposition callback where switchIndex picks the composable. The meaning of the field slots
 * changes with each constructor.
 */
public final class ComposeWrapper extends LambdaBase implements Function2 {
    /**
     * The meaning depends on the case: a change mask in case 0, an item index in case 1, and a
     * plain int argument passed on unchanged in case 2.
     */
    public final int $$dirty;
    public final int $$various;
    public final Object $EpisodeScreen;
    public final Object $selected;
    public final Object $this_SelectionSlider;
    public final int switchIndex;

    public ComposeWrapper(final ZeroArgFunction zeroArgFunction, final DialogProperties layoutParams, final Function2 function2, final int changed, final int defaults) {
        super(2);
        // Only this constructor keeps the change mask in $$dirty. The other two keep it in
        // $$various.
        this.switchIndex = 0;
        this.$EpisodeScreen = zeroArgFunction;
        this.$selected = layoutParams;
        this.$this_SelectionSlider = function2;
        this.$$dirty = changed;
        this.$$various = defaults;
    }

    /**
     * Here $$dirty holds the item index and $$various the change mask. invoke reads them in that
     * order for GridItem.
     */
    public ComposeWrapper(final LazyGridItemProvider lazyGridItemProvider, final Object selected, final int index, final Object item, final int changed) {
        super(2);
        this.switchIndex = 1;
        this.$EpisodeScreen = lazyGridItemProvider;
        this.$selected = selected;
        this.$$dirty = index;
        this.$this_SelectionSlider = item;
        this.$$various = changed;
    }

    public ComposeWrapper(final Object episodeScreen, final int dirty, final ScrollController scrollController, final Function2 function2, final int changed) {
        super(2);
        this.switchIndex = 2;
        this.$EpisodeScreen = episodeScreen;
        this.$$dirty = dirty;
        this.$selected = scrollController;
        this.$this_SelectionSlider = function2;
        this.$$various = changed;
    }

    /**
     * Only case 0 passes $$various as a separate defaults mask. The other cases use it as the
     * change mask, adding bit 1 to force the call.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (switchIndex) {
            case 0: {
                final Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // Dialog gets $$dirty with bit 1 added as its change mask and $$various as is, so
                // a defaults value of 0 reaches it as 0.
                AndroidDialog_androidKt.Dialog((ZeroArgFunction)$EpisodeScreen, (DialogProperties)$selected, (Function2)$this_SelectionSlider, composer, RecomposeScopeImplKt.updateChangedFlags($$dirty | 0x1), $$various);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // The index goes to GridItem without bit 1 added, so item 4 arrives as 4. Only
                // $$various has bit 1 added.
                StringResources.GridItem((LazyGridItemProvider)$EpisodeScreen, (Object)$selected, (int)$$dirty, (Object)$this_SelectionSlider, composer, RecomposeScopeImplKt.updateChangedFlags($$various | 0x1));
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // $EpisodeScreen is passed without a cast and $$dirty is passed raw, so both reach
                // SelectionSlider exactly as the third constructor received them.
                SelectionSliders.SelectionSlider(this.$EpisodeScreen, $$dirty, (ScrollController)$selected, (Function2)$this_SelectionSlider, composer, RecomposeScopeImplKt.updateChangedFlags($$various | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
