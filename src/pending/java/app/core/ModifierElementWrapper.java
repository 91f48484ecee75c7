/*
 * Modifier element that acts as a one-item chain around a layout direction node: all and foldIn
 * apply their function to this element once, and then merges it with another combiner. kind is
 * stored, but no branch changes the result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierElementWrapper implements ModifierElementBase {
    public final int kind;
    public final LayoutDirection2 node;

    public ModifierElementWrapper(LayoutDirection2 layoutDirection2, int i) {
        this.kind = i;
        this.node = layoutDirection2;
    }

    @Override
    public final boolean all(Function1 predicate) {
        // With one element, the predicate's answer for this element is the whole answer.
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    @Override
    public final Object foldIn(Object obj, Function2 operation) {
        switch (this.kind) {
            case 0:
                return operation.invoke(obj, this);
            default:
                return operation.invoke(obj, this);
        }
    }

    @Override
    public final ContextCombiner then(ContextCombiner contextCombiner) {
        int i = this.kind;
        return LazyListBuilder.mergeModifiers(this, contextCombiner);
    }
}
