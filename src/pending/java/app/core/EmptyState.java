package app.core;

/**
 * A state holder whose only data is an active flag fixed at construction; it never has a snapshot.
 */
public final class EmptyState implements ActiveStateHolder {

    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final StateSnapshot getSnapshot() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty{");
        // Gives "Empty{Active}" when active and "Empty{New}" otherwise.
        sb.append(this.active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
}
