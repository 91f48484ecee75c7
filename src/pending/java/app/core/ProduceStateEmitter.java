/*
 * Collector that writes each emitted value into a Compose produceState scope. Both kinds behave
 * the same. Nothing suspends, so each emission replaces the state at once and the latest value
 * wins.
 */
package app.core;

import androidx.compose.runtime.ProduceStateScope;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

// Collects emitted values into a produceState scope.
public final class ProduceStateEmitter implements ValueCollector {
    public final int kind;
    public final ProduceStateScope scope;

    public ProduceStateEmitter(ProduceStateScope scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Assigning the scope's value is what makes the producing composable see the new
                // value.
                this.scope.setValue(value);
                break;
            default:
                this.scope.setValue(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
