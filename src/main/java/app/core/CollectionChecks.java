/*
 * Static checks for array growth and list indices; each index check throws with a message built
 * from the offending values.
 */
package app.core;

public final class CollectionChecks {
    // Grows by half, never below minCapacity, clamped near the maximum array size
    public static int growCapacity(int oldCapacity, int minCapacity) {
        int oldCapacity2 = oldCapacity + (oldCapacity >> 1);
        // Comparing by subtraction keeps the test right even if the grown value overflowed: old 10
        // gives 15, which is raised to 20 when minCapacity is 20.
        if (oldCapacity2 - minCapacity < 0) {
            oldCapacity2 = minCapacity;
        }
        // Growth past 2147483639 is capped there, or at MAX_VALUE when minCapacity itself exceeds
        // it.
        if (oldCapacity2 - 2147483639 > 0) {
            if (minCapacity > 2147483639) {
                return Integer.MAX_VALUE;
            }
            return 2147483639;
        }
        return oldCapacity2;
    }

    public static void checkPositionIndex(int index, int size) {
        // Unlike checkElementIndex, an index equal to size passes, as it would for an insertion
        // point.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(ComposeHelpers.concatIntsAndStrings(index, size, "index: ", ", size: "));
        }
    }

    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(ComposeHelpers.buildMixedString("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString());
        } else if (fromIndex > toIndex) {
            throw new IllegalArgumentException(ComposeHelpers.concatIntsAndStrings(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(ComposeHelpers.concatIntsAndStrings(index, size, "index: ", ", size: "));
        }
    }
}
