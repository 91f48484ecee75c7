/*
 * Tests a TreeNode and reports whether it matches.
 */
package app.core;

public interface EventFilter {
    boolean matches(TreeNode treeNode);
}
