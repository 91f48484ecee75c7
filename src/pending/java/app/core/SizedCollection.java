/*
 * AbstractCollection whose size() is fixed to getSize(); subclasses still supply getSize and
 * iterator.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection extends AbstractCollection implements Collection, Sized {
    public abstract int getSize();

    @Override // java.util.Collection
    public final int size() {
        return getSize();
    }
}
