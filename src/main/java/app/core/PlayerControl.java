/*
 * Compose node contract for a player that accepts a geometry listener and seeks to a position
 * given in milliseconds.
 */
package app.core;

import androidx.compose.ui.node.DelegatableNode;

public interface PlayerControl extends DelegatableNode {
  void setListener(Geometry listener);

  void seekTo(long positionMs);
}
