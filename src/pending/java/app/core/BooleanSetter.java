package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;

public final class BooleanSetter extends LambdaBase implements Function1 {
    public final boolean enabled;

    public BooleanSetter(boolean z) {
        super(1);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object target) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) target;
        PropertyRef[] properties = SemanticsDelegates.properties;
        SemanticsKey key = SemanticsKeys.flagKey;
        PropertyRef property = SemanticsDelegates.properties[17];
        key.set(receiver, this.enabled);
        return Unit.INSTANCE;
    }
}
