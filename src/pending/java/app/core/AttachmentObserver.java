/*
 * Keeps itself in its registry's observers while attached: attaching removes and re-adds it,
 * detaching removes it, and a null registry makes both do nothing.
 */
package app.core;

public final class AttachmentObserver extends AttachListener {
    public AttachmentRegistry registry;

    public AttachmentObserver(AttachmentRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onAttach() {
        // Removing before adding means a repeated onAttach does not add a second entry.
        AttachmentRegistry curr = this.registry;
        if (curr != null) {
            curr.observers.remove(this);
        }
        if (curr != null) {
            curr.observers.add(this);
        }
        this.registry = curr;
    }

    @Override
    public final void onDetach() {
        AttachmentRegistry curr = this.registry;
        if (curr != null) {
            curr.observers.remove(this);
        }
    }
}
