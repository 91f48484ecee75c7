package app.core;

import java.util.RandomAccess;
import okio.ByteString;

/**
 * Read-only list view over names. Index access is a plain array read, which matches RandomAccess.
 */
public final class ByteStringList extends CollectionHelper implements RandomAccess {

    public final ByteString[] names;
    public final int[] indices;

    public ByteStringList(ByteString[] names, int[] indices) {
        super(0);
        this.names = names;
        this.indices = indices;
    }

    @Override
    public final int getSize() {
        return names.length;
    }

    @Override
    public final ByteString get(int index) {
        // An index outside 0 to size - 1 throws ArrayIndexOutOfBoundsException.
        return names[index];
    }

    @Override
    public final boolean contains(Object element) {
        // Null or other types answer false at once, without reaching the base search.
        if (!(element instanceof ByteString)) {
            return false;
        }
        return super.contains(element);
    }

    /**
     * @return the first index of the element in the list, or -1 if the element is not present.
     */
    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof ByteString)) {
            return -1;
        }
        return super.indexOf(element);
    }

    /**
     * @return the last index of the element in the list, or -1 if the element is not present.
     */
    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf(element);
    }
}
