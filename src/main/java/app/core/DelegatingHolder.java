/*
 * StateEvent that only stores the InsertEvent passed to it, for others to read.
 */
package app.core;

public final class DelegatingHolder implements StateEvent {
    public final InsertEvent delegate;

    public DelegatingHolder(InsertEvent fileHandle) {
        this.delegate = fileHandle;
    }
}
