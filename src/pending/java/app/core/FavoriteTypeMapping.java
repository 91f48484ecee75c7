/*
 * Builds, once at class load, a table that maps each FavoriteType ordinal to a case number for use
 * in switch statements over that enum. MOVIE maps to 1, SERIES to 2 and LIVE to 3, and any other
 * constant's slot stays 0.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoriteType;

public abstract class FavoriteTypeMapping {
    public static final int[] $SwitchMap$com$torbevio$cbplayer$core$favorites$FavoriteType;

    static {
        int[] favoriteTypeOrdinals = new int[FavoriteType.values().length];
        // Each entry sits in its own try, so a constant absent from the FavoriteType loaded at run
        // time raises NoSuchFieldError that only leaves its slot at 0, rather than failing class
        // loading.
        try {
            favoriteTypeOrdinals[FavoriteType.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            favoriteTypeOrdinals[FavoriteType.SERIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            favoriteTypeOrdinals[FavoriteType.LIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torbevio$cbplayer$core$favorites$FavoriteType = favoriteTypeOrdinals;
        // Ordinal table for MediaKind; it is built but not kept.
        int[] mediaKindOrdinals = new int[MediaKind.values().length];
        try {
            mediaKindOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaKindOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mediaKindOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
