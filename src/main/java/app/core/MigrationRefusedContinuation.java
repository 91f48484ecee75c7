/*
 * Resumable state for a suspended FavoritesRepository.hasMigrationBeenRefused call: on resume it
 * records the result and calls that method again with itself as the continuation.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoritesRepository;

import kotlin.coroutines.Continuation;

public final class MigrationRefusedContinuation extends ContinuationImpl2 {
    public String migrationKey;
    public Object result;
    public final FavoritesRepository repository;
    public int label;
    public String tag;

    public MigrationRefusedContinuation(FavoritesRepository favoritesRepository, Continuation continuation) {
        super(continuation);
        this.repository = favoritesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value the coroutine was resumed with before re-entering the repository call.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.hasMigrationBeenRefused(null, null, this);
    }
}
