/*
 * Parcelable creator for two saved-state types, chosen by kind. Kind 0 reads a nested parcelable
 * and returns the shared EmptySavedState.EMPTY only when that value is null. Otherwise it throws
 * IllegalStateException. Any other kind builds a SavedStateParcel from the parcel. newArray
 * returns an array of the matching type with the requested size.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                // The empty singleton cannot carry a super state, so a non-null nested value is
                // rejected rather than dropped.
                if (parcel.readParcelable(classLoader) == null) {
                    return EmptySavedState.EMPTY;
                }
                throw new IllegalStateException("superState must be null");
            default:
                return new SavedStateParcel(parcel, classLoader);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new EmptySavedState[size];
            default:
                return new SavedStateParcel[size];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Passing null makes readParcelable use Android's default class loader, unlike the
                // overload that receives one.
                if (parcel.readParcelable(null) == null) {
                    return EmptySavedState.EMPTY;
                }
                throw new IllegalStateException("superState must be null");
            default:
                return new SavedStateParcel(parcel, null);
        }
    }
}
