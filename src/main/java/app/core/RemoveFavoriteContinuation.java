/*
 * Continuation object for a suspended FavoritesRepository.removeFavorite call. It saves the
 * resumed result, flags the label and calls removeFavorite again with itself.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoritesRepository;

import kotlin.coroutines.Continuation;

public final class RemoveFavoriteContinuation extends ContinuationImpl2 {

    public final FavoritesRepository repository;

    public FavoritesRepository savedRepository;

    public String savedKey;

    public Object result;

    public int label;

    public RemoveFavoriteContinuation(FavoritesRepository favoritesRepository, Continuation continuation) {
        super(continuation);
        this.repository = favoritesRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells removeFavorite that it is being re-entered with this existing
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.removeFavorite(0, null, null, false, this);
    }
}
