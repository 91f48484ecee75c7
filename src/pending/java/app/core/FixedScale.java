/*
 * Content scale that always yields a 1 by 1 factor, whatever the source and destination sizes.
 */
package app.core;

import androidx.compose.ui.layout.ContentScale;

public final class FixedScale implements ContentScale {

    @Override
    public final long computeScale(long j, long j2) {
        return ResultUtils.scaleFactor(1.0F, 1.0F);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on type, because both sides compare the same 1.0 constant; the
        // hash code follows that rule.
        return this == obj || obj instanceof FixedScale && Float.compare(1.0F, 1.0F) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(1.0F);
    }

    @Override
    public final String toString() {
        return "FixedScale(value=1.0)";
    }
}
