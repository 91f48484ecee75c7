package app.core;

import app.core.v51;
import app.core.wq0;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Lazy list content builder; the constructor runs the DSL at once, so slots are filled before the
 * builder is used.
 */
public final class ComposableBuilder extends ResultUtils {
    public final v51 slotTable = new v51(this);
    public final LazyKeyIndexMap slots = new LazyKeyIndexMap();
    public boolean initialized;

    public ComposableBuilder(wq0 function1) {
        // Leaks this to the callback before construction ends; the field initializers above have
        // already run by then.
        function1.invoke(this);
    }

    @Override
    public final LazyKeyIndexMap getSlots() {
        return this.slots;
    }

    public final void addItem(int i, wq0 function1, wq0 function12, ComposableLambda composableLambda) {
        ItemBuilder itemBuilder = new ItemBuilder(function1, ItemDefaults.DEFAULT, function12, composableLambda);
        // The slot is added under the given count; ItemDefaults.DEFAULT fills the unnamed third
        // argument.
        this.slots.add(i, itemBuilder);
    }
}
