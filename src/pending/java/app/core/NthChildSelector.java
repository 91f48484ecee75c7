/*
 * CSS-style structural selector that tests whether a node's position among its siblings fits
 * step·n + offset for some n ≥ 0. Positions count from the start or from the end. If a type name
 * applies, only siblings with that tag are counted. With ofType set and no type name, the node's
 * own tag is used. toString prints the selector back in nth-child notation.
 */
package app.core;

import java.util.List;

// The n-th (optionally type-filtered) child selectors (`:nth-child()` etc).
public final class NthChildSelector implements EventFilter {
  public final int step;
  public final int offset;
  public final boolean fromStart;
  public final boolean ofType;
  public final String typeName;

  public NthChildSelector(int step, int offset, boolean fromStart, boolean ofType,
      String typeName) {
    this.step = step;
    this.offset = offset;
    this.fromStart = fromStart;
    this.ofType = ofType;
    this.typeName = typeName;
  }

  @Override
  public final boolean matches(TreeNode node) {
    String type = this.typeName;
    if (this.ofType && type == null)
      type = node.tagName();
    // Without a parent, the node counts as the only child, so its position is 1 from either end.
    ItemProvider parent = node.parent;
    int index;
    int count;
    if (parent != null) {
      index = 0;
      count = 0;
      for (Object child : (List) parent.getItems()) {
        TreeNode sibling = (TreeNode) child;
        // The index is taken before the type test, so it equals the number of matching siblings
        // before the node. For the third of five same-type children, index is 2 and count is 5.
        if (sibling == node)
          index = count;
        if (type != null && !sibling.tagName().equals(type))
          continue;
        count++;
      }
    } else {
      index = 0;
      count = 1;
    }
    int position;
    if (this.fromStart) {
      position = index + 1;
    } else {
      // Counting from the end gives 5 - 2 = 3 for that middle child, the same as its position from
      // the start.
      position = count - index;
    }
    // With step 0 only the exact position equal to offset matches.
    if (this.step == 0) {
      if (position != this.offset)
        return false;
      return true;
    }
    int diff = position - this.offset;
    if (diff % this.step != 0)
      return false;
    // The sign check keeps n non-negative. For -n+3 (step -1, offset 3), position 2 gives a diff
    // of -1 and matches, while position 5 gives a diff of 2 and is rejected.
    if (Integer.signum(diff) != 0 &&
      Integer.signum(diff) != Integer.signum(this.step))
      return false;
    return true;
  }

  @Override
  public final String toString() {
    String str1;
    if (this.fromStart) {
      str1 = "";
    } else {
      str1 = "last-";
    }
    // The %+d format always shows the offset's sign, so step 2 and offset 1 print as
    // "nth-child(2n+1)".
    if (this.ofType)
      return String.format("nth-%schild(%dn%+d of type <%s>)", new Object[] { str1, Integer.valueOf(this.step), Integer.valueOf(this.offset),
            this.typeName });
    String str2 = String.format("nth-%schild(%dn%+d)", new Object[] { str1, Integer.valueOf(this.step), Integer.valueOf(this.offset) });
    return str2;
  }
}
