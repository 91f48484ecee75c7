/*
 * Builds a lookup table from each FavoriteType ordinal to a case number: MOVIE 1, SERIES 2, LIVE
 * 3, and any other ordinal 0. Each store is guarded, so a constant missing at run time leaves its
 * slot at 0 instead of failing class initialization.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoriteType;

public abstract class FavoriteTypeSwitchMapLegacy {
    public static final int[] $SwitchMap$com$torbevio$cbplayer$core$favorites$FavoriteType;

    static {
        int[] favoriteTypeMap = new int[FavoriteType.values().length];
        try {
            favoriteTypeMap[FavoriteType.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            favoriteTypeMap[FavoriteType.SERIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            favoriteTypeMap[FavoriteType.LIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torbevio$cbplayer$core$favorites$FavoriteType = favoriteTypeMap;
    }
}
