/*
 * Resumption object for the suspending FavoritesRepository.saveMigrationRefusal call: when resumed
 * it stores the result, sets the sign bit of resultLabel, and calls the repository method again
 * with itself as the continuation.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoritesRepository;

import kotlin.coroutines.Continuation;

public final class SaveMigrationRefusalContinuation extends ContinuationImpl2 {
   public Object result;
   public int resultLabel;
   public final FavoritesRepository repository;

   public SaveMigrationRefusalContinuation(FavoritesRepository repository, Continuation continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultLabel |= Integer.MIN_VALUE;
      return this.repository.saveMigrationRefusal((String)null, (String)null, this);
   }
}
