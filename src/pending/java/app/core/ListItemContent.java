/*
 * Item content for a lazy list. For each index it takes that EpgProgram from items and draws it
 * with ChannelUtils.ProgramRow, passing the same isSelected flag to every row. index must be
 * within items, or get throws.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class ListItemContent extends LambdaBase implements FourArgFunction {
    public final List $items;
    public final boolean $isSelected;

    public ListItemContent(List list, boolean z) {
        super(4);
        this.$items = list;
        this.$isSelected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope scope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int dirty = ((Number) obj4).intValue();
        if ((dirty & 14) == 0) {
            dirty |= composer.changed(scope) ? 4 : 2;
        }
        if ((dirty & 112) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skipping needs 2 (scope unchanged), 16 (index unchanged) and 128 all set, with the other
        // bits of 731 clear. Example: incoming dirty 0 with both inputs unchanged gives 18, which
        // is not 146, so the row is drawn.
        if ((dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }
            EpgProgram epgProgram = (EpgProgram) this.$items.get(index);
            composer.startReplaceableGroup(-435696533);
            ChannelUtils.ProgramRow(epgProgram, this.$isSelected, composer, 0);
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitValue.INSTANCE;
    }
}
