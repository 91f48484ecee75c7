/*
 * Edit command that ends text composition by clearing the buffer's composition range. Every
 * instance is equal to every other, and the hash comes from the class, so equals and hashCode
 * agree.
 */
package app.core;

public final class FinishComposingText implements Listener {
    public FinishComposingText() {
    }

    @Override // app.core.Listener
    public final void onEvent(EditingBuffer buffer) {
        // Both ends are set to -1 so that no composition range is left.
        buffer.compositionStart = -1;
        buffer.compositionEnd = -1;
    }

    public final boolean equals(Object other) {
        return other instanceof FinishComposingText;
    }

    public final int hashCode() {
        return ClassReferences.of(FinishComposingText.class).hashCode();
    }

    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
