package app.core;

import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Item lambda of the catchup program list (selectableItems, items(programs) { ... }): draws the card
 * of program number index with {@link CatchupItemContentKt#selectableProgramCard}.
 */
public final class SelectableItemContent extends LambdaBase implements Function4 {
    public final List items;
    public final Function1 onSelect;
    public final float itemHeight;

    public SelectableItemContent(List items, Function1 onSelect, float itemHeight) {
        super(4);
        this.items = items;
        this.onSelect = onSelect;
        this.itemHeight = itemHeight;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        EpgProgram item = (EpgProgram) this.items.get(((Number) index).intValue());
        CatchupItemContentKt.selectableProgramCard(item, this.onSelect, this.itemHeight, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
