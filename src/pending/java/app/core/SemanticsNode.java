/*
 * Builds a semantics tree over layout nodes: children are the nearest attached descendants that
 * pass nodes.has(8), found in z order, and each node wraps one layout node with its configuration.
 * When merging is enabled and the configuration merges descendants, a node absorbs its non-merging
 * descendants' properties and reports only merging descendants as children. Fake child nodes
 * carrying the role or content description can be added, linked back through fakeParent.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

import androidx.compose.ui.semantics.SemanticsConfiguration;

import androidx.compose.ui.geometry.Rect;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SemanticsNode {
  /**
   * Set only on nodes made by fakeSemanticsNode; unmergedChildren returns nothing for them, and
   * they borrow their parent's coordinator.
   */
  public boolean isFake;
  public SemanticsNode fakeParent;
  public final LayoutOwner owner;
  public final boolean mergingEnabled;
  public final LayoutNode layoutNode;
  public final SemanticsConfiguration config;
  public final int id;

  public SemanticsNode(LayoutOwner owner, boolean mergingEnabled, LayoutNode layoutNode, SemanticsConfiguration config) {
    this.owner = owner;
    this.mergingEnabled = mergingEnabled;
    this.layoutNode = layoutNode;
    this.config = config;
    // The id is read from layoutNode.semanticsId at construction and never changes.
    this.id = layoutNode.semanticsId;
  }

  public final void addMergingChildren(ArrayList list) {
    List children = unmergedChildren(false);
    int size = children.size();
    for (int i = 0; i < size; i++) {
      SemanticsNode child = (SemanticsNode) children.get(i);
      // A merging child is reported whole, and a non-merging child is replaced by its own merging
      // descendants. A child that clears semantics hides its whole subtree.
      if (child.isMergingSemanticsOfDescendants()) {
        list.add(child);
      } else if (!child.config.clearsSemantics) {
        child.addMergingChildren(list);
      }
    }
  }

  public final void collectChildren(LayoutNode node, ArrayList list) {
    MutableVector vector = node.getZSortedChildren();
    int size = vector.getSize();
    if (size > 0) {
      Object[] content = vector.getContent();
      int i = 0;
      do {
        LayoutNode child = (LayoutNode) content[i];
        // Detached layout nodes and everything below them are skipped.
        if (child.isAttached()) {
          // Nodes carrying semantics become children; others are searched further down
          if (child.nodes.has(8)) {
            // New nodes inherit this node's mergingEnabled flag.
            list.add(SemanticsNodes.create(child, mergingEnabled));
          } else {
            collectChildren(child, list);
          }
        }
      } while (++i < size);
    }
  }

  public final Rect getBoundsInRoot() {
    Coordinator coordinator = findCoordinator();
    if (coordinator != null) {
      // A coordinator that is not attached counts as absent, so the bounds fall back to Rect zero.
      if (!coordinator.isAttached()) {
        coordinator = null;
      }
      if (coordinator != null) {
        return CoordinateUtils.findRoot(coordinator).localBoundingBoxOf(coordinator, true);
      }
    }
    return Rect.Companion.getZero();
  }

  public final Rect getBounds() {
    Coordinator coordinator = findCoordinator();
    if (coordinator != null) {
      if (!coordinator.isAttached()) {
        coordinator = null;
      }
      if (coordinator != null) {
        return CoordinateUtils.computeBounds(coordinator);
      }
    }
    return Rect.Companion.getZero();
  }

  public final List getChildren(boolean includeCleared, boolean includeFakeNodes) {
    // With includeCleared false, a node that clears semantics reports no children.
    if (!includeCleared && config.clearsSemantics) {
      return EmptyLists.INSTANCE;
    }
    // Merged children ignore includeFakeNodes.
    if (isMergingSemanticsOfDescendants()) {
      ArrayList list = new ArrayList<>();
      addMergingChildren(list);
      return list;
    }
    return unmergedChildren(includeFakeNodes);
  }

  public final SemanticsConfiguration getMergedConfig() {
    boolean merging = isMergingSemanticsOfDescendants();
    SemanticsConfiguration config = this.config;
    if (merging) {
      // Works on a fresh copy, so folding in descendants never changes this node's own config.
      SemanticsConfiguration merged = new SemanticsConfiguration();
      merged.mergesDescendants = config.mergesDescendants;
      merged.clearsSemantics = config.clearsSemantics;
      merged.props.putAll(config.props);
      mergeInto(merged);
      return merged;
    }
    // Without merging, the node's own config instance is returned, not a copy.
    return config;
  }

  public final SemanticsNode getParent() {
    SemanticsNode fakeParent = this.fakeParent;
    // Fake nodes always answer with the node that created them.
    if (fakeParent != null) {
      return fakeParent;
    }
    LayoutNode layoutNode = this.layoutNode;
    boolean merging = mergingEnabled;
    LayoutNode parent;
    search: {
      // Merging nodes first look for the nearest ancestor whose collapsed semantics merges
      // descendants; otherwise, or if none exists, the nearest ancestor passing has(8) is used.
      if (merging) {
        for (parent = layoutNode.getParent(); parent != null; parent = parent.getParent()) {
          SemanticsConfiguration collapsed = parent.getCollapsedSemantics();
          if (collapsed != null && collapsed.mergesDescendants) {
            break search;
          }
        }
      }
      parent = null;
    }
    if (parent == null) {
      parent = layoutNode.getParent();
      while (parent != null && !parent.nodes.has(8)) {
        parent = parent.getParent();
      }
    }
    if (parent == null) {
      return null;
    }
    return SemanticsNodes.create(parent, merging);
  }

  public final boolean isMergingSemanticsOfDescendants() {
    return mergingEnabled && config.mergesDescendants;
  }

  public final boolean isUnmergedLeafNode() {
    // A leaf is not fake, has no children even counting fake ones, and has no ancestor that merges
    // descendants; any merging ancestor makes the result false.
    if (!isFake && getChildren(false, true).isEmpty()) {
      LayoutNode parent = layoutNode.getParent();
      while (parent != null) {
        SemanticsConfiguration collapsed = parent.getCollapsedSemantics();
        if (collapsed != null && collapsed.mergesDescendants) {
          break;
        }
        parent = parent.getParent();
      }
      return parent == null;
    }
    return false;
  }

  public final void mergeInto(SemanticsConfiguration merged) {
    if (!config.clearsSemantics) {
      List children = unmergedChildren(false);
      int size = children.size();
      for (int i = 0; i < size; i++) {
        SemanticsNode child = (SemanticsNode) children.get(i);
        // Merging children keep their own properties and are not folded in.
        if (!child.isMergingSemanticsOfDescendants()) {
          SemanticsConfiguration childConfig = child.config;
          LinkedHashMap props = merged.props;
          for (Map.Entry entry : (Set<Map.Entry>) childConfig.props.entrySet()) {
            SemanticsPropertyKey key = (SemanticsPropertyKey) entry.getKey();
            Object value = entry.getValue();
            Object existing = props.get(key);
            // Each key's mergePolicy combines the value so far with the child's; a null result
            // leaves the existing entry as it was.
            Object mergedValue = key.mergePolicy.invoke(existing, value);
            if (mergedValue != null) {
              props.put(key, mergedValue);
            }
          }
          // Recursing after the child's own properties gives a depth-first fold in which each
          // parent comes before its descendants.
          child.mergeInto(merged);
        }
      }
    }
  }

  public final List unmergedChildren(boolean includeFakeNodes) {
    if (isFake) {
      return EmptyLists.INSTANCE;
    }
    ArrayList list = new ArrayList<>();
    collectChildren(layoutNode, list);
    if (includeFakeNodes) {
      SemanticsConfiguration config = this.config;
      LinkedHashMap props = config.props;
      SemanticsRole role = (SemanticsRole) props.get(SemanticsProperties.ROLE);
      // Example: children [A, B], a role R and descriptions ["Play"] with mergesDescendants give
      // [description node, A, B, role node].
      if (role != null && config.mergesDescendants && !list.isEmpty()) {
        list.add(fakeSemanticsNode(role, new CapturingLambda(role, 11)));
      }
      SemanticsPropertyKey descriptionKey = SemanticsProperties.CONTENT_DESCRIPTION;
      if (props.containsKey(descriptionKey) && !list.isEmpty() && config.mergesDescendants) {
        List descriptions = (List) props.get(descriptionKey);
        String description;
        if (descriptions != null) {
          // Only the first description, if any, becomes the fake node.
          description = (String) CollectionUtils.firstOrNull(descriptions);
        } else {
          description = null;
        }
        if (description != null) {
          list.add(0, fakeSemanticsNode(null, new StringLambda(description, 5)));
        }
      }
    }
    return list;
  }

  public final Coordinator findCoordinator() {
    if (isFake) {
      SemanticsNode parent = getParent();
      if (parent != null) {
        return parent.findCoordinator();
      }
      return null;
    }
    SemanticsModifier outer = SemanticsNodes.findOuterSemanticsNode(layoutNode);
    // Without an outer semantics modifier, the owner is used to find the coordinator.
    return SharedUtils.requireCoordinator(outer == null ? owner : outer, 8);
  }

  public final SemanticsNode fakeSemanticsNode(SemanticsRole role, UnaryFunction properties) {
    SemanticsConfiguration config = new SemanticsConfiguration();
    config.mergesDescendants = false;
    config.clearsSemantics = false;
    // The properties lambda fills the config before the node exists, so the fake node's semantics
    // come only from it.
    properties.invoke(config);
    // Fake nodes get ids offset from this node's id so they do not collide with real ones
    SemanticsNode node = new SemanticsNode(new FakeOwner(properties), false,
        new LayoutNode(true, id + (role != null ? 1000000000 : 2000000000)), config);
    node.isFake = true;
    // Setting fakeParent lets getParent and findCoordinator lead back to this node.
    node.fakeParent = this;
    return node;
  }
}
