/*
 * Measurable and placeable wrapper around one LayoutNodeHolder. Each intrinsic query and each
 * measure call is forwarded to the holder's measure policy, passing this wrapper and the measure
 * scope from the holder's density. measure records the policy's result as the measured size and
 * returns the wrapper itself as the Placeable. Alignment line results are stored in the inherited
 * alignmentLines map.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

/* Wrapper to measure and calculate intrinsic sizes for a node wrapper. */
public final class IntrinsicWrapper extends MeasureWrapper {
	public final LayoutNodeHolder owner;

	public IntrinsicWrapper(LayoutNodeHolder layoutNodeHolder) {
		super(layoutNodeHolder);
		this.owner = layoutNodeHolder;
	}

	@Override
	public final int minIntrinsicHeight(int i) {
		LayoutNodeHolder layoutNodeHolder = this.owner;
		return layoutNodeHolder.measurePolicy.minIntrinsicHeight(this,
				layoutNodeHolder.density.getMeasureScope(), i);
	}

	@Override
	public final int minIntrinsicWidth(int i) {
		LayoutNodeHolder layoutNodeHolder = this.owner;
		return layoutNodeHolder.measurePolicy.minIntrinsicWidth(this,
				layoutNodeHolder.density.getMeasureScope(), i);
	}

	@Override
	public final int maxIntrinsicHeight(int i) {
		LayoutNodeHolder layoutNodeHolder = this.owner;
		return layoutNodeHolder.measurePolicy.maxIntrinsicHeight(this,
				layoutNodeHolder.density.getMeasureScope(), i);
	}

	@Override
	public final int maxIntrinsicWidth(int i) {
		LayoutNodeHolder layoutNodeHolder = this.owner;
		return layoutNodeHolder.measurePolicy.maxIntrinsicWidth(this,
				layoutNodeHolder.density.getMeasureScope(), i);
	}

	@Override
	public final Placeable measure(long j) {
		/* Measures the node wrapper with the given constraints. */
		checkConstraints(j);
		LayoutNodeHolder layoutNodeHolder = this.owner;
		// The policy's result is stored on this wrapper before it is returned, so size queries on
		// the returned Placeable reflect this measure call.
		MeasureWrapper.setMeasuredSize(this,
				layoutNodeHolder.measurePolicy.measure_3p2s80s(this,
						layoutNodeHolder.density.getMeasureScope(), j));
		return this;
	}

	@Override
	public final int getAlignmentLine(AlignmentLine alignmentLine) {
		/* Computes the alignment line position and caches it. */
		int alignmentLine2 = PlayerComposables.alignmentLine(this, alignmentLine);
		// Each lookup overwrites any earlier entry for the same line.
		alignmentLines.put(alignmentLine, Integer.valueOf(alignmentLine2));
		return alignmentLine2;
	}
}
