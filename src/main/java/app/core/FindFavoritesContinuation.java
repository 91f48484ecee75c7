/*
 * Holds the suspended state of FavoritesRepository.findFavoritesFromOtherDevices between
 * suspension points. The three string fields keep values across a suspension, label records where
 * the method stopped, and result receives the value it resumes with. invokeSuspend stores that
 * value, sets label's sign bit as a resume marker, and calls the same method again with itself as
 * the continuation.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoritesRepository;

import kotlin.coroutines.Continuation;

public final class FindFavoritesContinuation extends ContinuationImpl2 {
   public String cachedKey;
   public String cachedName;
   public String cachedType;
   public Object result;
   public int label;
   public final FavoritesRepository favoritesRepository;

   public FindFavoritesContinuation(FavoritesRepository favoritesRepository, Continuation continuation) {
      super(continuation);
      this.favoritesRepository = favoritesRepository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.favoritesRepository.findFavoritesFromOtherDevices(null, null, null, this);
   }
}
