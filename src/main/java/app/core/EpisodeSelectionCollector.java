/*
 * Turns each fetch result for a series into an update of the view model's episode-selection state,
 * which it reads and writes through the MutableStateFlow returned by
 * EpisodeSelectionViewModel.stateOf. Loading results change nothing. A success stores the series
 * info together with a season to show. An error stores the result's message in a copy of the
 * current state.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.torbevio.cbplayer.feature.episodes.EpisodeSelectionViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class EpisodeSelectionCollector implements FlowCollector2 {

    public final EpisodeSelectionViewModel viewModel;

    public EpisodeSelectionCollector(EpisodeSelectionViewModel episodeSelectionViewModel) {
        this.viewModel = episodeSelectionViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Result fetchResult = (Result) obj;
        if (fetchResult instanceof Result.Loading) {
            return Unit.INSTANCE;
        }
        if (fetchResult instanceof Result.Success) {
            XtreamSeriesInfo xtreamSeriesInfo = (XtreamSeriesInfo) ((Result.Success) fetchResult).getData();
            xtreamSeriesInfo.getEpisodes().size();
            // The episodes map holds one list per key, and flattening its values gives a single
            // list of every episode across those lists.
            List<XtreamEpisode> episodes = CollectionUtils2.flatten((Iterable) xtreamSeriesInfo.getEpisodes().values());
            ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(episodes, 10));
            Iterator<XtreamEpisode> it = episodes.iterator();
            while (it.hasNext()) {
                arrayList.add(new Integer(it.next().getSeason()));
            }
            // Picks the lowest season number, or null when there are no episodes; for example
            // seasons [2, 1, 2] become distinct [2, 1], sorted [1, 2], giving 1.
            Integer num = (Integer) CollectionUtils.firstOrNull(CollectionUtils.sorted(CollectionUtils.distinct(arrayList)));
            EpisodeSelectionViewModel episodeSelectionViewModel = this.viewModel;
            MutableStateFlow state = EpisodeSelectionViewModel.stateOf(episodeSelectionViewModel);
            EpisodeSelectionState currentState = (EpisodeSelectionState) ((MutableStateFlow) EpisodeSelectionViewModel.stateOf(episodeSelectionViewModel)).getValue();
            Integer selectedSeason = ((EpisodeSelectionState) ((MutableStateFlow) EpisodeSelectionViewModel.stateOf(episodeSelectionViewModel)).getValue()).selectedSeason;
            // A season already chosen in the current state is kept in preference to the lowest
            // season found, so a later success does not replace an existing selection.
            if (selectedSeason != null) {
                num = selectedSeason;
            }
            ((MutableStateFlow) state).setValue(EpisodeSelectionState.copy(currentState, false, null, xtreamSeriesInfo, num, null, 0L, 0L, null, 242));
        } else if (fetchResult instanceof Result.Error) {
            // Unlike the success branch, the copy passes the error message and null series info,
            // and it leaves the season choice out.
            Result.Error error = (Result.Error) fetchResult;
            EpisodeSelectionViewModel episodeSelectionViewModel2 = this.viewModel;
            ((MutableStateFlow) EpisodeSelectionViewModel.stateOf(episodeSelectionViewModel2)).setValue(EpisodeSelectionState.copy((EpisodeSelectionState) ((MutableStateFlow) EpisodeSelectionViewModel.stateOf(episodeSelectionViewModel2)).getValue(), false, error.getMessage(), null, null, null, 0L, 0L, null, 252));
        }
        return Unit.INSTANCE;
    }
}
