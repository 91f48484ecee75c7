/*
 * A path segment holding one horizontal offset, dx, with value-based equality.
 */
package app.core;

public final class RelativeHorizontalOffset extends PathSegment {
	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		}
		if(!(other instanceof RelativeHorizontalOffset)) {
			return false;
		}
		// Float.compare treats NaN as equal to NaN and 0.0 as not equal to -0.0.
		return Float.compare(this.dx, ((RelativeHorizontalOffset)other).dx) == 0;
	}

	@Override
	public final int hashCode() {
		// Uses the raw float bits, matching the Float.compare equality, so equal segments always
		// have equal hashes.
		return Float.floatToIntBits(this.dx);
	}

	public RelativeHorizontalOffset(float dx) {
		super(3);
		this.dx = dx;
	}

	@Override
	public final String toString() {
		return ComposeHelpers2.appendValueAndClose(new StringBuilder("RelativeHorizontalTo(dx="), this.dx, ')');
	}

	public final float dx;
}
