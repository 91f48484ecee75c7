/*
 * Continuation for a suspended FavoritesRepository.getLastBackupTimestamp call: resuming stores
 * the result in L$0, sets label's top bit, and re-enters that method with a null first argument
 * and itself as the continuation.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoritesRepository;

import kotlin.coroutines.Continuation;

public final class FavoritesBackupContinuation extends ContinuationImpl2 {
    public Object L$0;
    public int label;
    public String key;
    public final FavoritesRepository this$0;

    public FavoritesBackupContinuation(FavoritesRepository favoritesRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = favoritesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLastBackupTimestamp(null, this);
    }
}
