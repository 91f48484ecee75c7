/*
 * Modifier node that offers one modifier local, always holding TRUE, and offers it only while
 * enabled is true. When enabled is false it offers an empty map, so lookups see no value from this
 * node. readLocal looks the local up through StringFormats.findModifierLocal.
 */
package app.core;

import androidx.compose.ui.node.DelegatingNode;

public final class MutableBooleanSource extends DelegatingNode implements InteractionSourceLike {

    public final ScopedValueHolder providedLocals;

    public boolean enabled;

    /**
     * The provided holder is built once with TRUE. Toggling enabled later changes only whether the
     * holder is exposed.
     */
    public MutableBooleanSource(boolean enabled) {
        this.enabled = enabled;
        ModifierLocal modifierLocal = androidx.compose.foundation.gestures.o.l;
        Boolean value = Boolean.TRUE;
        ScopedValueHolder scopedValueHolder = new ScopedValueHolder(modifierLocal);
        scopedValueHolder.state.setValue(value);
        this.providedLocals = scopedValueHolder;
    }

    @Override
    public final Object readLocal(ModifierLocal modifierLocal) {
        return StringFormats.findModifierLocal(this, modifierLocal);
    }

    @Override // app.core.InteractionSourceLike
    public final ChannelUtils getProvidedValues() {
        ChannelUtils values;
        // The choice is made on each read, so changing enabled takes effect on the next lookup.
        if (this.enabled) {
            values = this.providedLocals;
        } else {
            values = EmptyLocalMap.INSTANCE;
        }
        return values;
    }
}
