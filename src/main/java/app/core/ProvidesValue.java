package app.core;

import androidx.compose.ui.node.DelegatableNode;

/** A {@link ContextElement} that provides a value. */
public interface ProvidesValue extends DelegatableNode {
  /** Returns the value. */
  Object getValue();
}
