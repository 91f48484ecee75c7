/*
 * Runs one of five captured screen actions chosen by label: scrolling the channel list, recording
 * grid position before opening a series or a movie, cycling the video scale mode, or checking a
 * parental PIN. The five Object fields are untyped slots whose required type changes with the
 * label, and each branch casts them, so a slot of the wrong type throws ClassCastException on
 * invoke. Every branch returns the Unit instance.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.Iterator;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.LazyListState;

// No-argument actions of the live TV and player screens; the label picks which one runs.
public final class PlayerActionLambda extends LambdaBase implements ZeroArgFunction {
    public final int label;
    /**
     * Holds a CoroutineScope for label 0, the position recorders for 1 and 3, a Context for 2 and
     * the entered-PIN state for the default branch.
     */
    public final Object tempPin$delegate;
    /**
     * Read as the tracker state for 0, a LazyGridState for 1 and 3, the preference key for 2 and
     * the settings state for the PIN check.
     */
    public final Object scrollTracker;
    public final Object $viewModel;
    public final Object $series;
    public final Object $player_listener;

    /**
     * The 0 passed to the base matches invoke taking no arguments; kind is stored as label.
     */
    public PlayerActionLambda(Object p0, Object p1, Object p3, Object s, Object p4, int kind) {
        super(0);
        this.label = kind;
        this.tempPin$delegate = p0;
        this.scrollTracker = p1;
        this.$viewModel = p3;
        this.$series = s;
        this.$player_listener = p4;
    }

    @Override
    public final Object invoke() {
        switch (this.label) {
            case 0: {
                // Scrolls to the selected channel, or to the first one when none is selected.
                State stateFlowAsState$default = (State) this.$viewModel;
                // Nothing happens unless ChannelUtils.isSet reports the tracker state as set.
                if (ChannelUtils.isSet((State) this.scrollTracker)) {
                    LiveChannelContent live = ((LiveTvUiState) stateFlowAsState$default.getValue()).selectedChannel;
                    // The first channel is used only when none is selected; with an empty channel
                    // list there is nothing to scroll to.
                    if (live != null || (live = (LiveChannelContent) CollectionUtils.firstOrNull(((LiveTvUiState) stateFlowAsState$default.getValue()).channels)) != null) {
                        int streamId = live.streamId;
                        // Linear search for the first channel with the same streamId: with stream
                        // ids 10, 20 and 30 and a target of 20 the index is 1. No match gives -1,
                        // and then no scroll is launched.
                        Iterator iterator = ((LiveTvUiState) stateFlowAsState$default.getValue()).channels.iterator();
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (((LiveChannelContent) iterator.next()).streamId == streamId) {
                                break;
                            }
                            index++;
                        }
                        if (index >= 0) {
                            // The scroll runs in the captured coroutine scope and receives the
                            // list state, the Map from the last slot, the stream id and the index.
                            CoroutineStarter.launch((CoroutineScope) this.tempPin$delegate, null, new ScrollToChannelBlock((LazyListState) this.$series, (Map) this.$player_listener, streamId, index, null, 1), 3);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                PositionSaver tracker1 = (PositionSaver) this.tempPin$delegate;
                LazyGridState tracker2 = (LazyGridState) this.scrollTracker;
                // The grid's first visible index and its offset are recorded first; then the
                // series id goes to the callback and the series itself to the listener.
                tracker1.invoke(tracker2.getFirstVisibleItemIndex(), tracker2.getFirstVisibleItemScrollOffset());
                ViewModelCallback callback = (ViewModelCallback) this.$viewModel;
                TvDto category = (TvDto) this.$series;
                callback.invoke(category.getSeriesId());
                ((Function1) this.$player_listener).invoke(category);
                return UnitValue.INSTANCE;
            }
            case 2: {
                // Switches to the next scale mode, shows it and stores it in the preferences.
                MutableState mutableState = (MutableState) this.$viewModel;
                // The counter rises by one on every call, before the mode changes.
                mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
                MutableState scaleState = (MutableState) this.$series;
                int ordinal = ((ScaleMode) scaleState.getValue()).ordinal();
                ScaleMode enumValue = ScaleMode.ZOOM;
                // Ordinal 0 becomes FIT, ordinal 1 keeps the preset ZOOM and ordinal 2 becomes
                // FILL; any other ordinal throws IllegalPhaseException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new IllegalPhaseException(0);
                        }
                        enumValue = ScaleMode.FILL;
                    }
                } else {
                    enumValue = ScaleMode.FIT;
                }
                scaleState.setValue(enumValue);
                MutableState $this$SideEffect$iv3 = (MutableState) this.$player_listener;
                // The flag is set true, and then the new mode's value string is stored under the
                // key from the scrollTracker slot; apply writes it asynchronously.
                $this$SideEffect$iv3.setValue(Boolean.TRUE);
                ((Context) this.tempPin$delegate).getSharedPreferences("cb_player_prefs", 0).edit().putString((String) this.scrollTracker, enumValue.value).apply();
                return UnitValue.INSTANCE;
            }
            case 3: {
                PositionRecorder tracker1s1 = (PositionRecorder) this.tempPin$delegate;
                LazyGridState tracker2s1 = (LazyGridState) this.scrollTracker;
                // Same as label 1 but for a movie, with its stream id passed to the callback.
                tracker1s1.invoke(tracker2s1.getFirstVisibleItemIndex(), tracker2s1.getFirstVisibleItemScrollOffset());
                SelectionCallback callback1 = (SelectionCallback) this.$viewModel;
                XtreamMovie category1 = (XtreamMovie) this.$series;
                callback1.invoke(category1.getStreamId());
                ((Function1) this.$player_listener).invoke(category1);
                return UnitValue.INSTANCE;
            }
            default: {
                // Unlocks when the entered PIN matches the parental PIN.
                MutableState mutableState1 = (MutableState) this.tempPin$delegate;
                // Only an exact match clears the entered PIN and the $series text, sets the
                // $viewModel flag false and the last flag true. A wrong PIN leaves every state
                // unchanged.
                if (ObjectsUtil.areEqual((String) mutableState1.getValue(), ((SettingsUiState) ((State) this.scrollTracker).getValue()).parentalPin)) {
                    ((MutableState) this.$viewModel).setValue(Boolean.FALSE);
                    mutableState1.setValue("");
                    ((MutableState) this.$series).setValue("");
                    MutableState $this$SideEffect$iv4 = (MutableState) this.$player_listener;
                    $this$SideEffect$iv4.setValue(Boolean.TRUE);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
