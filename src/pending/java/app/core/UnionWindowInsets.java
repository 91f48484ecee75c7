/*
 * Combines two WindowInsets by taking the larger of the two values on each side, so the union
 * covers whatever either inset covers. Equality, hash and string form all depend on which inset is
 * first.
 */
package app.core;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;

public final class UnionWindowInsets implements WindowInsets {
    public final WindowInsets first;
    public final WindowInsets second;

    public UnionWindowInsets(WindowInsets windowInsets, WindowInsets windowInsets2) {
        this.first = windowInsets;
        this.second = windowInsets2;
    }

    /**
     * Field-by-field equality, so a union of (a, b) is not equal to one of (b, a), although both
     * report the same insets.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnionWindowInsets)) {
            return false;
        }
        UnionWindowInsets that = (UnionWindowInsets) other;
        if (!Checks.areEqual(that.first, this.first)) {
            return false;
        }
        if (Checks.areEqual(that.second, this.second)) {
            return true;
        }
        return false;
    }

    @Override
    public final int getBottom(Density density) {
        // For example, a first bottom of 24 and a second bottom of 48 give 48.
        return Math.max(this.first.getBottom(density), this.second.getBottom(density));
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        // Both insets receive the same direction, so left and right are resolved the same way on
        // each side.
        return Math.max(this.first.getLeft(density, layoutDirection), this.second.getLeft(density, layoutDirection));
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return Math.max(this.first.getRight(density, layoutDirection), this.second.getRight(density, layoutDirection));
    }

    @Override
    public final int getTop(Density density) {
        return Math.max(this.first.getTop(density), this.second.getTop(density));
    }

    public final int hashCode() {
        // Order-dependent hash that matches equals. Unlike equals, it calls hashCode on the fields
        // directly, so both fields must be non-null.
        return (this.second.hashCode() * 31) + this.first.hashCode();
    }

    public final String toString() {
        // Prints as (first ∪ second) using each inset's own toString.
        return "(" + this.first + " ∪ " + this.second + ")";
    }
}
