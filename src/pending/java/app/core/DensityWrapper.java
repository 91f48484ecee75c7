/*
 * Wraps another DensityScope. It forwards every unit conversion, density and font scale query to
 * that scope, but reports its own fixed layoutDirection. createLayout builds a LayoutResult2 from
 * the width, height and alignment map after bounding the size.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import java.util.Map;

public final class DensityWrapper implements LayoutMeasureScope, DensityScope {
  public final LayoutDirection layoutDirection;
  public final DensityScope delegate;

  public DensityWrapper(DensityScope measure, LayoutDirection layoutDirection) {
    this.layoutDirection = layoutDirection;
    this.delegate = measure;
  }

  @Override
  public float dpToPx(float f) {
    return delegate.dpToPx(f);
  }

  @Override
  public int dpRoundToPx(float f) {
    return delegate.dpRoundToPx(f);
  }

  @Override
  public MeasureResult createLayout(int i, int i2, Map map, Function1 function1) {
    // Negative sizes are clamped to zero rather than rejected, so createLayout(-5, 10, ...) yields
    // a 0 x 10 result.
    if (i < 0) {
      i = 0;
    }
    if (i2 < 0) {
      i2 = 0;
    }
    // The mask -16777216 is 0xFF000000, so any size above 16777215 fails. For example, width
    // 16777216 sets bit 24 and throws IllegalStateException.
    if ((i & -16777216) != 0 || (i2 & -16777216) != 0) {
      throw new IllegalStateException(
          DensityConversions.concatIntPair(
              "Size(", i, " x ", i2, ") is out of range. Each dimension must be between 0 and 16777215.")
              .toString());
    }
    return new LayoutResult2(i, i2, map);
  }

  @Override
  public long dpSizeToSize(long j) {
    return delegate.dpSizeToSize(j);
  }

  @Override
  public float spToPx(long j) {
    return delegate.spToPx(j);
  }

  @Override
  public long sizeToDpSize(long j) {
    return delegate.sizeToDpSize(j);
  }

  @Override
  public float spToDp(long j) {
    return delegate.spToDp(j);
  }

  @Override
  public float getDensity() {
    return delegate.getDensity();
  }

  @Override
  public LayoutDirection getLayoutDirection() {
    return this.layoutDirection;
  }

  @Override
  public long dpToSp(float f) {
    return delegate.dpToSp(f);
  }

  @Override
  public float intPxToDp(int i) {
    return delegate.intPxToDp(i);
  }

  @Override
  public float floatPxToDp(float f) {
    return delegate.floatPxToDp(f);
  }

  @Override
  public float getFontScale() {
    return delegate.getFontScale();
  }

  @Override
  public boolean isLookingAhead() {
    return delegate.isLookingAhead();
  }
}
