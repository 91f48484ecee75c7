/*
 * Holds a list of entries and an integer offset, and renders both as text. The offset starts at
 * zero and grows in steps of 1000 through advance. The items list starts as null, so it must be
 * assigned before toString is called.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class EntryBuffer {
    public ArrayList items;
    public int offset;

    public EntryBuffer() {
        this.items = null;
        this.offset = 0;
    }

    /**
     * Each call adds 1000, so two calls after construction leave offset at 2000.
     */
    public final void advance() {
        this.offset = this.offset + 1000;
    }

    @Override
    public final String toString() {
        StringBuilder bufferStr = new StringBuilder();
        // Each element is cast to BufferEntry, so the list must hold only that type.
        Iterator iterator = this.items.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            BufferEntry item = (BufferEntry) element;
            bufferStr.append(item).append(' ');
        }

        // The offset follows all entries, so the bracketed part always comes last.
        StringBuilder line = bufferStr.append('[');
        return ComposeHelpers2.appendWithSuffix(line, this.offset, ']');
    }
}
