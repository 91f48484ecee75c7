/*
 * Describes a sharing-start policy value through equals, hashCode and a readable toString built
 * from a list.
 */
package app.core;

public final class SharingStartedWhileSubscribed {
    @Override
    public final boolean equals(Object obj) {
        // Any two instances are equal regardless of content.
        return obj instanceof SharingStartedWhileSubscribed;
    }

    @Override
    public final int hashCode() {
        // Always returns the same constant, which keeps hashing consistent with the equals above.
        return (int) 0 + ((int) 9223372034707292160L) + (0 * 31);
    }

    @Override
    public final String toString() {
        ItemList items = ObjectsUtil.built(new ItemList(2));
        // Joins the built list's items inside "SharingStarted.WhileSubscribed(" and a closing
        // parenthesis.
        return HashCombiner.appendWithChar(new StringBuilder("SharingStarted.WhileSubscribed("), CollectionUtils.joinToString(items, null, null, null, null, 63), ')');
    }
}
