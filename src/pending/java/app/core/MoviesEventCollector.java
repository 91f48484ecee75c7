/*
 * Receives Result values from a movies flow and folds each one into the view model's MovieUiState,
 * which is held in a MutableStateFlow. Success replaces the movie list, filtered by selected
 * category IDs when the category filter is on and the selection is non-empty. Error swaps in the
 * shared empty list and stores the message. Loading sets the boolean that follows the list to
 * true. Any other result type leaves the state untouched. Each branch writes a copy built by
 * copy$default, whose trailing mask says which fields to keep from the current state; Success and
 * Error share a mask, and Loading uses its own.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.torbevio.cbplayer.feature.movies.MoviesViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class MoviesEventCollector implements FlowCollector2 {
   public final MoviesViewModel viewModel;

   public MoviesEventCollector(MoviesViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Result result = (Result) value;
      MoviesViewModel viewModel = this.viewModel;
      if (result instanceof Result.Success) {
         // Reads the state once; the filter settings and the copy below both come from this
         // snapshot.
         MovieUiState currentState = (MovieUiState) ((MutableStateFlow) MoviesViewModel.getUiStateFlow(viewModel)).getValue();
         boolean filterEnabled = currentState.categoryFilterEnabled;
         Set selectedCategories = currentState.selectedCategories;
         List movies;
         // Filtering needs both the flag and a non-empty selection, so with no category selected
         // the full list is shown, not an empty one.
         if (filterEnabled && !selectedCategories.isEmpty()) {
            Iterable allMovies = (Iterable) ((Result.Success) result).getData();
            ArrayList filtered = new ArrayList<>();
            movies = filtered;
            for (Object movie : allMovies) {
               // Each element is cast to XtreamMovie and kept in input order if its category ID is
               // selected; for example, selection {"5"} over categories 5, 7, 5 keeps the first
               // and third.
               if (selectedCategories.contains(((XtreamMovie) movie).getCategoryId())) {
                  filtered.add(movie);
               }
            }
         } else {
            // Here the result's own list is used without copying it.
            movies = (List) ((Result.Success) result).getData();
         }

         ((List) ((Result.Success) result).getData()).size();
         movies.size();
         MutableStateFlow stateHolder = MoviesViewModel.getUiStateFlow(viewModel);
         MovieUiState newState = MovieUiState.copy$default(currentState, null, null, false, null, null, null, null, false, false, 0, 0, null, null, false,
                 false, false, null, null, false, null, null, false, null, movies, false, null, null, null, false,
                 false, null, 2088763391);
         MutableStateFlow mutableState = (MutableStateFlow) stateHolder;
         // Setting the value publishes the new state to the flow's collectors.
         mutableState.setValue(newState);
      } else if (result instanceof Result.Error) {
         Result.Error error = (Result.Error) result;
         MutableStateFlow stateHolder = MoviesViewModel.getUiStateFlow(viewModel);
         MovieUiState currentState = (MovieUiState) ((MutableStateFlow) MoviesViewModel.getUiStateFlow(viewModel)).getValue();
         String message = error.getMessage();
         MovieUiState newState = MovieUiState.copy$default(currentState, null, null, false, null, null, null, null, false, false, 0, 0, null, null, false,
                 false, false, null, null, false, null, null, false, null, EmptyDomains.INSTANCE, false, message, null, null, false, false,
                 null, 2088763391);
         MutableStateFlow mutableState = (MutableStateFlow) stateHolder;
         mutableState.setValue(newState);
      } else if (result instanceof Result.Loading) {
         MutableStateFlow stateHolder = MoviesViewModel.getUiStateFlow(viewModel);
         MovieUiState newState = MovieUiState.copy$default((MovieUiState) ((MutableStateFlow) MoviesViewModel.getUiStateFlow(viewModel)).getValue(), null, null, false, null, null, null, null,
                 false, false, 0, 0, null, null, false, false, false, null, null, false, null, null, false, null,
                 null, true, null, null, null, false, false, null, 2097151999);
         MutableStateFlow mutableState = (MutableStateFlow) stateHolder;
         mutableState.setValue(newState);
      }

      // Returns Unit at once, so emit never suspends.
      return Unit.INSTANCE;
   }
}
