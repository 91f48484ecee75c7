/*
 * Shared Cancellable singleton whose cancel does nothing.
 */
package app.core;

import androidx.activity.Cancellable;

public final class NoOpCancellable implements Cancellable {
    public static final NoOpCancellable INSTANCE = new NoOpCancellable();

    @Override
    public final void cancel() {
    }
}
