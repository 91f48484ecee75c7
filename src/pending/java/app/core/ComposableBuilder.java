/*
 * Collects lazy-list item intervals. The constructor runs the caller's block against this builder,
 * so every addItem call made inside it lands in slots before construction returns.
 */
package app.core;

import app.core.v51;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;

public final class ComposableBuilder extends ResultUtils {
    /**
     * Field initializers run before the constructor body, so slotTable and slots already exist
     * when the block calls back into this builder.
     */
    public final v51 slotTable = new v51(this);
    public final MutableIntervalList slots = new MutableIntervalList();
    public boolean initialized;

    public ComposableBuilder(Function1 function1) {
        function1.invoke(this);
    }

    @Override
    public final MutableIntervalList getSlots() {
        return this.slots;
    }

    /**
     * Adds one interval of i entries that all share a single ItemBuilder made from the two
     * functions, ItemDefaults.DEFAULT and the composable lambda.
     */
    public final void addItem(int i, Function1 function1, Function1 function12, ComposableLambda composableLambda) {
        ItemBuilder itemBuilder = new ItemBuilder(function1, ItemDefaults.DEFAULT, function12, composableLambda);
        this.slots.addInterval(i, itemBuilder);
    }
}
