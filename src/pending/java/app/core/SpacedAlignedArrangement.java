/*
 * arrange lays sizes out front to back, or back to front when reverse is set and the direction is
 * right-to-left. Each position is clamped so the item ends inside totalSize, and each gap is
 * clamped to the room left. When the items and inner gaps fill less than totalSize, the sizing
 * function receives the leftover and the direction, and its integer result is added to every
 * output position. equals, hashCode and toString use spacing, reverse and sizing, and getSpacing
 * returns the copy kept in spacingValue.
 */
package app.core;

import androidx.compose.ui.unit.Density;

// Arrangement#spacedAligned: places items with a fixed spacing and hands the
// leftover space to an alignment function that returns the shift to apply.
public final class SpacedAlignedArrangement implements LayoutArrangement, ArrangementSpacing {
    public final float spacing;
    public final boolean reverse;
    public final LambdaBase sizing;
    public final float spacingValue;

    public SpacedAlignedArrangement(
        float spacing,
        boolean reverse,
        TwoArgFunction sizing
    ) {
        this.spacing = spacing;
        this.reverse = reverse;
        this.sizing = (LambdaBase)sizing;
        this.spacingValue = spacing;
    }

    @Override
    public float getSpacing() {
        return this.spacingValue;
    }

    @Override
    public void arrangeLtr(Density density, int totalSize, int[] sizes, int[] outPositions) {
        arrange(density, totalSize, sizes, ReadingDirection.Ltr, outPositions);
    }

    @Override
    public void arrange(Density density,
                        int totalSize,
                        int[] sizes,
                        ReadingDirection layoutDirection,
                        int[] outPositions) {
        // With no items, outPositions is left untouched and the sizing function is not called.
        if (sizes.length == 0) {
            return;
        }

        int spacingPx = Math.round(density.toPx(this.spacing));
        // Left-to-right layouts always run forward, whatever reverse says.
        boolean reverseInput = this.reverse && (layoutDirection == ReadingDirection.Rtl);

        LegacyStrategy ptr = SpacingDefaults.DEFAULT;

        int totalUsed = 0;
        int lastSpacing = 0;

        if (!reverseInput) {
            int index = 0;
            for (int s : sizes) {
                // An item that would overrun is pulled back so its end meets totalSize, possibly
                // overlapping the previous one. Example: totalSize 100, sizes 30 and 30 and
                // spacing 10 give positions 0 and 40 and a totalUsed of 80.
                int pos = Math.min(totalUsed, totalSize - s);
                outPositions[index] = pos;
                totalUsed = pos + s;

                lastSpacing = Math.min(spacingPx, totalSize - totalUsed);
                totalUsed += lastSpacing;
                ++index;
            }
        } else {
            // The last item is placed first, at the start.
            int index = sizes.length - 1;
            for (; index > -1; --index) {
                int s = sizes[index];
                int pos = Math.min(totalUsed, totalSize - s);
                outPositions[index] = pos;

                totalUsed = pos + s;
                lastSpacing = Math.min(spacingPx, totalSize - totalUsed);
                totalUsed += lastSpacing;
            }
        }

        // Dropping the trailing gap leaves 70 in the example, so the sizing function receives 30.
        int remaining = totalUsed - lastSpacing;
        if (remaining < totalSize) {
            LambdaBase alignment = this.sizing;

            Integer leftover = Integer.valueOf(totalSize - remaining);
            int shift = ((Number)((TwoArgFunction)alignment).invoke(leftover, layoutDirection)).intValue();
            for (int i = 0, length = outPositions.length; i < length; ++i) {
                outPositions[i] += shift;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SpacedAlignedArrangement)) return false;

        SpacedAlignedArrangement s = (SpacedAlignedArrangement)other;

        return DimensionValue.isEqual(this.spacing, s.spacing) &&
               this.reverse == s.reverse &&
               this.sizing.equals(s.sizing);
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(this.spacing);
        result = result * 31 + (this.reverse ? 1231 : 1237);

        return result * 31 + this.sizing.hashCode();
    }

    @Override
    public String toString() {
        // The Absolute prefix appears when reverse is false.
        return new StringBuilder()
            .append(this.reverse ? "" : "Absolute")
            .append("Arrangement#spacedAligned(")
            .append(DimensionValue.toDisplayString(this.spacing))
            .append(", ")
            .append(this.sizing)
            .append(')')
            .toString();
    }
}
