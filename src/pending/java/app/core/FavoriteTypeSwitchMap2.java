/*
 * Builds a static FavoriteType lookup table: MOVIE maps to 1, SERIES to 2, LIVE to 3, and any
 * other ordinal stays 0. Each store is guarded, so a constant missing at run time leaves its slot
 * at 0.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoriteType;

public abstract class FavoriteTypeSwitchMap2 {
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
        // Built but never stored
        int[] listModeMap = new int[ListMode.values().length];
        // Positions 0–2 are written directly rather than through constants, so ListMode needs at
        // least three constants. With fewer, initialization throws ArrayIndexOutOfBoundsException,
        // which these catches do not handle.
        try {
            listModeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            listModeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            listModeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
