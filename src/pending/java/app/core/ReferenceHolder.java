/*
 * Pairs a reference source with an atomic reference slot that starts out null.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public final ReferenceSource source;

    public final AtomicReference reference;

    public ReferenceHolder(ReferenceSource source) {
        this.source = source;
        this.reference = new AtomicReference<>(null);
    }
}
