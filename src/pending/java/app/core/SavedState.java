/*
 * Parcelable saved state that adds one nested Parcelable, mLayoutState, on top of the base state.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends ParcelStateBase {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator(1);
    public Parcelable mLayoutState;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Falls back to RecyclerView's class loader when none is given.
        classLoader = classLoader == null ? androidx.recyclerview.widget.RecyclerView.class.getClassLoader() : classLoader;
        this.mLayoutState = parcel.readParcelable(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Written after the base state, matching the order in which the parcel constructor reads
        // them.
        parcel.writeParcelable(this.mLayoutState, 0);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
