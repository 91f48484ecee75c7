/*
 * Filter that matches a node only when none of its conditions match it, so an empty list matches
 * every node. conditions must be set before matches is called, and each element must be an
 * EntryBuffer.
 */
package app.core;

import java.util.List;

public final class NotFilter implements EventFilter {
    public List conditions;

    @Override
    public final boolean matches(TreeNode node) {
        for(Object condition: this.conditions) {
            // Stops at the first condition that matches, without testing the rest.
            if(EntryMatcher.test(((EntryBuffer)condition), node)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "not(" + this.conditions + ")";
    }
}
