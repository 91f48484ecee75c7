/*
 * Value type holding an id and a name, with equals, hashCode and toString all derived from both
 * fields.
 */
package app.core;

public final class ParentalCategory {
    public ParentalCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final String id;
    public final String name;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ParentalCategory))
            return false;
        
        ParentalCategory other = (ParentalCategory) obj;
        if (!ObjectsUtil.areEqual(this.id, other.id))
            return false;
        if (!ObjectsUtil.areEqual(this.name, other.name))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, since a null id or name throws NullPointerException;
        // e.g. equal id and name strings always give equal hashes.
        int result = id.hashCode();
        result = 31 * result + (name.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // The printed label is UiParentalCategory, so logs show that name rather than the class
        // name.
        return "UiParentalCategory(id=" + id + ", name=" + name + ')';
    }
}
