/*
 * Immutable pair of a list's first visible item index and that item's scroll offset, compared and
 * hashed on both values; its string form labels it ScrollPosition.
 */
package app.core;

public final class PlayerJob {
    public final int firstVisibleItemIndex;
    public final int firstVisibleItemScrollOffset;

    public PlayerJob(int i, int i2) {
        this.firstVisibleItemIndex = i;
        this.firstVisibleItemScrollOffset = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerJob)) {
            return false;
        }
        PlayerJob playerJob = (PlayerJob) obj;
        return this.firstVisibleItemIndex == playerJob.firstVisibleItemIndex && this.firstVisibleItemScrollOffset == playerJob.firstVisibleItemScrollOffset;
    }

    @Override
    public final int hashCode() {
        // The index weighted by 31, plus the offset: index 2 with offset 5 gives 67.
        return (this.firstVisibleItemIndex * 31) + this.firstVisibleItemScrollOffset;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScrollPosition(firstVisibleItemIndex=");
        sb.append(this.firstVisibleItemIndex);
        sb.append(", firstVisibleItemScrollOffset=");
        return ComposeHelpers2.appendClosing(sb, this.firstVisibleItemScrollOffset, ')');
    }
}
