/*
 * Parcelable.Creator shared by seven saved-state and value types, with kind choosing which type
 * createFromParcel builds and newArray allocates. Kind 0 gives an int wrapper, 1 a linear saved
 * state, 2 a keyed extras map, 3 and 4 types that read the parcel themselves, 5 a full-span item,
 * and any other kind a staggered saved state. Each reader takes fields in exactly the order and
 * number the writer produced, because a Parcel is read by position.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VersionedParcelCreator implements Parcelable.Creator {
    
    public final int kind;


    public VersionedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                return new IntValueParcel(parcel.readInt());
            }
            case 1: {
                LinearSavedState obj = new LinearSavedState();
                obj.anchorPosition = parcel.readInt();
                obj.anchorOffset = parcel.readInt();
                // Booleans travel as ints; only 1 reads as true, and any other value reads as
                // false.
                obj.anchorLayoutFromEnd = parcel.readInt() == 1;
                return obj;
            }
            case 2: {
                String key = parcel.readString();
                int count = parcel.readInt();
                // Pre-sizing with the count avoids rehashing, and LinkedHashMap keeps entries in
                // parcel order; a negative count makes the map constructor throw
                // IllegalArgumentException.
                LinkedHashMap extras = new LinkedHashMap(count);
                
                for(int index = 0; index < count; ++index) {
                    String name, value;
                    name = parcel.readString();
                    value = parcel.readString();
                    // A duplicate name keeps the last value read but the position of its first
                    // insertion.
                    extras.put(name, value);
                }
               return new ExtrasKey(key, (Map)extras);
            }
            case 3: {
                // Kinds 3 and 4 hand the whole parcel to the constructor, which reads its own
                // fields.
                return new ParcelState(parcel);
            }
                case 4: {
                return new ParcelImpl(parcel);
            }
            case 5: {
                FullSpanItem item = new FullSpanItem();
                item.position = parcel.readInt();
                item.gapDir = parcel.readInt();
                item.hasUnwantedGapAfter = parcel.readInt() == 1;
                int size = parcel.readInt();
                // A size of zero or less reads no array data and leaves gapPerSpan untouched.
                if (size > 0) {
                    item.gapPerSpan = new int[size];
                    // readIntArray needs an array already sized to the written length, so it is
                    // allocated from size first; a length mismatch throws.
                    parcel.readIntArray(item.gapPerSpan);
                }
                return item;
            }
            default: {
                StaggeredSavedState savedState = new StaggeredSavedState();
                savedState.anchorPosition = parcel.readInt();
                savedState.visibleAnchorPosition = parcel.readInt();
                int size = parcel.readInt();
                // The size is stored as read, and the array is filled only when it is positive;
                // the lookup table below follows the same rule.
                savedState.spanOffsetsSize = size;
                if (size > 0) {
                    savedState.spanOffsets = new int[size];
                    parcel.readIntArray(savedState.spanOffsets);
                }
            
                size = parcel.readInt();
                savedState.spanLookupSize = size;
                if (size > 0) {
                    savedState.spanLookup = new int[size];
                    parcel.readIntArray(savedState.spanLookup);
                }
            
                boolean flag;
                // Three int-encoded flags follow in fixed order: reverse layout, anchor layout
                // from end, then last layout right-to-left.
                flag = parcel.readInt() == 1;
                savedState.reverseLayout = flag;
            
                flag = parcel.readInt() == 1;
                savedState.anchorLayoutFromEnd = flag;
                flag = parcel.readInt() == 1;
                savedState.lastLayoutRtl = flag;
            
                // The full-span list is read last, with FullSpanItem's class loader used to
                // rebuild its entries.
                savedState.fullSpanItems = parcel.readArrayList(FullSpanItem.class.getClassLoader());
                return savedState; 
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each branch mirrors the kind mapping in createFromParcel, so the array type matches the
        // objects that kind builds.
        switch (kind) {
            case 0: {
                return new IntValueParcel[size];
            }
            case 1: {
                return new LinearSavedState[size];
            }       
            case 2: {
                return new ExtrasKey[size];
            }       
            case 3: {
                return new ParcelState[size];
            }
            case 4: {
                return new ParcelImpl[size];     
            }
            case 5: {
                return new FullSpanItem[size];
            }
            default: {
                return new StaggeredSavedState[size];
            }
        }
    }
        
}
