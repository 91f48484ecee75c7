/*
 * Builds a table from FavoriteType ordinals to switch case numbers, MOVIE to 1 and SERIES to 2. A
 * constant missing at run time throws NoSuchFieldError, which is caught and leaves its slot 0.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoriteType;

/** Maps {@link FavoriteType} ordinals to switch case numbers. */
public abstract class FavoriteTypeSwitchMap {
  public static final int[] $SwitchMap$com$torbevio$cbplayer$core$favorites$FavoriteType;

  static {
    int[] cases = new int[FavoriteType.values().length];
    try {
      cases[FavoriteType.MOVIE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      cases[FavoriteType.SERIES.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$torbevio$cbplayer$core$favorites$FavoriteType = cases;
  }
}
