/*
 * Adapts two kinds of delegate to java.util.function.Consumer, and the constructor's kind argument
 * decides which one is used.
 */
package app.core;

import android.location.Location;


import java.util.Collection;
import java.util.function.Consumer;

public final class ConsumerAdapter implements Consumer {
    public final int kind;
    public final Object delegate;

    public ConsumerAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 adds each value to a Collection delegate. Any other kind casts the value to
        // Location and forwards it to an androidx Consumer, so a mismatched kind and delegate
        // fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ((Collection) this.delegate).add(obj);
                return;
            default:
                ((androidx.core.util.Consumer) this.delegate).accept((Location) obj);
                return;
        }
    }

    public Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            default:
                // Every kind uses the default Consumer composition.
                return Consumer$_CC.$default$andThen(this, consumer);
        }
    }
}
