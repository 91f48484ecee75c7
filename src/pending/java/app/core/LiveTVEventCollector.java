/*
 * Reacts to each Result from a live TV channel load by rewriting the LiveTVViewModel's UI state
 * flow. A success filters the channels by kids mode, converts them to stream items through the
 * content repository, then filters by catch-up mode and locked categories, in that order, and
 * publishes the visible list. An error publishes an empty list, and loading changes only a boolean
 * flag. Every branch builds its new state as a copy of the flow's current value, so fields that
 * are not passed on keep what was set elsewhere.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.torbevio.cbplayer.feature.livetv.LiveTVViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class LiveTVEventCollector implements FlowCollector2 {
    public final LiveTVViewModel viewModel;

    public LiveTVEventCollector(LiveTVViewModel model) {
        viewModel = model;
    }

    @Override
    public final Object emit(Object input, Continuation continuation) {
        Result result = (Result) input;
        boolean isSuccess = result instanceof Result.Success;
        LiveTVViewModel model = viewModel;
        if (isSuccess) {
            // One snapshot of the state is read here and used both for every filter decision below
            // and as the base of the copy that is published.
            LiveTvUiState state = (LiveTvUiState) ((MutableStateFlow) LiveTVViewModel.getUiStateFlow(model)).getValue();
            boolean kidsMode = state.kidsModeEnabled;
            Set kidsAllowed = state.kidsAllowedCategoryIds;
            List filtered;
            // Kids filtering applies only when kids mode is on and the allowed set is non-empty;
            // with kids mode on and an empty set, every channel passes rather than none.
            if (kidsMode && !((Collection) kidsAllowed).isEmpty()) {
                Iterable iterable = (Iterable) ((Result.Success) result).getData();
                ArrayList filteredList = new ArrayList<>();
                filtered = filteredList;
                for (Object item : iterable) {
                    Object candidate;
                    Object entry = candidate = item;
                    if (kidsAllowed.contains(((XtreamChannel) candidate).getCategoryId())) {
                        filteredList.add(entry);
                    }
                }
            } else {
                filtered = (List) ((Result.Success) result).getData();
            }
            ((List) ((Result.Success) result).getData()).size();
            filtered.size();
            // Channels become LiveChannelContent items before the catch-up and lock filters, so
            // those filters read the converted items' fields.
            ArrayList items = XtreamContentRepository.toStreamItems(LiveTVViewModel.getContentRepository(model), filtered);
            boolean catchup = state.isCatchupMode;
            int index = 0;
            if (catchup) {
                // Catch-up mode keeps only channels that have an archive.
                ArrayList catchupItems = new ArrayList<>();
                int size = items.size();
                int pos = 0;
                while (pos < size) {
                    Object element = items.get(pos);
                    pos++;
                    LiveChannelContent channel = (LiveChannelContent) element;
                    // Both archive values must be positive; for example, tvArchive 1 with
                    // tvArchiveDuration 0 is dropped.
                    if (channel.tvArchive > 0 && channel.tvArchiveDuration > 0) {
                        catchupItems.add(element);
                    }
                }
                items = catchupItems;
            }
            ArrayList visible;
            // Locked categories are removed only when hideLockedCategories is set; otherwise
            // channels in locked categories stay listed.
            if (state.hideLockedCategories) {
                visible = new ArrayList<>();
                int size = items.size();
                while (index < size) {
                    Object element = items.get(index);
                    index++;
                    LiveChannelContent channel = (LiveChannelContent) element;
                    if (!state.lockedCategoryIds.contains(channel.categoryId)) {
                        visible.add(element);
                    }
                }
            } else {
                visible = items;
            }
            MutableStateFlow holder = LiveTVViewModel.getUiStateFlow(model);
            // The mask -393217 has every bit set except bits 17 and 18, which match the two
            // arguments in those positions (the visible list and false); under the
            // copy-with-defaults convention, only those two fields change.
            LiveTvUiState next = LiveTvUiState.copy(state, null, null, null, null, null, null, null, null, false, false, false, null, null, null,
                    false, false, null, visible, false, false, null, null, false, false, false, null, null, false, null,
                    null, false, null, -393217);
            MutableStateFlow flow = (MutableStateFlow) holder;
            flow.getClass();
            flow.setState(null, next);
        } else if (result instanceof Result.Error) {
            MutableStateFlow holder = LiveTVViewModel.getUiStateFlow(model);
            // The error branch reads the flow's value again and replaces the channel list with
            // EmptyDomains.INSTANCE, clearing the same flag as the success branch.
            LiveTvUiState next = LiveTvUiState.copy((LiveTvUiState) ((MutableStateFlow) LiveTVViewModel.getUiStateFlow(model)).getValue(), null,
                    null, null, null, null, null, null,
                    null, false, false, false, null, null, null, false, false, null, EmptyDomains.INSTANCE, false, false, null, null,
                    false, false, false, null, null, false, null, null, false, null, -393217);
            MutableStateFlow flow = (MutableStateFlow) holder;
            flow.getClass();
            flow.setState(null, next);
        } else if (result instanceof Result.Loading) {
            MutableStateFlow holder = LiveTVViewModel.getUiStateFlow(model);
            // The mask -262145 clears only bit 18, so the flag becomes true while the current
            // channel list is kept.
            LiveTvUiState next = LiveTvUiState.copy((LiveTvUiState) ((MutableStateFlow) LiveTVViewModel.getUiStateFlow(model)).getValue(), null,
                    null, null, null, null, null, null,
                    null, false, false, false, null, null, null, false, false, null, null, true, false, null, null,
                    false, false, false, null, null, false, null, null, false, null, -262145);
            MutableStateFlow flow = (MutableStateFlow) holder;
            flow.getClass();
            flow.setState(null, next);
        }
        // Every emission returns Unit without suspending; a Result of any other subtype changes
        // nothing.
        return Unit.INSTANCE;
    }
}
