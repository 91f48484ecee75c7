/*
 * Parcelable record of a list position, gap direction, unwanted-gap flag and per-span gap array,
 * with a readable toString and a hand-written flat parcel layout; CREATOR is a
 * VersionedParcelCreator built with the argument 5.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FullSpanItem implements Parcelable {
    public static final Parcelable.Creator<FullSpanItem> CREATOR = new VersionedParcelCreator(5);
    public int gapDir;
    public int[] gapPerSpan;
    public boolean hasUnwantedGapAfter;
    public int position;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "FullSpanItem{mPosition=" + this.position + ", mGapDir=" + this.gapDir + ", mHasUnwantedGapAfter=" + this.hasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(this.gapPerSpan) + '}';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written as ints in a fixed order (position, gap direction, flag as 1 or 0,
        // then the array), so a reader has to consume them in the same order.
        parcel.writeInt(this.position);
        parcel.writeInt(this.gapDir);
        parcel.writeInt(this.hasUnwantedGapAfter ? 1 : 0);
        int[] iArr = this.gapPerSpan;
        // A null array and an empty one both become a single 0 count, so they cannot be told apart
        // after reading back. Parcel.writeIntArray writes its own length before the elements, so
        // for a non-empty array the length appears twice.
        if (iArr == null || iArr.length <= 0) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(iArr.length);
        parcel.writeIntArray(this.gapPerSpan);
    }
}
