/*
 * Implements a four-argument Compose content lambda whose job is fixed by lambdaKind, set by
 * whichever constructor ran. Kind 0 renders the dashboard destination: it obtains a
 * DashboardViewModel, collects its UI state, starts an effect keyed on the background URL and
 * hands the dashboard screen callbacks bound to the NavHostController. Kind 1 renders one row of
 * an indexed episode list, joining watch progress by episode id and attaching focus and key
 * handling. The shared Object fields hold different values per kind, so each branch casts them
 * back to what its own constructor stored.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavHostController;

import androidx.compose.ui.focus.FocusRequester;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Lambda;

public final class DashboardNavContent extends Lambda implements FourArgFunction {
    // 0: dashboard destination content, 1: episode list item
    public final int lambdaKind;
    /**
     * Context in kind 0; in kind 1, the episode List indexed by row position.
     */
    public final Object contextOrItems;
    /**
     * MutableState handed to DashboardEffect in kind 0; in kind 1, a Map from episode id to
     * WatchProgress, where a missing id means no progress.
     */
    public final Object stateOrMap;
    /**
     * NavHostController in kind 0; in kind 1, the LazyState given to each row's KeyEventHandler.
     */
    public final Object viewModelOrPager;
    /**
     * Kind 0: MutableState shared by MultiLambda and DashboardLambda. Kind 1: FocusRequester
     * attached only to the row at index 0.
     */
    public final Object stateOne;
    /**
     * Kind 0: second MutableState for both lambdas. Kind 1: FocusRequester passed to every row's
     * FocusKeyHandler and checked for change.
     */
    public final Object stateTwo;
    /**
     * Kind 0: MutableState for DashboardLambda only. Kind 1: TrendingContent for ItemAction.
     */
    public final Object stateThree;
    /**
     * Kind 0: MutableState for DashboardLambda. Kind 1: callback given to ItemAction.
     */
    public final Object stateFour;
    /**
     * Kind 0: MutableState for DashboardLambda. Kind 1: CoroutineScope given to KeyEventHandler.
     */
    public final Object stateFive;

    public DashboardNavContent(Context context, MutableState state, NavHostController navController, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6) {
        super(4);
        this.lambdaKind = 0;
        this.contextOrItems = context;
        this.stateOrMap = state;
        this.viewModelOrPager = navController;
        this.stateOne = state2;
        this.stateTwo = state3;
        this.stateThree = state4;
        this.stateFour = state5;
        this.stateFive = state6;
    }

    /**
     * The LazyState, last in the parameter list, is stored in viewModelOrPager rather than in
     * argument order.
     */
    public DashboardNavContent(List list, Map map, FocusRequester playbackHandler, FocusRequester playbackHandler2, TrendingContent trendingContent, Function1 function1, CoroutineScope coroutineScope2, LazyState lazyState) {
        super(4);
        this.lambdaKind = 1;
        this.contextOrItems = list;
        this.stateOrMap = map;
        this.stateOne = playbackHandler;
        this.stateTwo = playbackHandler2;
        this.stateThree = trendingContent;
        this.stateFour = function1;
        this.stateFive = coroutineScope2;
        this.viewModelOrPager = lazyState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean changed;
        Object rememberedValue;
        Function1 kVar;
        Modifier sVar;
        switch (this.lambdaKind) {
            case 0:
                AnimatedScope animatedScope = (AnimatedScope) obj;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int iIntValue = ((Number) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1686483540, iIntValue, -1, "com.torbevio.cbplayer.navigation.CBPlayerNavGraph.<anonymous>.<anonymous> (CBPlayerNavGraph.kt:586)");
                }
                // This group and the one opened just below are closed by the two
                // endReplaceableGroup calls after the ViewModel is fetched, keeping starts and
                // ends balanced.
                composer.startReplaceableGroup(1890788296);
                StoreOwner currentRootView2 = RootViewProvider.currentRootView(composer);
                if (currentRootView2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelFactory viewModelFactory = VideoComposables.getViewModelFactory(currentRootView2, composer);
                composer.startReplaceableGroup(1729797275);
                CreationExtras creationExtras = currentRootView2 instanceof HasDefaultExtras ? ((HasDefaultExtras) currentRootView2).getDefaultViewModelCreationExtras() : CreationExtrasDefaults.INSTANCE;
                BaseViewModel viewModel = SerialDescriptors.getViewModel(DashboardViewModel.class, currentRootView2, viewModelFactory, creationExtras, composer);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                DashboardViewModel dashboardViewModel = (DashboardViewModel) viewModel;
                State stateCollectAsState = AppConfig.collectAsState(dashboardViewModel.getUiState(), composer);
                // LaunchedEffect restarts its DashboardEffect whenever backgroundUrl differs
                // between compositions, cancelling the previous run.
                EffectsKt.LaunchedEffect(((DashboardUiState) stateCollectAsState.getValue()).backgroundUrl, new DashboardEffect((Context) this.contextOrItems, dashboardViewModel, stateCollectAsState, (MutableState) this.stateOrMap, (Continuation) null, 0), composer, 64);
                NavHostController navController = (NavHostController) this.viewModelOrPager;
                // Each NavigationAction and NavigationAction2 wraps the same controller and
                // differs only by its integer; the screen takes these callbacks positionally, so
                // their order matters.
                AppConfig.dashboardScreen(new NavigationAction2(navController, 28), new MultiLambda(navController, 3, (MutableState) this.stateOne, (MutableState) this.stateTwo), new DashboardLambda(navController, (MutableState) this.stateOne, (MutableState) this.stateTwo, (MutableState) this.stateThree, (MutableState) this.stateFour, (MutableState) this.stateFive, 1), new NavigationAction2(navController, 29), new NavigationAction(navController, 0), new NavigationAction(navController, 1), new NavigationAction(navController, 2), new NavigationAction(navController, 3), new NavigationAction2(navController, 26), new NavigationAction2(navController, 27), null, dashboardViewModel, composer, 0, 64);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int iIntValue3 = ((Number) obj4).intValue();
                LazyState lazyState = (LazyState) this.viewModelOrPager;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.stateFive;
                FocusRequester playbackHandler = (FocusRequester) this.stateTwo;
                int iO = iIntValue3;
                // Bits 1 to 3 (mask 14) describe the scope argument; if the caller left them 0
                // they become 4 when the composer reports a change, else 2.
                if ((iIntValue3 & 14) == 0) {
                    iO = (composer2.changed(lazyItemScope) ? 4 : 2) | iIntValue3;
                }
                // Bits 4 to 6 (mask 112) do the same for the index: 32 if changed, else 16. With
                // incoming flags 0 and nothing changed, iO is 2 | 16 = 18.
                if ((iIntValue3 & 112) == 0) {
                    iO |= composer2.changed(iIntValue2) ? 32 : 16;
                }
                // Skips only when iO & 731 equals 146, meaning bits 2, 16 and the caller's bit 128
                // are set with no other masked bit, and the composer allows skipping; 18 alone
                // fails, since 18 & 731 is 18.
                if ((iO & 731) == 146 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1091073711, iO, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
                    }
                    XtreamEpisode xtreamEpisode = (XtreamEpisode) ((List) this.contextOrItems).get(iIntValue2);
                    composer2.startReplaceableGroup(-1235274229);
                    // Only the first row gets the focus requester, FocusKeyHandler variant 4 and
                    // KeyEventHandler variant 1; other rows get 5 and 2.
                    boolean z = iIntValue2 == 0;
                    WatchProgress watchProgress = (WatchProgress) ((Map) this.stateOrMap).get(xtreamEpisode.getId());
                    XtreamEpisodeInfo info2 = xtreamEpisode.getInfo();
                    Integer numParseInteger = null;
                    String strO = info2 != null ? info2.getDurationText() : null;
                    // Duration falls back to 0 when the episode has no info, no duration text, or
                    // text for which parseInteger returns null; null info gives 0.
                    int iIntValue4 = (strO == null || (numParseInteger = LongParser.parseInteger(strO)) == null) ? 0 : numParseInteger.intValue();
                    Long lValueOf = watchProgress != null ? Long.valueOf(watchProgress.position) : null;
                    Long lValueOf2 = watchProgress != null ? watchProgress.total : null;
                    ItemAction itemAction = new ItemAction((TrendingContent) this.stateThree, 5, xtreamEpisode, (Function1) this.stateFour);
                    EmptyCombiner baseModifier = EmptyCombiner.INSTANCE;
                    if (z) {
                        composer2.startReplaceableGroup(-1234201537);
                        Modifier focused = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(baseModifier, (FocusRequester) this.stateOne);
                        composer2.startReplaceableGroup(-178354965);
                        // Rebuilds the key handler if the scope or the playback requester changed.
                        // Scope bits 2 give 2 ^ 6 = 4, not above 4, and 2 & 6 is not 4, so only
                        // the requester counts; bits 4 force true; bits 0 give 6, so
                        // composer.changed decides.
                        changed = ((((iO & 14) ^ 6) > 4 && composer2.changed(lazyItemScope)) || (iO & 6) == 4) | composer2.changed(playbackHandler);
                        rememberedValue = composer2.rememberedValue();
                        if (!changed && rememberedValue != Composer.Companion.getEmpty()) {
                            kVar = (Function1) rememberedValue;
                        } else {
                            rememberedValue = new FocusKeyHandler(lazyItemScope, playbackHandler, 4);
                            composer2.updateRememberedValue(rememberedValue);
                            kVar = (Function1) rememberedValue;
                        }
                        composer2.endReplaceableGroup();
                        // Chain order is focusRequester, then onKeyEvent, then onFocusChanged with
                        // a KeyEventHandler carrying the scope, LazyState and row index.
                        sVar = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(focused, kVar), new KeyEventHandler(coroutineScope2, lazyState, iIntValue2, 1));
                        composer2.endReplaceableGroup();
                    } else {
                        composer2.startReplaceableGroup(-1233034108);
                        composer2.startReplaceableGroup(-178319910);
                        changed = ((((iO & 14) ^ 6) > 4 && composer2.changed(lazyItemScope)) || (iO & 6) == 4) | composer2.changed(playbackHandler);
                        rememberedValue = composer2.rememberedValue();
                        if (!changed && rememberedValue != Composer.Companion.getEmpty()) {
                            kVar = (Function1) rememberedValue;
                        } else {
                            rememberedValue = new FocusKeyHandler(lazyItemScope, playbackHandler, 5);
                            composer2.updateRememberedValue(rememberedValue);
                            kVar = (Function1) rememberedValue;
                        }
                        composer2.endReplaceableGroup();
                        sVar = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(baseModifier, kVar), new KeyEventHandler(coroutineScope2, lazyState, iIntValue2, 2));
                        composer2.endReplaceableGroup();
                    }
                    ChipScreen.episodeCard(xtreamEpisode, lValueOf, lValueOf2, iIntValue4, itemAction, sVar, composer2, 0);
                    composer2.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
