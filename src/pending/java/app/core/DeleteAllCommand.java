/*
 * Stateless edit command that empties a TextEditBuffer by replacing its whole text, offset 0 to
 * its length, with "".
 */
package app.core;

public final class DeleteAllCommand implements Listener {
    @Override
    public boolean equals(Object obj) {
        // Every instance equals every other, and hashing by class reference keeps equal instances'
        // hashes the same.
        return obj instanceof DeleteAllCommand;
    }

    public int hashCode() {
        return ClassReferences.of(DeleteAllCommand.class).hashCode();
    }

    @Override
    public void onEvent(TextEditBuffer event) {
        event.replace(0, event.text.length(), "");
    }

    public String toString() {
        return "DeleteAllCommand()";
    }
}
