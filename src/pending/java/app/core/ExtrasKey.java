/*
 * Parcelable key made of a string and a string-to-string map, compared by value over both.
 * writeToParcel writes the key, then the entry count, then each key and value in the map's
 * iteration order; reading back is done through CREATOR.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

public final class ExtrasKey implements Parcelable {
    @Deprecated public static final Parcelable.Creator<ExtrasKey> CREATOR = new VersionedParcelCreator(2);
    public final String key;
    public final Map extras;

    public ExtrasKey(String key) {
        this(key, EmptyMaps.EMPTY);
    }

    public ExtrasKey(String key, Map extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtrasKey)) {
            return false;
        }
        ExtrasKey other = (ExtrasKey) obj;
        return ObjectsUtil.equal(this.key, other.key) && ObjectsUtil.equal(
                this.extras,
                other.extras
        );
    }

    @Override
    public final int hashCode() {
        // The hash is key.hashCode()*31 + extras.hashCode(); a null key or a null map throws
        // NullPointerException here.
        int hashCode = key.hashCode() * 31;
        Map map = extras;
        return map.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "Key(key=" + key + ", extras=" + extras + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key);
        parcel.writeInt(extras.size());
        // Each entry is cast to String, so a non-String key or value throws ClassCastException
        // partway through the write, after the count has already been written.
        for (Map.Entry e : ((Set<Map.Entry>) extras.entrySet())) {
            String key = (String) e.getKey();
            String value = (String) e.getValue();
            parcel.writeString(key);
            parcel.writeString(value);
        }
    }
}
