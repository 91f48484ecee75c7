/*
 * Continuation object for a suspending getCachedSeries call on a FavoritesRepository, with fields
 * for a label, a result and saved values. When resumed, invokeSuspend stores the incoming result
 * and sets the sign bit of label. It then calls getCachedSeries again with null, 0 and this
 * object, and returns whatever that call returns.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoritesRepository;

import kotlin.coroutines.Continuation;

public final class FavoriteSeriesContinuation extends ContinuationImpl2 {
    public FavoritesRepository savedRepository;
    public int label;
    public final FavoritesRepository repository;
    public Object result;
    public String savedString;
    public int savedInt;

    public FavoriteSeriesContinuation(FavoritesRepository favoritesRepository, Continuation continuation) {
        super(continuation);
        this.repository = favoritesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getCachedSeries(null, 0, this);
    }
}
