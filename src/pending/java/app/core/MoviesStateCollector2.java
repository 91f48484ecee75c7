/*
 * Collects three different flows for a MoviesViewModel, with mode, fixed at construction, choosing
 * how each emitted value is handled. Mode 0 applies player settings: it stores the parental PIN,
 * recomputes blocked and kids-allowed categories, replaces the UI state, and may move the
 * selection away from a category that is now off limits. Mode 1 turns a favorites list into a set
 * of stream ids. Any other mode turns playback entries into a list of stream ids plus a
 * per-content progress map. Every path returns the unit value and never uses the continuation.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.PlaybackEntry;
import com.torbevio.cbplayer.core.cache.PlayerSettingsState;
import com.torbevio.cbplayer.core.favorites.FavoriteItem;
import com.torbevio.cbplayer.feature.movies.MoviesViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.SetsKt;
import kotlin.sequences.TransformingSequence;

public final class MoviesStateCollector2 implements FlowCollector2 {
    /**
     * 0 selects the settings path, 1 the favorites path, and any other value the playback history
     * path.
     */
    public final int mode;
    public final MoviesViewModel viewModel;

    public MoviesStateCollector2(MoviesViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                PlayerSettingsState playerSettingsState = (PlayerSettingsState) value;
                String parentalPin = playerSettingsState.getParentalPin();
                MoviesViewModel moviesViewModel = this.viewModel;
                MoviesViewModel.setParentalPin(moviesViewModel, parentalPin);
                // Blocked ids depend on the current category list as well as on the settings, so
                // they are computed from the state as it stands before this update.
                Set blockedCategoryIds = MoviesViewModel.computeBlockedCategoriesFor(moviesViewModel,
                        ((MoviesUiState) ((MutableStateFlow) MoviesViewModel.getUiStateFlow(moviesViewModel)).getValue()).categories,
                        playerSettingsState.getParentalControlsEnabled(), playerSettingsState.getAutoBlockAdultCategories(),
                        CollectionUtils.toSet(playerSettingsState.getBlockedVodCategoryIdsList()));
                boolean kidsModeEnabled = playerSettingsState.getKidsModeEnabled();
                // Shared result slot for the category searches below. It starts null so that a
                // search with no match leaves the target null.
                Object found = null;
                Set allowedKidsCategoryIds;
                // Kids mode allows the saved allowed ids plus every category whose name looks
                // like a kids one; when kids mode is off the set is null and stored as empty.
                if (kidsModeEnabled) {
                    Set allowedIds = CollectionUtils.toSet(playerSettingsState.getAllowedKidsVodCategoryIdsList());
                    Iterable categories = ((MoviesUiState) ((MutableStateFlow) MoviesViewModel.getUiStateFlow(moviesViewModel)).getValue()).categories;
                    ArrayList kidsCategories = new ArrayList<>();
                    for (Object category : categories) {
                        if (MoviesViewModel.isKidsCategoryName(moviesViewModel, ((VodCategory) category).getCategoryName())) {
                            kidsCategories.add(category);
                        }
                    }
                    ArrayList kidsCategoryIds = new ArrayList<>(CollectionSizes.sizeOrDefault(kidsCategories, 10));
                    int size = kidsCategories.size();
                    int i = 0;
                    while (i < size) {
                        Object category = kidsCategories.get(i);
                        i++;
                        kidsCategoryIds.add(((VodCategory) category).getCategoryId());
                    }
                    // The union keeps every saved id even when no current category has it, and
                    // adds the ids of categories with kids-style names. For saved {"3"} and kids
                    // categories with ids "3" and "8", the result is {"3", "8"}.
                    allowedKidsCategoryIds = SetsKt.plus(allowedIds, (Iterable) CollectionUtils.toSet(kidsCategoryIds));
                } else {
                    allowedKidsCategoryIds = null;
                }
                // Read before setValue below, because the new state carries the new kids flag and
                // the old value is needed to spot the change from off to on.
                boolean wasKidsMode = ((MoviesUiState) ((MutableStateFlow) MoviesViewModel.getUiStateFlow(moviesViewModel)).getValue()).kidsModeEnabled;
                MutableStateFlow uiStateFlow = MoviesViewModel.getUiStateFlow(moviesViewModel);
                MoviesUiState newState = MoviesUiState.copy((MoviesUiState) ((MutableStateFlow) MoviesViewModel.getUiStateFlow(moviesViewModel)).getValue(), null, null, false, null, null, null,
                        null, false, false, 0, 0, null, null, playerSettingsState.getParentalControlsEnabled(),
                        playerSettingsState.getAutoBlockAdultCategories(), playerSettingsState.getHideLockedCategories(),
                        CollectionUtils.toSet(playerSettingsState.getBlockedVodCategoryIdsList()), blockedCategoryIds, false, null, null, false, null, null,
                        false, null, null, null, false, playerSettingsState.getKidsModeEnabled(), allowedKidsCategoryIds == null ? EmptySets.INSTANCE : allowedKidsCategoryIds,
                        536616959);
                MutableStateFlow stateFlow = (MutableStateFlow) uiStateFlow;
                // Publishing the new state first means the selection logic below reads the updated
                // flags, such as hideLockedCategories.
                stateFlow.setValue(newState);
                if (playerSettingsState.getKidsModeEnabled() && !wasKidsMode) {
                    // Kids mode was just switched on: move to an allowed category, else to the first regular one.
                    Set allowedIds = CollectionUtils.toSet(playerSettingsState.getAllowedKidsVodCategoryIdsList());
                    Iterable categories = ((MoviesUiState) ((MutableStateFlow) MoviesViewModel.getUiStateFlow(moviesViewModel)).getValue()).categories;
                    VodCategory target;
                    if (!allowedIds.isEmpty()) {
                        Iterator iterator = categories.iterator();
                        Object candidate;
                        VodCategory category;
                        // For categories [__recently_added__, "5", "9"] and allowed {"9"}, this
                        // picks "9". With allowed {"7"} nothing matches, and the fallback below
                        // picks "5".
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                            category = (VodCategory) candidate;
                        } while (!allowedIds.contains(category.getCategoryId()) || ObjectChecks.areEqual(category.getCategoryId(), "__recently_added__"));
                        target = (VodCategory) candidate;
                        if (target == null) {
                            for (Object other : categories) {
                                if (!ObjectChecks.areEqual(((VodCategory) other).getCategoryId(), "__recently_added__")) {
                                    found = other;
                                    break;
                                }
                            }
                            target = (VodCategory) found;
                        }
                    } else {
                        for (Object other : categories) {
                            if (!ObjectChecks.areEqual(((VodCategory) other).getCategoryId(), "__recently_added__")) {
                                found = other;
                                break;
                            }
                        }
                        target = (VodCategory) found;
                    }
                    // If the list is empty or holds only the recently added category, the
                    // selection is not changed.
                    if (target != null) {
                        MoviesViewModel.selectCategory(moviesViewModel, target.getCategoryId());
                    }
                } else {
                    // Kids mode stayed as it was or was turned off. The selection only moves when
                    // the selected category is now blocked and locked categories are hidden.
                    VodCategory selectedCategory = ((MoviesUiState) ((MutableStateFlow) MoviesViewModel.getUiStateFlow(moviesViewModel)).getValue()).selectedCategory;
                    if (selectedCategory != null && blockedCategoryIds.contains(selectedCategory.getCategoryId()) && ((MoviesUiState) ((MutableStateFlow) MoviesViewModel.getUiStateFlow(moviesViewModel)).getValue()).hideLockedCategories) {
                        // Unlike the kids path, this search does not skip the recently added
                        // category. It takes the first category whose id is not blocked, and if
                        // all are blocked the selection is left alone.
                        Iterator iterator = ((MoviesUiState) ((MutableStateFlow) MoviesViewModel.getUiStateFlow(moviesViewModel)).getValue()).categories.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (!blockedCategoryIds.contains(((VodCategory) next).getCategoryId())) {
                                found = next;
                                break;
                            }
                        }
                        VodCategory target = (VodCategory) found;
                        if (target != null) {
                            MoviesViewModel.selectCategory(moviesViewModel, target.getCategoryId());
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                List favorites = (List) value;
                // favoriteFilter decides which favorites count here; only the stream ids of the
                // items it keeps are collected.
                Iterator iterator = SequenceOps.filter(new IterableSequence(favorites, 0), MovieEntryLambdas.favoriteFilter).iterator();
                Set streamIds;
                // An empty result uses the shared empty set and a single id uses a singleton set,
                // so a real set is built only for two or more ids. That LinkedHashSet keeps
                // first-seen order and drops duplicates, so ids 7, 3, 7 give {7, 3}.
                if (!iterator.hasNext()) {
                    streamIds = EmptySets.INSTANCE;
                } else {
                    Integer streamId = ((FavoriteItem) iterator.next()).getStreamId();
                    if (!iterator.hasNext()) {
                        streamIds = Collections.singleton(streamId);
                    } else {
                        LinkedHashSet set = new LinkedHashSet<>();
                        set.add(streamId);
                        while (iterator.hasNext()) {
                            set.add(((FavoriteItem) iterator.next()).getStreamId());
                        }
                        streamIds = set;
                    }
                }
                MoviesViewModel moviesViewModel = this.viewModel;
                MoviesViewModel.setFavoriteStreamIds(moviesViewModel, streamIds);
                MoviesViewModel.refreshSelectedCategoryFor(moviesViewModel, "__favorites__");
                return UnitValue.INSTANCE;
            }
            default: {
                List entries = (List) value;
                // History ids come from entries that pass historyFilter, are mapped by
                // historyMapper, and are then stepped through a SelectingIterator with
                // keySelector, in that order.
                FilteredSequence historySequence = SequenceOps.filter(new IterableSequence(entries, 0), MovieEntryLambdas.historyFilter);
                MovieEntryLambdas historyMapper = MovieEntryLambdas.historyMapper;
                LazySequence mappedSequence = new TransformingSequence(historySequence, historyMapper);
                SelectorLambdas keySelector = SelectorLambdas.keySelector;
                Iterator iterator = new SelectingIterator(mappedSequence.iterator(), keySelector);
                List streamIds;
                // As with favorites, zero or one result avoids building a list. Longer results
                // keep iteration order, including any repeats the selector lets through.
                if (!iterator.hasNext()) {
                    streamIds = EmptyLists.INSTANCE;
                } else {
                    Object first = iterator.next();
                    if (!iterator.hasNext()) {
                        streamIds = Collections.singletonList(first);
                    } else {
                        ArrayList list = new ArrayList<>();
                        list.add(first);
                        while (iterator.hasNext()) {
                            list.add(iterator.next());
                        }
                        streamIds = list;
                    }
                }
                MoviesViewModel moviesViewModel = this.viewModel;
                MoviesViewModel.setStreamIds(moviesViewModel, streamIds);
                MutableStateFlow uiStateFlow = MoviesViewModel.getUiStateFlow(moviesViewModel);
                MoviesUiState currentState = (MoviesUiState) ((MutableStateFlow) MoviesViewModel.getUiStateFlow(moviesViewModel)).getValue();
                // Progress comes from a separate pass over the same entries using progressFilter,
                // independent of the history filter above.
                FilteredSequence progressSequence = SequenceOps.filter(new IterableSequence(entries, 0), MovieEntryLambdas.progressFilter);
                Map progressByContentId = new LinkedHashMap<>();
                FilteredIterator progressIterator = new FilteredIterator(progressSequence);
                while (progressIterator.hasNext()) {
                    PlaybackEntry entry = (PlaybackEntry) progressIterator.next();
                    // Entries that share a content id overwrite one another, so the last one wins,
                    // while the key keeps the position of its first insertion in the
                    // LinkedHashMap.
                    int contentId = entry.getContentId();
                    Integer key = new Integer(contentId);
                    // Progress is position over duration, clamped to 0..1. 30000 ms of 120000
                    // gives 0.25, and 130000 of 120000 would give about 1.08, which is clamped to
                    // 1.0.
                    float progress = RangeUtils.coerceIn((float) entry.getPositionMs() / entry.getDurationMs(), 0.0F, 1.0F);
                    progressByContentId.put(key, new Float(progress));
                }
                // This path supplies only the progress map, and the copied state is published
                // before the continue watching pseudo-category is refreshed.
                MoviesUiState newState = MoviesUiState.copy(currentState, null, null, false, null, null, null, null, false, false, 0, 0, progressByContentId, null,
                        false, false, false, null, null, false, null, null, false, null, null, false, null, null,
                        null, false, false, null, 2147481599);
                MutableStateFlow stateFlow = (MutableStateFlow) uiStateFlow;
                stateFlow.setValue(newState);
                MoviesViewModel.refreshSelectedCategoryFor(moviesViewModel, "__continue_watching__");
                return UnitValue.INSTANCE;
            }
        }
    }
}
