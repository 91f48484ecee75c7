/*
 * Predicate over TreeNode chosen by variant: 0 ("empty") matches nodes that are not ItemProviders
 * or whose item list is empty, and 1 ("root") matches nodes with no parent. Any other variant,
 * printed as "target", never matches.
 */
package app.core;

public final class NodeFilter implements EventFilter {
    public final int variant;

    public NodeFilter(int i) {
        this.variant = i;
    }

    @Override
    public final boolean matches(TreeNode treeNode) {
        switch (this.variant) {
            case 0:
                if (!(treeNode instanceof ItemProvider)) {
                    return true;
                }
                ItemProvider itemProvider = (ItemProvider) treeNode;
                if (itemProvider.getItems().size() == 0) {
                    return true;
                }
                // A non-empty ItemProvider falls through to the false return below.
                break;
            case 1:
                return treeNode.parent == null;
        }
        return false;
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 0:
                return "empty";
            case 1:
                return "root";
            default:
                return "target";
        }
    }
}
