/*
 * A lookahead measure delegate for a layout node. Intrinsic size queries are answered by the
 * measure policy that layoutNode.t supplies, and measure forwards to node.s with the given
 * constraints. Before measuring, each child's lookahead pass is flagged. Alignment line queries
 * lay the children out first, so their positions can be read and cached. All shared state lives on
 * the coordinator's layout node and its lookahead pass, and measure returns this delegate itself
 * as the Placeable.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.runtime.collection.MutableVector;

public final class MeasureNode extends LookaheadMeasureDelegate {
  public MeasureNode(LayoutCoordinator layoutCoordinator) {
    super(layoutCoordinator);
  }

  @Override
  public int getMinIntrinsicHeight(int i) {
    // All four intrinsic queries share this shape: the holder's policy is called with the node's
    // outer coordinator, node.c() and the given size.
    DrawContextHolder holder = coordinator.layoutNode.t;
    NodeMeasurePolicy measurePolicy = holder.measurePolicy();
    androidx.compose.ui.node.o node = (androidx.compose.ui.node.o) holder.node;
    return measurePolicy.minIntrinsicHeight(
        node.z.outerCoordinator , node.c(), i);
  }

  @Override
  public void releaseMeasurement() {
    coordinator.layoutNode.A.lookaheadPass.markPlaced();
  }

  @Override
  public int getMaxIntrinsicWidth(int i) {
    DrawContextHolder holder = coordinator.layoutNode.t;
    NodeMeasurePolicy measurePolicy = holder.measurePolicy();
    androidx.compose.ui.node.o node = (androidx.compose.ui.node.o) holder.node;
    return measurePolicy.maxIntrinsicWidth(
        node.z.outerCoordinator , node.c(), i);
  }

  @Override
  public int getMinIntrinsicWidth(int i) {
    DrawContextHolder holder = coordinator.layoutNode.t;
    NodeMeasurePolicy measurePolicy = holder.measurePolicy();
    androidx.compose.ui.node.o node = (androidx.compose.ui.node.o) holder.node;
    return measurePolicy.minIntrinsicWidth(
        node.z.outerCoordinator , node.c(), i);
  }

  @Override
  public int getMaxIntrinsicHeight(int i) {
    DrawContextHolder holder = coordinator.layoutNode.t;
    NodeMeasurePolicy measurePolicy = holder.measurePolicy();
    androidx.compose.ui.node.o node = (androidx.compose.ui.node.o) holder.node;
    return measurePolicy.maxIntrinsicHeight(
        node.z.outerCoordinator , node.c(), i);
  }

  @Override
  public Placeable measure(long constraints) {
    setConstraints(constraints);
    LayoutCoordinator layoutCoordinator = this.coordinator;
    MutableVector children =
        layoutCoordinator.layoutNode.m();
    int size = children.getSize();
    // The size check guards the do-while loop, which runs its body at least once and would
    // otherwise touch a slot of an empty vector.
    if (size > 0) {
      Object[] content = children.getContent();
      int index = 0;
      // every child is flagged with state 3 before this pass measures them again
      do {
        ((androidx.compose.ui.node.o) content[index]).A.lookaheadPass.measuredByParent = 3;
        index++;
      } while (index < size);
    }
    androidx.compose.ui.node.o node = layoutCoordinator.layoutNode;
    // The result from node.s is applied to this delegate, which is then returned as the measured
    // Placeable.
    LookaheadMeasureDelegate.applyMeasureResult(
        this, node.s.measure(this, node.c(), constraints));
    return this;
  }

  @Override
  public int getAlignmentLinePosition(ValueHolder2 encodable) {
    androidx.compose.ui.node.o node = coordinator.layoutNode;
    LookaheadPass pass = node.A.lookaheadPass;
    AlignmentLinesHolder alignmentLinesHolder = pass.alignmentState;
    // State is marked only when no alignment query is already running. In layout state 2 a draw is
    // requested and, if the alignments are dirty, layout is marked pending; any other state
    // requests a remeasure.
    if (!pass.queryingAlignmentLines) {
      NodeLayoutState layoutState = pass.layoutState;
      if (layoutState.state == 2) {
        alignmentLinesHolder.needsDraw = true;
        if (alignmentLinesHolder.dirty) {
          layoutState.layoutPending = true;
          layoutState.alignmentLayoutPending = true;
        }
      } else {
        alignmentLinesHolder.needsRemeasure = true;
      }
    }
    // children are laid out with the placing-for-alignment flag raised
    LookaheadPlacement placement = pass.innerCoordinator().lookahead;
    if (placement != null) {
      placement.placingForAlignment = true;
    }
    pass.layoutChildren();
    // The placement is read again after layoutChildren, so the flag is lowered on whatever
    // lookahead the inner coordinator holds at that point.
    LookaheadPlacement placement2 = pass.innerCoordinator().lookahead;
    if (placement2 != null) {
      placement2.placingForAlignment = false;
    }
    Integer cached = (Integer) alignmentLinesHolder.alignmentLines.get(encodable);
    // A line the children did not provide reads as Integer.MIN_VALUE, and that value is cached
    // under the same key like a real position.
    int position = cached != null ? cached.intValue() : Integer.MIN_VALUE;
    Integer boxed = Integer.valueOf(position);
    cachedAlignmentLines.put(encodable, boxed);
    return position;
  }
}
