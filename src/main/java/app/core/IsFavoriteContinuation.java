/*
 * Continuation frame for FavoritesRepository.isFavorite, holding the repository along with an int
 * and a FavoriteType field.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoriteType;
import com.torbevio.cbplayer.core.favorites.FavoritesRepository;

import kotlin.coroutines.Continuation;

public final class IsFavoriteContinuation extends ContinuationImpl2 {
    public int label;
    public final FavoritesRepository repository;
    public Object result;
    public int tempInt;
    public FavoriteType favoriteType;

    public IsFavoriteContinuation(FavoritesRepository favoritesRepository, Continuation continuation) {
        super(continuation);
        this.repository = favoritesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before isFavorite is called again with the placeholder
        // arguments 0, null, null, false and this frame, which carries the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.repository.isFavorite(0, null, null, false, this);
    }
}
