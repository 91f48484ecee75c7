/*
 * Builds the composable content for one of two destinations, picked by variant. It remembers the
 * navigator's current entry, gets a dashboard view model and a movies or series view model from
 * that entry's store, and launches a one-time dashboard effect. It then collects the screen's UI
 * state and, through a launched effect, copies its selected category id into the shared
 * selectedCategory. The screen receives that shared value, two navigation actions and a content
 * lambda holding the four shared states and the context. Replaceable groups must open and close in
 * the exact order shown, or remembered slots are misread.
 */
package app.core;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel;
import com.torbevio.cbplayer.feature.movies.MoviesViewModel;
import com.torbevio.cbplayer.feature.series.SeriesViewModel;
import kotlin.Unit;

/**
 * Content for two navigation destinations. Variant 0 builds the movies screen and any other value
 * builds the series screen. Both use the same four shared states and the same selected category.
 */
public final class NavGraphContentBuilder extends LambdaBase implements FourArgFunction {

    /**
     * 0 renders movies and any other value renders series; the series branch always passes 1 to
     * StateValueSyncer and ContentLambda, whatever this value is.
     */
    public final int variant;

    /**
     * Serves as the remember key for the current entry and is handed to the dashboard effect and
     * to every navigation action.
     */
    public final ReleaseAction navigator;

    /**
     * The syncer's target in both branches, so movies and series share one selected category;
     * after switching screens the previous screen's value stays until the new syncer effect runs.
     */
    public final MutableState selectedCategory;

    /**
     * None of the four shared states is read here; both branches forward them to ContentLambda in
     * the same order.
     */
    public final MutableState firstSharedState;

    public final MutableState secondSharedState;

    public final MutableState thirdSharedState;

    public final MutableState fourthSharedState;

    /**
     * Only forwarded to ContentLambda.
     */
    public final Context context;

    /**
     * The last argument is the variant; the five states are assigned in order, the first becoming
     * selectedCategory.
     */
    public NavGraphContentBuilder(ReleaseAction releaseAction, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Context context, int i2) {
        // Declares an arity of four, matching invoke's scope, entry, composer and changed-flags
        // arguments.
        super(4);
        this.variant = i2;
        this.navigator = releaseAction;
        this.selectedCategory = mutableState;
        this.firstSharedState = mutableState2;
        this.secondSharedState = mutableState3;
        this.thirdSharedState = mutableState4;
        this.fourthSharedState = mutableState5;
        this.context = context;
    }

    /**
     * The view models are scoped to the entry remembered from the navigator, and the result is
     * always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Group keys and the order of remember calls must stay identical across recompositions.
        // Moving calls between groups breaks stored state.
        switch (this.variant) {
            case 0: {
                AnimatedScope animatedVisibilityScope = (AnimatedScope) obj;
                ObserverHost observerHost = (ObserverHost) obj2;
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                // Tracing starts only if a trace is already running, and the matching end check
                // sits just before the return.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(54389080, changedFlags, -1, "com.torbevio.cbplayer.navigation.CBPlayerNavGraph.<anonymous>.<anonymous> (CBPlayerNavGraph.kt:779)");
                }
                // The group key differs from the series branch, so each destination keeps its own
                // remembered entry.
                composer.startReplaceableGroup(-321976394);
                ReleaseAction releaseAction = this.navigator;
                boolean navigatorChanged = composer.changed(releaseAction);
                Object rememberedEntry = composer.rememberedValue();
                // The current entry is recomputed only when the navigator changes.
                if (navigatorChanged || rememberedEntry == Composer.Companion.getEmpty()) {
                    rememberedEntry = releaseAction.currentEntry();
                    composer.updateRememberedValue(rememberedEntry);
                }
                ObserverHost observerHost2 = (ObserverHost) rememberedEntry;
                composer.endReplaceableGroup();
                // Two nested groups wrap each view model lookup and close in reverse order right
                // after it.
                composer.startReplaceableGroup(1890788296);
                StoreOwner storeOwner = VideoComposables.currentStoreOwner(observerHost2, composer);
                composer.startReplaceableGroup(1729797275);
                // A null remembered entry falls back to empty creation extras.
                ViewModelExtras defaultViewModelCreationExtras = observerHost2 != null ? observerHost2.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
                ViewModelBase dashboardInstance = SerialDescriptors.viewModel(DashboardViewModel.class, observerHost2, storeOwner, defaultViewModelCreationExtras, composer);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                DashboardViewModel dashboardViewModel = (DashboardViewModel) dashboardInstance;
                // Variant 0 marks this dashboard effect as the movies one.
                DashboardEffect dashboardEffect = new DashboardEffect(dashboardViewModel, releaseAction, null, 0);
                Unit unit = UnitValue.INSTANCE;
                // Keyed on Unit, so the dashboard effect starts once when this content enters
                // composition and is not restarted on recomposition.
                EffectsKt.LaunchedEffect(unit, dashboardEffect, composer, 70);
                composer.startReplaceableGroup(1890788296);
                StoreOwner storeOwner2 = VideoComposables.currentStoreOwner(observerHost2, composer);
                composer.startReplaceableGroup(1729797275);
                // Gets the movies view model from the same entry's store, wrapped in the same two
                // group keys as the dashboard lookup.
                ViewModelBase moviesInstance = SerialDescriptors.viewModel(MoviesViewModel.class, observerHost2, storeOwner2, observerHost2.getDefaultViewModelCreationExtras(), composer);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                MoviesViewModel moviesViewModel = (MoviesViewModel) moviesInstance;
                // Reading the collected value below subscribes this content, so each new UI state
                // recomposes it and refreshes the selected category id.
                State stateCollectAsState = AppConfig.collectAsState(moviesViewModel.getUiState(), composer);
                String selectedCategoryId = ((MoviesUiState) stateCollectAsState.getValue()).selectedCategoryId;
                // Groups the syncer's remember so its slot stays at a fixed position.
                composer.startReplaceableGroup(-321954856);
                // The syncer is recreated whenever the collected state object changes.
                boolean stateChanged = composer.changed(stateCollectAsState);
                Object rememberedSyncer = composer.rememberedValue();
                MutableState mutableState = this.selectedCategory;
                if (stateChanged || rememberedSyncer == Composer.Companion.getEmpty()) {
                    // Variant 0 of the syncer, given the collected state and the shared
                    // selectedCategory it writes.
                    rememberedSyncer = new StateValueSyncer(stateCollectAsState, mutableState, null, 0);
                    composer.updateRememberedValue(rememberedSyncer);
                }
                TwoArgFunction syncer = (TwoArgFunction) rememberedSyncer;
                composer.endReplaceableGroup();
                // Restarts whenever the selected category id changes, copying the value into
                // selectedCategory.
                EffectsKt.LaunchedEffect(selectedCategoryId, syncer, composer, 64);
                // Reads the shared state, which can lag the view model until the effect above has
                // run.
                String str = (String) mutableState.getValue();
                // Same navigator as above, shared by the content lambda and both navigation
                // actions.
                ReleaseAction releaseAction3 = this.navigator;
                // Variant 1 is passed first to the screen and variant 2 last.
                NavigationAction2 backAction = new NavigationAction2(releaseAction3, 1);
                // The navigation actions are told apart only by their numeric variant: 1 and 2
                // here, 3 and 4 for series.
                CoroutineDelay.MoviesScreen(backAction, new ContentLambda(moviesViewModel, releaseAction3, stateCollectAsState, this.firstSharedState, this.secondSharedState, this.thirdSharedState, this.fourthSharedState, this.context, 0), new NavigationAction2(releaseAction3, 2), str, moviesViewModel, composer, 32768);
                // Closes the trace opened at the start of this branch, only if one is running.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Returns the same Unit instance used as the dashboard effect's key.
                return unit;
            }
            // Every variant other than 0 lands here.
            default: {
                AnimatedScope animatedVisibilityScope2 = (AnimatedScope) obj;
                ObserverHost observerHost3 = (ObserverHost) obj2;
                Composer composer2 = (Composer) obj3;
                int changedFlags2 = ((Number) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-353634535, changedFlags2, -1, "com.torbevio.cbplayer.navigation.CBPlayerNavGraph.<anonymous>.<anonymous> (CBPlayerNavGraph.kt:866)");
                }
                // A key distinct from the movies branch, mirroring its remember of the current
                // entry.
                composer2.startReplaceableGroup(-321824554);
                ReleaseAction releaseAction4 = this.navigator;
                boolean navigatorChanged2 = composer2.changed(releaseAction4);
                Object rememberedEntry2 = composer2.rememberedValue();
                if (navigatorChanged2 || rememberedEntry2 == Composer.Companion.getEmpty()) {
                    rememberedEntry2 = releaseAction4.currentEntry();
                    composer2.updateRememberedValue(rememberedEntry2);
                }
                ObserverHost observerHost4 = (ObserverHost) rememberedEntry2;
                composer2.endReplaceableGroup();
                composer2.startReplaceableGroup(1890788296);
                StoreOwner storeOwner3 = VideoComposables.currentStoreOwner(observerHost4, composer2);
                composer2.startReplaceableGroup(1729797275);
                // As in the movies branch, a null entry gives empty extras.
                ViewModelExtras defaultViewModelCreationExtras2 = observerHost4 != null ? observerHost4.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
                ViewModelBase dashboardInstance2 = SerialDescriptors.viewModel(DashboardViewModel.class, observerHost4, storeOwner3, defaultViewModelCreationExtras2, composer2);
                composer2.endReplaceableGroup();
                composer2.endReplaceableGroup();
                DashboardViewModel dashboardViewModel2 = (DashboardViewModel) dashboardInstance2;
                // Uses DashboardEffect variant 1, distinct from the variant 0 used for movies.
                DashboardEffect dashboardEffect2 = new DashboardEffect(dashboardViewModel2, releaseAction4, null, 1);
                Unit unit2 = UnitValue.INSTANCE;
                // Keyed on Unit, so the series dashboard effect starts once when this content
                // enters composition.
                EffectsKt.LaunchedEffect(unit2, dashboardEffect2, composer2, 70);
                composer2.startReplaceableGroup(1890788296);
                StoreOwner storeOwner4 = VideoComposables.currentStoreOwner(observerHost4, composer2);
                composer2.startReplaceableGroup(1729797275);
                // Gets the series view model from the remembered entry's store.
                ViewModelBase seriesInstance = SerialDescriptors.viewModel(SeriesViewModel.class, observerHost4, storeOwner4, observerHost4.getDefaultViewModelCreationExtras(), composer2);
                composer2.endReplaceableGroup();
                composer2.endReplaceableGroup();
                SeriesViewModel seriesViewModel = (SeriesViewModel) seriesInstance;
                // Collected the same way as the movies state, so each new series UI state
                // recomposes this content.
                State stateCollectAsState2 = AppConfig.collectAsState(seriesViewModel.getUiState(), composer2);
                String selectedCategoryId2 = ((SeriesUiState) stateCollectAsState2.getValue()).selectedCategoryId;
                // Group key for the series syncer, kept separate from the movies one.
                composer2.startReplaceableGroup(-321803016);
                boolean stateChanged2 = composer2.changed(stateCollectAsState2);
                Object rememberedSyncer2 = composer2.rememberedValue();
                MutableState mutableState2 = this.selectedCategory;
                if (stateChanged2 || rememberedSyncer2 == Composer.Companion.getEmpty()) {
                    // Variant 1 of the syncer, writing the series category id into the same shared
                    // selectedCategory.
                    rememberedSyncer2 = new StateValueSyncer(stateCollectAsState2, mutableState2, null, 1);
                    composer2.updateRememberedValue(rememberedSyncer2);
                }
                TwoArgFunction syncer2 = (TwoArgFunction) rememberedSyncer2;
                composer2.endReplaceableGroup();
                // Restarts whenever the series category id changes.
                EffectsKt.LaunchedEffect(selectedCategoryId2, syncer2, composer2, 64);
                // Like the movies branch, this read can still hold the last value written by
                // either screen.
                String str2 = (String) mutableState2.getValue();
                ReleaseAction releaseAction6 = this.navigator;
                // Variant 3 is passed first to the series screen and variant 4 last.
                NavigationAction2 backAction2 = new NavigationAction2(releaseAction6, 3);
                // Same flow as the movies case, using the series view model and navigation actions
                // 3 and 4.
                CoroutineDelay.SeriesScreen(backAction2, new ContentLambda(seriesViewModel, releaseAction6, stateCollectAsState2, this.firstSharedState, this.secondSharedState, this.thirdSharedState, this.fourthSharedState, this.context, 1), new NavigationAction2(releaseAction6, 4), str2, null, composer2, 0);
                // Ends the trace started for the series branch, only if one is running.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Returns Unit, as the movies branch does.
                return unit2;
            }
        }
    }
}
