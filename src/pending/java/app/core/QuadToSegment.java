/*
 * Path segment holding one end point, printed as ReflectiveQuadTo. Equality compares both
 * coordinates with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
 */
package app.core;

public final class QuadToSegment extends PathSegment {
  public final float x;
  public final float y;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof QuadToSegment)) {
      return false;
    }
    QuadToSegment pathSegment = (QuadToSegment)obj;
    if (Float.compare(this.x, pathSegment.x) != 0) {
      return false;
    }
    return Float.compare(this.y, pathSegment.y) == 0;
  }

  @Override
  public final int hashCode() {
    // The hash uses the same bit patterns, keeping it consistent with equals.
    return Float.floatToIntBits(this.x) * 31 + Float.floatToIntBits(this.y);
  }

  @Override
  public final String toString() {
    return ComposeHelpers2.appendFloatChar(new StringBuilder("ReflectiveQuadTo(x=").append(this.x).append(", y="), this.y, ')');
  }

  public QuadToSegment(float x, float y) {
    super(1);
    this.x = x;
    this.y = y;
  }
}
