/*
 * Consumer whose accept only dereferences its argument, so null throws NullPointerException and
 * any other value is ignored.
 */
package app.core;


import java.util.function.Consumer;

public final class NullCheckConsumer implements Consumer {
    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    @Override
    public final void accept(Object obj) {
        obj.getClass();
    }
}
