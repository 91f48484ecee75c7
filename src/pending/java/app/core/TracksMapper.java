/*
 * Function object whose kind selects a conversion. Kind 0 turns a Tracks.Group into a Bundle, kind
 * 1 rebuilds a Tracks.Group from a Bundle, and any other kind passes a Map to TreeBasedTable.o.
 */
package app.core;

import android.os.Bundle;

import androidx.media3.common.Tracks;

import com.google.common.collect.TreeBasedTable;

import java.util.Map;

public final class TracksMapper implements ValueMapper {
    public final int kind;

    public TracksMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The casts throw ClassCastException when the argument does not match the type
                // that kind expects.
                return ((Tracks.Group) obj).toBundle();
            case 1:
                return Tracks.Group.fromBundle((Bundle) obj);
            default:
                return TreeBasedTable.o((Map) obj);
        }
    }
}
