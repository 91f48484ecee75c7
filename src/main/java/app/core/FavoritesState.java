package app.core;

/**
 * State of a favourites load as a screen shows it; FavoritesSuccess carries the loaded list. (The
 * stored favourites proto is com.torbevio.cbplayer.core.cache.FavoritesState.)
 */
public abstract class FavoritesState {}
