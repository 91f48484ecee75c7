/*
 * Layout params that add a gravity and a weight to ItemLayoutParams. Only the width-and-height
 * constructor sets gravity to -1. The other constructors leave both fields at 0.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams extends ItemLayoutParams {
	public int gravity;
	public int weight;
	/**
	 * gravity and weight stay 0 here and are not read from attrs in this constructor.
	 */
	public WeightedLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WeightedLayoutParams(int width, int height) {
		super(width, height);
		// -1 is the initial gravity for params created from width and height.
		this.gravity = -1;
		this.weight = 0;
	}

	public WeightedLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}

	public WeightedLayoutParams(ViewGroup.MarginLayoutParams source) {
		super(source);
	}
}
