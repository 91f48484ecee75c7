/*
 * Holds four public final side sizes set once by the constructor, and each getter returns its
 * stored side without reading the density or layout direction it is given. Equality, hashing and
 * text output all use the sides in the order left, top, right, bottom.
 */
package app.core;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;

/**
 * Insets with fixed pixel sizes that take no notice of density or layout direction.
 */
public final class FixedWindowInsets implements WindowInsets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public FixedWindowInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public int getBottom(Density density) {
        return this.bottom;
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        // In right-to-left layouts this still returns the stored left, so the sides are never
        // swapped.
        return this.left;
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return this.right;
    }

    @Override
    public int getTop(Density density) {
        return this.top;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Because the class is final, only other FixedWindowInsets can pass this check, so equals
        // stays symmetric.
        if (!(other instanceof FixedWindowInsets)) return false;
        FixedWindowInsets insets = (FixedWindowInsets) other;
        return this.left == insets.left
                && this.top == insets.top
                && this.right == insets.right
                && this.bottom == insets.bottom;
    }

    @Override
    public int hashCode() {
        // Standard 31 hash over the four sides in the same order as equals.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public String toString() {
        // For example, new FixedWindowInsets(1, 2, 3, 4) prints as Insets(left=1, top=2, right=3,
        // bottom=4).
        return "Insets(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
    }
}
