/*
 * Sets the selected semantics property on the receiver it is invoked with, using the boolean fixed
 * at construction, and returns Unit.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.reflect.KProperty;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsProperties;

public final class BooleanSetter extends LambdaBase implements Function1 {
    public final boolean enabled;

    public BooleanSetter(boolean z) {
        // Arity 1: the single argument is the semantics receiver.
        super(1);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object target) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) target;
        KProperty[] properties = SemanticsDelegates.properties;
        SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getSelected();
        // Entry 17 of the shared delegate property array is the property handle passed with the
        // selected key.
        KProperty property = SemanticsDelegates.properties[17];
        key.setValue(receiver, property, this.enabled);
        return Unit.INSTANCE;
    }
}
