/*
 * Feeds three flows into SeriesViewModel, with the branch field choosing which one: 0 takes
 * PlayerSettingsState, 1 a favorites list, and any other value a list of PlaybackEntry. The
 * settings branch sets the parental pin, writes the blocked and kids category sets into the ui
 * state flow, and may then open a different category. The other two branches store derived id
 * collections on the view model and call refreshCategoryIfSelectedFor for their special category.
 * Every branch reads the current SeriesUiState from the same MutableStateFlow and returns Unit.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.torbevio.cbplayer.core.cache.PlaybackEntry;
import com.torbevio.cbplayer.core.cache.PlayerSettingsState;
import com.torbevio.cbplayer.core.favorites.FavoriteItem;
import com.torbevio.cbplayer.feature.series.SeriesViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.collections.SetsKt;

public final class SeriesFlowCollector implements FlowCollector2 {
   public final int branch;
   public final SeriesViewModel viewModel;

   public SeriesFlowCollector(SeriesViewModel viewModel, int branch) {
      this.branch = branch;
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch(this.branch) {
         case 0: {
            PlayerSettingsState state = (PlayerSettingsState)value;
            String parentalPin = state.getParentalPin();
            SeriesViewModel viewModel = this.viewModel;
            SeriesViewModel.setParentalPin(viewModel, parentalPin);
            // Blocked ids are computed from the current categories, the parental switches and the
            // explicitly blocked category list. They feed both the new state and the reopen check
            // below.
            Set blockedIds = SeriesViewModel.computeBlockedIds(viewModel, ((SeriesUiState)((MutableStateFlow)SeriesViewModel.getUiStateFlow(viewModel)).getValue()).categories, state.getParentalControlsEnabled(), state.getAutoBlockAdultCategories(), CollectionUtils.toSet(state.getBlockedSeriesCategoryIdsList()));
            boolean kidsModeEnabled = state.getKidsModeEnabled();
            Object found = null;
            Set kidsCategoryIds;
            // Kids ids are the allowed list plus the ids of categories for which isNameBlankFor
            // returns true. With kids mode off the set stays null, and the state receives an empty
            // set instead.
            if (kidsModeEnabled) {
               Set allowedIds = CollectionUtils.toSet(state.getAllowedKidsSeriesCategoryIdsList());
               Iterable categories = ((SeriesUiState)((MutableStateFlow)SeriesViewModel.getUiStateFlow(viewModel)).getValue()).categories;
               ArrayList matching = new ArrayList<>();
               for (Object category : categories) {
                  if (SeriesViewModel.isNameBlankFor(viewModel, ((TvDto)category).getName())) {
                     matching.add(category);
                  }
               }

               ArrayList matchingIds = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(matching, 10));
               int size = matching.size();
               int i = 0;
               while (i < size) {
                  Object category = matching.get(i);
                  i++;
                  matchingIds.add(((TvDto)category).getId());
               }

               // Union of the two sets: allowed {a, b} and matched {b, c} give {a, b, c}.
               kidsCategoryIds = SetsKt.plus(allowedIds, (Iterable)CollectionUtils.toSet(matchingIds));
            } else {
               kidsCategoryIds = null;
            }

            // Read before setValue, so the transition check below compares against the previous
            // kids flag, not the one just stored.
            boolean wasKidsMode = ((SeriesUiState)((MutableStateFlow)SeriesViewModel.getUiStateFlow(viewModel)).getValue()).kidsModeEnabled;
            MutableStateFlow stateFlow = SeriesViewModel.getUiStateFlow(viewModel);
            // The new state is derived from the current value and then published with a single
            // setValue.
            SeriesUiState newState = SeriesUiState.copy((SeriesUiState)((MutableStateFlow)SeriesViewModel.getUiStateFlow(viewModel)).getValue(), null, null, false, null, null, null, null, false, false, 0, 0, null, null, null, state.getParentalControlsEnabled(), state.getAutoBlockAdultCategories(), state.getHideLockedCategories(), CollectionUtils.toSet(state.getBlockedSeriesCategoryIdsList()), blockedIds, false, null, null, false, null, null, false, null, null, null, false, state.getKidsModeEnabled(), kidsCategoryIds == null ? EmptySets.INSTANCE : kidsCategoryIds, 1073233919);
            MutableStateFlow mutableState = (MutableStateFlow)stateFlow;
            mutableState.setValue(newState);
            // A category is opened here only when kids mode switches from off to on. When kids
            // mode stays on or is off, the else branch instead reacts if the open category is now
            // blocked.
            if (state.getKidsModeEnabled() && !wasKidsMode) {
               // Kids mode was just turned on: open the first allowed category, else the first regular one.
               Set allowedIds = CollectionUtils.toSet(state.getAllowedKidsSeriesCategoryIdsList());
               Iterable categories = ((SeriesUiState)((MutableStateFlow)SeriesViewModel.getUiStateFlow(viewModel)).getValue()).categories;
               TvDto target;
               // When allowed ids exist, the loop stops at the first category that is allowed and
               // is not __recently_added__. If none qualifies, the code falls back to the first
               // category that is not __recently_added__, the same choice made when the allowed
               // set is empty.
               if (!((Collection)allowedIds).isEmpty()) {
                  Iterator iterator = categories.iterator();
                  Object candidate;
                  TvDto category;
                  do {
                     if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                     }

                     candidate = iterator.next();
                     category = (TvDto)candidate;
                  } while (!allowedIds.contains(category.getId()) || ObjectsUtil.areEqual(category.getId(), "__recently_added__"));

                  target = (TvDto)candidate;
                  if (target == null) {
                     for (Object item : categories) {
                        if (!ObjectsUtil.areEqual(((TvDto)item).getId(), "__recently_added__")) {
                           found = item;
                           break;
                        }
                     }

                     target = (TvDto)found;
                  }
               } else {
                  for (Object item : categories) {
                     if (!ObjectsUtil.areEqual(((TvDto)item).getId(), "__recently_added__")) {
                        found = item;
                        break;
                     }
                  }

                  target = (TvDto)found;
               }

               // If the category list is empty, or holds only __recently_added__, no category is
               // opened.
               if (target != null) {
                  SeriesViewModel.openCategory(viewModel, target.getId());
               }
            } else {
               TvDto selected = ((SeriesUiState)((MutableStateFlow)SeriesViewModel.getUiStateFlow(viewModel)).getValue()).selectedCategory;
               // Acts only when a category is selected, open, and now in blockedIds. It then opens
               // the first category whose id is not blocked, or nothing if all are blocked.
               if (selected != null && blockedIds.contains(selected.getId()) && ((SeriesUiState)((MutableStateFlow)SeriesViewModel.getUiStateFlow(viewModel)).getValue()).categoryOpen) {
                  // The open category became blocked: switch to the first category that is not blocked.
                  Iterator iterator = ((SeriesUiState)((MutableStateFlow)SeriesViewModel.getUiStateFlow(viewModel)).getValue()).categories.iterator();
                  while (iterator.hasNext()) {
                     Object item = iterator.next();
                     if (!blockedIds.contains(((TvDto)item).getId())) {
                        found = item;
                        break;
                     }
                  }

                  TvDto target = (TvDto)found;
                  if (target != null) {
                     SeriesViewModel.openCategory(viewModel, target.getId());
                  }
               }
            }

            return UnitResult.INSTANCE;
         }
         case 1: {
            List favorites = (List)value;
            // Only favorites that pass the KIND_18 predicate count, and their stream ids are
            // gathered in list order.
            Iterator iterator = SequenceUtilsKt.filter(new IterableSequence(favorites, 0), SavedStateConverter.KIND_18).iterator();
            Set favoriteIds;
            // The result depends on the count: none gives the shared empty set, one gives a
            // singleton, and more give a LinkedHashSet that drops repeats. For example, ids 5, 7,
            // 5 give {5, 7}.
            if (!iterator.hasNext()) {
               favoriteIds = EmptySets.INSTANCE;
            } else {
               Integer firstId = ((FavoriteItem)iterator.next()).getStreamId();
               if (!iterator.hasNext()) {
                  favoriteIds = Collections.singleton(firstId);
               } else {
                  LinkedHashSet ids = new LinkedHashSet<>();
                  ids.add(firstId);

                  while(iterator.hasNext()) {
                     ids.add(((FavoriteItem)iterator.next()).getStreamId());
                  }

                  favoriteIds = ids;
               }
            }

            SeriesViewModel viewModel = this.viewModel;
            SeriesViewModel.setFavoriteIds(viewModel, favoriteIds);
            SeriesViewModel.refreshCategoryIfSelectedFor(viewModel, "__favorites__");
            return UnitResult.INSTANCE;
         }
         default: {
            Iterable entries = (List)value;
            ArrayList started = new ArrayList<>();
            for (Object item : entries) {
               PlaybackEntry entry = (PlaybackEntry)item;
               // Keeps started tv entries: mediaType "tv" with positive position and duration. An
               // entry at 0 ms, or with a duration of 0, is left out.
               if (ObjectsUtil.areEqual(entry.getMediaType(), "tv") && entry.getPositionMs() > 0L && entry.getDurationMs() > 0L) {
                  started.add(item);
               }
            }

            SeriesViewModel viewModel = this.viewModel;
            SeriesViewModel.setContinueWatching(viewModel, started);
            // The series order is built from what the view model returns after the update: one
            // content id per entry, in that order, with duplicates kept.
            Iterable continueWatching = SeriesViewModel.getContinueWatchingEntries(viewModel);
            ArrayList contentIds = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(continueWatching, 10));
            for (PlaybackEntry entry : (Iterable<PlaybackEntry>)continueWatching) {
               int contentId = entry.getContentId();
               contentIds.add(new Integer(contentId));
            }

            SeriesViewModel.setSeriesIdOrder(viewModel, CollectionUtils.toList(contentIds));
            SeriesViewModel.refreshCategoryIfSelectedFor(viewModel, "__continue_watching__");
            return UnitResult.INSTANCE;
         }
      }
   }
}
