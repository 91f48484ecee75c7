/*
 * Renders one of three settings sections, or an image content slot, as a Compose content lambda
 * that takes a scope, a composer and the changed-bits integer. The branch is fixed by branchIndex
 * at construction, and the six captured objects are cast to whatever that branch needs when it
 * runs. Each settings branch rereads the SettingsUiState from the captured State for every row. It
 * builds switch and clickable rows through SettingsScreenKt and gives each row an action object
 * that holds the SettingsViewModel and the shared MutableState holders. Vector icons are built on
 * first use and kept in static fields. The default branch publishes the layout constraints to an
 * image state and then calls a captured content lambda.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.cbplayer.wrplay.R;
import com.torbevio.cbplayer.feature.settings.SettingsViewModel;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.Brush;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Composable content lambda shared by several settings sections; {@link #branchIndex} selects which one is rendered.
 */
public final class SettingsSectionLambda extends LambdaBase implements ComposableFunction {
    /**
     * Selects what invoke renders. 0 is the player section, 1 the kids section, 2 the parental
     * section, and any other value the image content slot. The six captured fields change meaning
     * with the branch.
     */
    public final int branchIndex;

    /**
     * In branches 0 to 2 this is the settings UI State read on every render. In the default branch
     * it is cast to AsyncState and then to AsyncImageHolder.
     */
    public final Object uiState;
    /**
     * In branches 0 to 2 this is the SettingsViewModel passed to toggle and picker actions. In the
     * default branch it is the content lambda invoked with composer and 0.
     */
    public final Object viewModel;
    /**
     * In branches 0 to 2 these four are MutableState holders shared with the click actions. In the
     * default branch they are the painter, the description string, the alignment and the scaling
     * passed into AsyncImageContent.
     */
    public final Object stateA;
    /**
     * Second holder: in branch 0 it is the second state of the audio language picker, in branch 1
     * the second state of the exit-PIN toggle, in branch 2 the second state of the parental PIN
     * toggle, and in the default branch the description String passed to AsyncImageContent.
     */
    public final Object stateB;
    /**
     * Third holder: in branch 0 it goes to the subtitle language picker, in branch 1 to all three
     * kids category pickers, in branch 2 to the change-PIN handler together with stateA, and in
     * the default branch it is cast to ImageAlignment.
     */
    public final Object stateC;
    /**
     * Fourth holder: in branch 0 it goes to the subtitle language picker, in branch 1 to the kids
     * change-PIN handler together with stateA, in branch 2 to all three parental category pickers,
     * and in the default branch it is cast to ImageScaling.
     */
    public final Object stateD;

    /**
     * The parameters follow the field order, except that branchIndex comes last. Nothing is
     * checked or cast here. If the captured objects do not match the chosen branch, the error
     * appears only as a ClassCastException the first time that branch renders.
     */
    public SettingsSectionLambda(Object uiStateArg, Object viewModelArg, Object stateAArg, Object stateBArg, Object stateCArg, Object stateDArg, int branchIndexArg) {
        // The arity is 3 because invoke always takes scope, composer and the changed-bits integer.
        super(3);
        // branchIndex is final, so an instance can never switch sections. A caller that needs
        // another section must build another instance.
        this.branchIndex = branchIndexArg;

        this.uiState = uiStateArg;
        this.viewModel = viewModelArg;
        this.stateA = stateAArg;
        this.stateB = stateBArg;
        this.stateC = stateCArg;
        this.stateD = stateDArg;
    }

    /**
     * Renders the parental section: the enable switch, the auto-block and hide switches, the
     * change-PIN row, and one category picker for each content type the UI state reports. The
     * picker rows are enabled only while parentalEnabled is true.
     */
    private final Object renderParentalSettings(Object scopeObj, Object composerObj, Object changedObj) {
        // Every capture this method needs up front is cast before the skip check, so a wrong type
        // fails even on a render that would have been skipped. stateB and stateC are cast later,
        // only where they are used.
        ComposeScope scope = (ComposeScope) scopeObj;
        Composer composer = (Composer) composerObj;
        // The changed bits arrive boxed as a Number and are unboxed once. The same int is reused
        // for the skip test and for the trace call.
        int intValue = ((Number) changedObj).intValue();
        MutableState stateA = (MutableState) this.stateA;
        MutableState stateD = (MutableState) this.stateD;
        SettingsViewModel viewModel = (SettingsViewModel) this.viewModel;
        State uiState = (State) this.uiState;
                                // This is the Compose changed-bits check. When the bits say no
                                // parameter changed and the composer allows skipping, the whole
                                // group is skipped and nothing below runs. Any new read of
                                // external state must come through the UI State so a change still
                                // triggers recomposition.
                                if ((intValue & 81) == 16 && composer.getSkipping()) {
                                    // On this path none of the rows, remembered handlers or trace
                                    // calls run. The rows emitted by the last full render stay on
                                    // screen.
                                    composer.skipToGroupEnd();
                                } else {
                                    // Trace start and end must stay paired, and both sit inside
                                    // the non-skipped branch.
                                    if (ComposerKt.isTraceInProgress()) {
                                        // Each branch has its own trace key, so trace output can
                                        // tell the parental, player, kids and image branches
                                        // apart. The raw changed bits are passed through as they
                                        // are.
                                        ComposerKt.traceEventStart(1417598082, intValue, -1, "com.torbevio.cbplayer.feature.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:966)");
                                    }
                                    // PinToggleAction with mode 1 serves the parental PIN. Branch
                                    // 1 uses mode 0 for the kids exit PIN with the same kind of
                                    // state holders.
                                    SettingsScreenKt.settingsSwitchItem(CoroutineDelay.parentalIcon(), StringResources.stringOf(composer, R.string.settings_parental_enable), StringResources.stringOf(composer, R.string.settings_parental_enable_subtitle), ((SettingsUiState) uiState.getValue()).parentalEnabled, false, new PinToggleAction(1, stateA, (MutableState) this.stateB, uiState, viewModel), composer, 0);
                                    // The divider colour is read once for the whole section and
                                    // faded to 0.1 alpha at every divider. Every spacer call in
                                    // this class passes the same arguments, so a change to the
                                    // divider look has to be made at each call.
                                    long dividerColor = ColorPalette.dividerColor;
                                    CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                    // The cache is a static field on VideoComposables rather than
                                    // on this class. Any other code that reads or writes
                                    // VideoComposables.blockIcon shares the same instance.
                                    ImageVector icon = VideoComposables.blockIcon;
                                    // The icon is built only on the first render in the process
                                    // and is stored in a static field. Later renders reuse that
                                    // instance, so edits to the path below take effect only when
                                    // the cache is empty.
                                    if (icon == null) {
                                        // Apart from the name, every icon built in this class
                                        // passes the same constructor arguments. The only other
                                        // difference is the boolean, which is true only for the
                                        // OpenInNew icon.
                                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Block", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                        int blendMode = ColorUnits.defaultBlendMode;
                                        // The tint is captured when the icon is built. A later
                                        // change to ColorPalette.iconTint does not reach an icon
                                        // that is already cached in its static field.
                                        Brush brush = SolidBrush.of(ColorPalette.iconTint);
                                        // The other builders in this class create a PathBuilder3
                                        // and then call moveTo. This one gets a path already
                                        // started at (12, 2) from a helper.
                                        PathBuilder3 path = ComposeHelpers2.newPath(12.0f, 2.0f);
                                        path.cubicTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                                        path.conicTo(4.48f, 10.0f, 10.0f, 10.0f);
                                        path.conicTo(10.0f, -4.48f, 10.0f, -10.0f);
                                        path.relQuadTo(17.52f, 2.0f, 12.0f, 2.0f);
                                        path.close();
                                        // Each close ends a subpath and the next moveTo starts a
                                        // new one. The block icon has three subpaths, all added
                                        // below as one path with one brush.
                                        path.moveTo(4.0f, 12.0f);
                                        path.relCubicTo(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f);
                                        path.relCubicTo(1.85f, 0.0f, 3.55f, 0.63f, 4.9f, 1.69f);
                                        path.lineTo(5.69f, 16.9f);
                                        path.cubicTo(4.63f, 15.55f, 4.0f, 13.85f, 4.0f, 12.0f);
                                        path.close();
                                        path.moveTo(12.0f, 20.0f);
                                        path.relCubicTo(-1.85f, 0.0f, -3.55f, -0.63f, -4.9f, -1.69f);
                                        path.lineTo(18.31f, 7.1f);
                                        path.cubicTo(19.37f, 8.45f, 20.0f, 10.15f, 20.0f, 12.0f);
                                        path.relCubicTo(0.0f, 4.42f, -3.58f, 8.0f, -8.0f, 8.0f);
                                        path.close();
                                        // The segments must be added before build(). A path added
                                        // after build() would not appear in the cached icon.
                                        ImageVectorBuilder.addPath(builder, path.segments, brush);
                                        // build() runs once per cache fill. Because the static
                                        // field is assigned only after build() returns, an
                                        // exception while building leaves the cache null, and the
                                        // next render tries again.
                                        icon = builder.build();
                                        VideoComposables.blockIcon = icon;
                                    }
                                    // Each switch reads its checked value from the current UI
                                    // state value, so it shows the latest state on every
                                    // recomposition. The action gets only the view model and code
                                    // 12, which is the auto-block toggle.
                                    SettingsScreenKt.settingsSwitchItem(icon, StringResources.stringOf(composer, R.string.settings_parental_autoblock), StringResources.stringOf(composer, R.string.settings_parental_autoblock_subtitle), ((SettingsUiState) uiState.getValue()).autoBlockEnabled, false, new SettingToggleAction(viewModel, 12), composer, 0);
                                    CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                    // Code 13 toggles hiding of locked content. Its icon comes
                                    // from a helper method, not from a cache kept in this method.
                                    SettingsScreenKt.settingsSwitchItem(StringResources.hideIcon(), StringResources.stringOf(composer, R.string.settings_parental_hide), StringResources.stringOf(composer, R.string.settings_parental_hide_subtitle), ((SettingsUiState) uiState.getValue()).hideLockedContent, false, new SettingToggleAction(viewModel, 13), composer, 0);
                                    CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                    // The key icon and both change-PIN strings are resolved before
                                    // the replaceable group opens, so they sit outside the group
                                    // that holds the remembered handler.
                                    ImageVector keyIcon = BoundsUtils.keyIcon();
                                    String stringOf = StringResources.stringOf(composer, R.string.settings_parental_change_pin);
                                    String stringOf2 = StringResources.stringOf(composer, R.string.settings_parental_pin_masked);
                                    // Each startReplaceableGroup here must be matched by exactly
                                    // one endReplaceableGroup on every path. The integer keys must
                                    // stay distinct from their siblings so that conditional rows
                                    // keep their remembered slots apart.
                                    composer.startReplaceableGroup(1668291219);
                                    // stateC is cast only here because this change-PIN handler is
                                    // its one use in the parental section.
                                    MutableState stateC = (MutableState) this.stateC;
                                    // rememberedValue returns whatever an earlier composition
                                    // stored in this slot. On the first composition it returns
                                    // Composer.Companion.getEmpty().
                                    Object cached = composer.rememberedValue();
                                    // The click handler is created once and then remembered with
                                    // no changed() key. If different stateA or stateC instances
                                    // arrive later, the handler keeps the first ones.
                                    if (cached == Composer.Companion.getEmpty()) {
                                        // Code 8 identifies the parental change-PIN handler, built
                                        // from stateA and stateC. The kids section uses code 7
                                        // with stateA and stateD.
                                        cached = new StateUpdateAction(stateA, stateC, 8);
                                        // Once the handler is stored, every later composition
                                        // takes the cached path, so one handler is allocated per
                                        // slot for the life of this composition.
                                        composer.updateRememberedValue(cached);
                                    }
                                    // The remembered slot holds only what the branch above stored,
                                    // which is why the plain cast to Function0 is valid here.
                                    Function0 onClick6 = (Function0) cached;
                                    composer.endReplaceableGroup();
                                    // Unlike the switch rows, this call passes non-zero changed
                                    // and default bit masks to settingsClickableItem.
                                    SettingsScreenKt.settingsClickableItem(keyIcon, stringOf, stringOf2, 0L, false, onClick6, composer, 196608, 24);
                                    // This group is ended right after the if block, so it is still
                                    // emitted, but empty, when hasLiveTv is false.
                                    composer.startReplaceableGroup(1668297749);
                                    // The live TV row, with its divider, exists only when the UI
                                    // state has live TV. The surrounding group keeps slot
                                    // positions stable while the row appears or disappears.
                                    if (((SettingsUiState) uiState.getValue()).hasLiveTv) {
                                        // In the parental section the divider comes before each
                                        // optional row. This keeps every picker separated from the
                                        // change-PIN row above it.
                                        CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                        // The same list icon helper supplies the mini player
                                        // switch in the player section.
                                        ImageVector liveIcon = ResultUtils.listIcon();
                                        String liveTitle = StringResources.stringOf(composer, R.string.settings_parental_select_tv);
                                        String liveSubtitle;
                                        // An empty category list shows the "none" string.
                                        // Otherwise the count is shown, for example 3 selected
                                        // categories are formatted into
                                        // settings_parental_selected_count with argument 3.
                                        if (((SettingsUiState) uiState.getValue()).parentalLiveCategories.isEmpty()) {
                                            // resolveStringResource receives its own group key,
                                            // while the formatted path opens an explicit group.
                                            // Either way, both sides of this if produce a group of
                                            // their own.
                                            liveSubtitle = ComposeHelpers.resolveStringResource(composer, 1668309101, R.string.common_none, composer);
                                        } else {
                                            composer.startReplaceableGroup(1668310503);
                                            // The count is boxed into a one-element argument array
                                            // for the format string. The category list is read
                                            // again from the UI state value, not from a local
                                            // variable.
                                            liveSubtitle = StringResources.formatString(R.string.settings_parental_selected_count, new Object[]{Integer.valueOf(((SettingsUiState) uiState.getValue()).parentalLiveCategories.size())}, composer);
                                            composer.endReplaceableGroup();
                                        }
                                        // Picker modes 6, 7 and 8 select the live, movie and
                                        // series pickers for the parental section. Modes 3, 4 and
                                        // 5 are used for the kids section, and all of them share
                                        // stateD.
                                        SettingsScreenKt.settingsClickableItem(liveIcon, liveTitle, liveSubtitle, 0L, ((SettingsUiState) uiState.getValue()).parentalEnabled, new CategoryPickerAction(viewModel, stateD, 6), composer, 0, 8);
                                    }
                                    // This closes the live TV group on both paths and matches the
                                    // start call above the if.
                                    composer.endReplaceableGroup();
                                    composer.startReplaceableGroup(1668325465);
                                    // The movie row repeats the live TV pattern with its own group
                                    // key, parentalMovieCategories and picker mode 7.
                                    if (((SettingsUiState) uiState.getValue()).hasMovies) {
                                        CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                        ImageVector moviesIcon = StringResources.moviesIcon();
                                        String moviesTitle = StringResources.stringOf(composer, R.string.settings_parental_select_movies);
                                        String moviesSubtitle;
                                        if (((SettingsUiState) uiState.getValue()).parentalMovieCategories.isEmpty()) {
                                            moviesSubtitle = ComposeHelpers.resolveStringResource(composer, 1668337005, R.string.common_none, composer);
                                        } else {
                                            composer.startReplaceableGroup(1668338406);
                                            moviesSubtitle = StringResources.formatString(R.string.settings_parental_selected_count, new Object[]{Integer.valueOf(((SettingsUiState) uiState.getValue()).parentalMovieCategories.size())}, composer);
                                            composer.endReplaceableGroup();
                                        }
                                        // The movie picker is enabled only while parentalEnabled
                                        // is true, the same rule as the live TV and series
                                        // pickers.
                                        SettingsScreenKt.settingsClickableItem(moviesIcon, moviesTitle, moviesSubtitle, 0L, ((SettingsUiState) uiState.getValue()).parentalEnabled, new CategoryPickerAction(viewModel, stateD, 7), composer, 0, 8);
                                    }
                                    composer.endReplaceableGroup();
                                    // The series row is the last optional row in this section, so
                                    // no divider follows it.
                                    if (((SettingsUiState) uiState.getValue()).hasSeries) {
                                        // As with the other parental optional rows, the divider is
                                        // emitted before the row and inside the condition. It
                                        // therefore disappears together with the row when
                                        // hasSeries is false.
                                        CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                        ImageVector seriesIcon = CoroutineDelay.seriesIcon();
                                        String seriesTitle = StringResources.stringOf(composer, R.string.settings_parental_select_series);
                                        String seriesSubtitle;
                                        if (((SettingsUiState) uiState.getValue()).parentalSeriesCategories.isEmpty()) {
                                            seriesSubtitle = ComposeHelpers.resolveStringResource(composer, 1668365165, R.string.common_none, composer);
                                        } else {
                                            composer.startReplaceableGroup(1668366569);
                                            seriesSubtitle = StringResources.formatString(R.string.settings_parental_selected_count, new Object[]{Integer.valueOf(((SettingsUiState) uiState.getValue()).parentalSeriesCategories.size())}, composer);
                                            composer.endReplaceableGroup();
                                        }
                                        // Mode 8 opens the series picker with the same stateD
                                        // holder as the live TV and movie pickers, so all three
                                        // pickers update one shared state.
                                        SettingsScreenKt.settingsClickableItem(seriesIcon, seriesTitle, seriesSubtitle, 0L, ((SettingsUiState) uiState.getValue()).parentalEnabled, new CategoryPickerAction(viewModel, stateD, 8), composer, 0, 8);
                                    }
                                    // This closes the trace event opened at the start of the
                                    // rendered path. It runs only when tracing is active.
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                }
        // The skip path and the render path both return the same Unit instance.
        return VoidResult.INSTANCE;
    }

    /**
     * invoke dispatches on branchIndex. Cases 0 and 1 render inline, case 2 passes the raw
     * arguments to renderParentalSettings, and every other value renders the image slot. Each path
     * returns the Unit instance, and each branch casts the three arguments itself.
     */
    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
    // All captured fields are copied into locals first. Each branch then casts only the ones it
    // uses.
    int branchIndex = this.branchIndex;
    // unit is returned at the end of every inline branch, whether its group was skipped or
    // rendered.
    Unit unit = VoidResult.INSTANCE;
    Object stateD = this.stateD;
    Object stateC = this.stateC;
    Object stateB = this.stateB;
    Object stateA = this.stateA;
    Object viewModel = this.viewModel;
    Object uiState = this.uiState;

    // Only 0, 1 and 2 select settings sections. Any other index, negative ones included, falls
    // through to the image slot branch.
    switch (branchIndex) {
            case 0: {
                ComposeScope scope = (ComposeScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int intValue = ((Number) changedObj).intValue();
                // Branch 0 casts the view model and the UI State up front. The MutableState
                // holders are cast only inside the remember groups of the two language pickers.
                SettingsViewModel model = (SettingsViewModel) viewModel;
                State state = (State) uiState;
                // The player section skips with the same changed-bits rule as the parental
                // section.
                if ((intValue & 81) == 16 && composer.getSkipping()) {
                                            // For example, changed bits 16 give 16 & 81 = 16, so
                                            // the group is skipped if the composer allows it. Bits
                                            // 17 give 17, so the player rows are always rendered.
                                            composer.skipToGroupEnd();
                                        } else {
                                            if (ComposerKt.isTraceInProgress()) {
                                                // This is the trace key for the player section. It
                                                // differs from the keys used by the kids, parental
                                                // and image branches.
                                                ComposerKt.traceEventStart(958962563, intValue, -1, "com.torbevio.cbplayer.feature.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:1065)");
                                            }
                                            // Each Filled icon in this branch is lazily built once
                                            // and cached in a static field. A null field means the
                                            // icon has not been built yet.
                                            ImageVector nw = CoroutineDelay.skipNextIcon;
                                            // The first render builds the path. From then on the
                                            // static field holds the icon for the rest of the
                                            // process, and later renders take this branch only
                                            // while the field is null.
                                            if (nw == null) {
                                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SkipNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                                int blendMode = ColorUnits.defaultBlendMode;
                                                Brush brush = SolidBrush.of(ColorPalette.iconTint);
                                                PathBuilder3 path = new PathBuilder3(1, (byte) 0);
                                                path.moveTo(6.0f, 18.0f);
                                                path.relLineTo(8.5f, -6.0f);
                                                path.lineTo(6.0f, 6.0f);
                                                path.relHLineTo(12.0f);
                                                path.close();
                                                path.moveTo(16.0f, 6.0f);
                                                path.relHLineTo(12.0f);
                                                path.vLineTo(2.0f);
                                                path.relVLineTo(6.0f);
                                                path.vLineTo(-2.0f);
                                                path.close();
                                                // The segments go into the builder as one filled
                                                // path with the shared tint brush, before build() is
                                                // called.
                                                ImageVectorBuilder.addPath(builder, path.segments, brush);
                                                nw = builder.build();
                                                // The field is assigned only after build() succeeds,
                                                // so a failed build leaves the cache null and the
                                                // next render retries it.
                                                CoroutineDelay.skipNextIcon = nw;
                                            }
                                            // Toggle action codes 4 to 9 map to autoplay,
                                            // subtitles, preload, background play, mini player and
                                            // external player. Kids mode uses 11, auto-block 12
                                            // and hide-locked 13, so the codes must stay unique
                                            // within SettingToggleAction.
                                            SettingsScreenKt.settingsSwitchItem(nw, StringResources.stringOf(composer, R.string.settings_player_autoplay), StringResources.stringOf(composer, R.string.settings_player_autoplay_subtitle), ((SettingsUiState) state.getValue()).autoplayEnabled, false, new SettingToggleAction(model, 4), composer, 0);
                                            // One divider colour is read for the whole player
                                            // section and used, at 0.1 alpha, between every pair
                                            // of rows.
                                            long dividerColor = ColorPalette.dividerColor;
                                            CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                            // The subtitles icon is cached on
                                            // ClassReferenceHelper, while the other player icons
                                            // are cached on other classes. Each cache is a
                                            // separate static field with its own null check.
                                            ImageVector subtitlesIcon = ClassReferenceHelper.subtitlesIcon;
                                            if (subtitlesIcon == null) {
                                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Subtitles", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                                int blendMode = ColorUnits.defaultBlendMode;
                                                Brush brush = SolidBrush.of(ColorPalette.iconTint);
                                                PathBuilder3 path = new PathBuilder3(1, (byte) 0);
                                                // The subtitles icon is drawn as five subpaths, each
                                                // ended by a close.
                                                path.moveTo(20.0f, 4.0f);
                                                path.lineTo(4.0f, 4.0f);
                                                path.relCubicTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                                                path.relHLineTo(12.0f);
                                                path.relCubicTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                                                path.vLineTo(16.0f);
                                                path.relCubicTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                                                path.lineTo(22.0f, 6.0f);
                                                path.relCubicTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                                                path.close();
                                                path.moveTo(4.0f, 12.0f);
                                                path.vLineTo(4.0f);
                                                path.relHLineTo(2.0f);
                                                path.lineTo(4.0f, 14.0f);
                                                path.relHLineTo(-2.0f);
                                                path.close();
                                                path.moveTo(14.0f, 18.0f);
                                                path.lineTo(4.0f, 18.0f);
                                                path.relHLineTo(-2.0f);
                                                path.vLineTo(10.0f);
                                                path.relHLineTo(2.0f);
                                                path.close();
                                                path.moveTo(20.0f, 18.0f);
                                                path.vLineTo(-4.0f);
                                                path.relHLineTo(-2.0f);
                                                path.vLineTo(4.0f);
                                                path.relHLineTo(2.0f);
                                                path.close();
                                                path.moveTo(20.0f, 14.0f);
                                                path.lineTo(10.0f, 14.0f);
                                                path.relHLineTo(-2.0f);
                                                path.vLineTo(10.0f);
                                                path.relHLineTo(2.0f);
                                                path.close();
                                                ImageVectorBuilder.addPath(builder, path.segments, brush);
                                                subtitlesIcon = builder.build();
                                                ClassReferenceHelper.subtitlesIcon = subtitlesIcon;
                                            }
                                            // Code 5 toggles subtitles, and the switch state comes
                                            // from subtitlesEnabled.
                                            SettingsScreenKt.settingsSwitchItem(subtitlesIcon, StringResources.stringOf(composer, R.string.settings_player_subtitles), StringResources.stringOf(composer, R.string.settings_player_subtitles_subtitle), ((SettingsUiState) state.getValue()).subtitlesEnabled, false, new SettingToggleAction(model, 5), composer, 0);
                                            CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                            // The volume icon shares CoroutineDelay as its cache
                                            // owner with the skip, swap and play-circle icons, but
                                            // it has its own field.
                                            ImageVector volumeUpIcon = CoroutineDelay.volumeUpIcon;
                                            if (volumeUpIcon == null) {
                                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.VolumeUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                                int blendMode = ColorUnits.defaultBlendMode;
                                                Brush brush = SolidBrush.of(ColorPalette.iconTint);
                                                PathBuilder3 path = new PathBuilder3(1, (byte) 0);
                                                path.moveTo(3.0f, 9.0f);
                                                path.relHLineTo(6.0f);
                                                path.vLineTo(4.0f);
                                                path.relLineTo(5.0f, 5.0f);
                                                path.lineTo(12.0f, 4.0f);
                                                path.lineTo(7.0f, 9.0f);
                                                path.lineTo(3.0f, 9.0f);
                                                path.close();
                                                path.moveTo(16.5f, 12.0f);
                                                path.relCubicTo(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
                                                path.relHLineTo(8.05f);
                                                path.relCubicTo(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f);
                                                path.close();
                                                path.moveTo(14.0f, 3.23f);
                                                path.relHLineTo(2.06f);
                                                path.relCubicTo(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
                                                path.conicTo(-2.11f, 5.85f, -5.0f, 6.71f);
                                                path.relHLineTo(2.06f);
                                                path.relCubicTo(4.01f, -0.91f, 7.0f, -4.49f, 7.0f, -8.77f);
                                                path.conicTo(-2.99f, -7.86f, -7.0f, -8.77f);
                                                path.close();
                                                ImageVectorBuilder.addPath(builder, path.segments, brush);
                                                volumeUpIcon = builder.build();
                                                CoroutineDelay.volumeUpIcon = volumeUpIcon;
                                            }
                                            // The title and the formatted subtitle are resolved
                                            // before the remember group opens. The subtitle is
                                            // recomputed on every render, while the click handler
                                            // inside the group may be reused.
                                            String audioTitle = StringResources.stringOf(composer, R.string.settings_player_audio_lang);
                                            // The subtitle is formatted from the current
                                            // audioLanguage and is recomputed on each
                                            // recomposition.
                                            String audioSubtitle = SettingsScreenKt.formatPreferredLanguageSubtitle(composer, ((SettingsUiState) state.getValue()).audioLanguage);
                                            // This group key belongs to the audio handler. The
                                            // text language row uses a different key, so each
                                            // LanguagePickerAction keeps its own slot.
                                            composer.startReplaceableGroup(1668439616);
                                            // The handler is rebuilt when the UI State object
                                            // changes or when nothing is remembered yet. Otherwise
                                            // the remembered LanguagePickerAction is reused.
                                            boolean changed = composer.changed(state);
                                            // stateA and stateB are used only by the audio picker.
                                            // The text language picker below takes stateC and
                                            // stateD instead.
                                            MutableState state1 = (MutableState) stateA;
                                            MutableState state2 = (MutableState) stateB;
                                            Object cachedAudio = composer.rememberedValue();
                                            // If the State object passed in differs from the last
                                            // composition, changed is true. The old handler is
                                            // then replaced on that recomposition and reused
                                            // afterwards until the State changes again.
                                            if (changed || cachedAudio == Composer.Companion.getEmpty()) {
                                                // Mode 0 opens the audio language picker with stateA
                                                // and stateB. Mode 1 further down opens the subtitle
                                                // language picker with stateC and stateD.
                                                cachedAudio = new LanguagePickerAction(state, state1, state2, 0);
                                                // Storing the new handler replaces the old one in
                                                // the slot, so the next composition reads this
                                                // handler.
                                                composer.updateRememberedValue(cachedAudio);
                                            }
                                            Function0 onAudioClick = (Function0) cachedAudio;
                                            composer.endReplaceableGroup();
                                            // The audio row is always enabled, and like every
                                            // other clickable row in the player section it passes
                                            // 0 and 24 as its last two integers.
                                            SettingsScreenKt.settingsClickableItem(volumeUpIcon, audioTitle, audioSubtitle, 0L, false, onAudioClick, composer, 0, 24);
                                            CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                            // The closed caption icon is cached on AppConfig and
                                            // used for the text language row.
                                            ImageVector closedCaptionIcon = AppConfig.closedCaptionIcon;
                                            if (closedCaptionIcon == null) {
                                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ClosedCaption", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                                int blendMode = ColorUnits.defaultBlendMode;
                                                Brush brush = SolidBrush.of(ColorPalette.iconTint);
                                                PathBuilder3 path = new PathBuilder3(1, (byte) 0);
                                                path.moveTo(19.0f, 4.0f);
                                                path.lineTo(5.0f, 4.0f);
                                                path.relCubicTo(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                                                path.relHLineTo(12.0f);
                                                path.relCubicTo(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                                                path.vLineTo(14.0f);
                                                path.relCubicTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                                                path.lineTo(21.0f, 6.0f);
                                                path.relCubicTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                                                path.close();
                                                path.moveTo(11.0f, 11.0f);
                                                path.lineTo(9.5f, 11.0f);
                                                path.relHLineTo(-0.5f);
                                                path.vLineTo(-2.0f);
                                                path.relHLineTo(3.0f);
                                                path.vLineTo(2.0f);
                                                path.lineTo(9.5f, 13.0f);
                                                path.lineTo(11.0f, 13.0f);
                                                path.relHLineTo(1.0f);
                                                path.relCubicTo(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                                                path.lineTo(7.0f, 15.0f);
                                                path.relCubicTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                                                path.relHLineTo(-4.0f);
                                                path.relCubicTo(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                                                path.vLineTo(3.0f);
                                                path.relCubicTo(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                                                path.relHLineTo(1.0f);
                                                path.close();
                                                path.moveTo(18.0f, 11.0f);
                                                path.vLineTo(-1.5f);
                                                path.relHLineTo(-0.5f);
                                                path.vLineTo(-2.0f);
                                                path.relHLineTo(3.0f);
                                                path.vLineTo(2.0f);
                                                path.lineTo(16.5f, 13.0f);
                                                path.lineTo(18.0f, 13.0f);
                                                path.relHLineTo(1.0f);
                                                path.relCubicTo(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                                                path.vLineTo(-3.0f);
                                                path.relCubicTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                                                path.relHLineTo(-4.0f);
                                                path.relCubicTo(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                                                path.vLineTo(3.0f);
                                                path.relCubicTo(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                                                path.relHLineTo(1.0f);
                                                path.close();
                                                ImageVectorBuilder.addPath(builder, path.segments, brush);
                                                closedCaptionIcon = builder.build();
                                                AppConfig.closedCaptionIcon = closedCaptionIcon;
                                            }
                                            String textTitle = StringResources.stringOf(composer, R.string.settings_player_text_lang);
                                            // The text language subtitle is formatted by the same
                                            // helper as the audio subtitle, but from
                                            // subtitleLanguage.
                                            String textSubtitle = SettingsScreenKt.formatPreferredLanguageSubtitle(composer, ((SettingsUiState) state.getValue()).subtitleLanguage);
                                            // The separate group key keeps this remembered handler
                                            // apart from the audio handler in the slot table.
                                            composer.startReplaceableGroup(1668459709);
                                            // changed1 compares the same State object as above,
                                            // but it is stored in this group's own slot, so each
                                            // handler is invalidated independently.
                                            boolean changed1 = composer.changed(state);
                                            MutableState state3 = (MutableState) stateC;
                                            MutableState state4 = (MutableState) stateD;
                                            Object cachedText = composer.rememberedValue();
                                            // The same remember rule as the audio row applies. A
                                            // change of state forces a new handler.
                                            if (changed1 || cachedText == Composer.Companion.getEmpty()) {
                                                cachedText = new LanguagePickerAction(state, state3, state4, 1);
                                                composer.updateRememberedValue(cachedText);
                                            }
                                            Function0 onTextClick = (Function0) cachedText;
                                            composer.endReplaceableGroup();
                                            // Like the audio row, this row is always enabled, and
                                            // it gets the remembered handler rather than a new
                                            // instance on each render.
                                            SettingsScreenKt.settingsClickableItem(closedCaptionIcon, textTitle, textSubtitle, 0L, false, onTextClick, composer, 0, 24);
                                            CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                            // The SwapHoriz icon marks the preload switch that
                                            // follows.
                                            ImageVector swapHorizIcon = CoroutineDelay.swapHorizIcon;
                                            if (swapHorizIcon == null) {
                                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SwapHoriz", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                                int blendMode = ColorUnits.defaultBlendMode;
                                                Brush brush = SolidBrush.of(ColorPalette.iconTint);
                                                PathBuilder3 path = new PathBuilder3(1, (byte) 0);
                                                path.moveTo(6.99f, 11.0f);
                                                path.lineTo(3.0f, 15.0f);
                                                path.relLineTo(3.99f, 4.0f);
                                                path.relHLineTo(-3.0f);
                                                path.hLineTo(14.0f);
                                                path.relHLineTo(-2.0f);
                                                path.hLineTo(6.99f);
                                                path.relHLineTo(-3.0f);
                                                path.close();
                                                path.moveTo(21.0f, 9.0f);
                                                path.relLineTo(-3.99f, -4.0f);
                                                path.relHLineTo(3.0f);
                                                path.hLineTo(10.0f);
                                                path.relHLineTo(2.0f);
                                                path.vLineTo(7.01f);
                                                path.relHLineTo(3.0f);
                                                path.lineTo(21.0f, 9.0f);
                                                path.close();
                                                ImageVectorBuilder.addPath(builder, path.segments, brush);
                                                swapHorizIcon = builder.build();
                                                CoroutineDelay.swapHorizIcon = swapHorizIcon;
                                            }
                                            // The subtitle switches between the on and off strings
                                            // to follow preloadEnabled, and the same field drives
                                            // the switch value.
                                            SettingsScreenKt.settingsSwitchItem(swapHorizIcon, StringResources.stringOf(composer, R.string.settings_player_preload), ((SettingsUiState) state.getValue()).preloadEnabled ? ComposeHelpers.resolveStringResource(composer, 1668478140, R.string.settings_player_preload_on, composer) : ComposeHelpers.resolveStringResource(composer, 1668481629, R.string.settings_player_preload_off, composer), ((SettingsUiState) state.getValue()).preloadEnabled, false, new SettingToggleAction(model, 6), composer, 0);
                                            // Divider between the preload switch and the
                                            // background play switch.
                                            CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                            // The PlayCircleOutline icon marks the background play
                                            // switch.
                                            ImageVector playCircleIcon = CoroutineDelay.playCircleIcon;
                                            if (playCircleIcon == null) {
                                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PlayCircleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                                int blendMode = ColorUnits.defaultBlendMode;
                                                Brush brush = SolidBrush.of(ColorPalette.iconTint);
                                                PathBuilder3 path = new PathBuilder3(1, (byte) 0);
                                                path.moveTo(10.0f, 16.5f);
                                                path.relLineTo(6.0f, -4.5f);
                                                path.relLineTo(-6.0f, -4.5f);
                                                path.relHLineTo(9.0f);
                                                path.close();
                                                path.moveTo(12.0f, 2.0f);
                                                path.cubicTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                                                path.conicTo(4.48f, 10.0f, 10.0f, 10.0f);
                                                path.conicTo(10.0f, -4.48f, 10.0f, -10.0f);
                                                path.relQuadTo(17.52f, 2.0f, 12.0f, 2.0f);
                                                path.close();
                                                path.moveTo(12.0f, 20.0f);
                                                path.relCubicTo(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                                                path.conicTo(3.59f, -8.0f, 8.0f, -8.0f);
                                                path.conicTo(8.0f, 3.59f, 8.0f, 8.0f);
                                                path.conicTo(-3.59f, 8.0f, -8.0f, 8.0f);
                                                path.close();
                                                ImageVectorBuilder.addPath(builder, path.segments, brush);
                                                playCircleIcon = builder.build();
                                                CoroutineDelay.playCircleIcon = playCircleIcon;
                                            }
                                            // Code 7 toggles background play.
                                            // backgroundPlayEnabled chooses both the on or off
                                            // subtitle, each resolved with its own group key, and
                                            // the switch value.
                                            SettingsScreenKt.settingsSwitchItem(playCircleIcon, StringResources.stringOf(composer, R.string.settings_player_bg), ((SettingsUiState) state.getValue()).backgroundPlayEnabled ? ComposeHelpers.resolveStringResource(composer, 1668500151, R.string.settings_player_bg_on, composer) : ComposeHelpers.resolveStringResource(composer, 1668503480, R.string.settings_player_bg_off, composer), ((SettingsUiState) state.getValue()).backgroundPlayEnabled, false, new SettingToggleAction(model, 7), composer, 0);
                                            CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                            // The mini player switch uses code 8 and the list icon
                                            // helper. No icon is built or cached for this row, and
                                            // the on and off subtitles follow miniPlayerEnabled.
                                            SettingsScreenKt.settingsSwitchItem(ResultUtils.listIcon(), StringResources.stringOf(composer, R.string.settings_player_miniplayer), ((SettingsUiState) state.getValue()).miniPlayerEnabled ? ComposeHelpers.resolveStringResource(composer, 1668521631, R.string.settings_player_miniplayer_on, composer) : ComposeHelpers.resolveStringResource(composer, 1668525216, R.string.settings_player_miniplayer_off, composer), ((SettingsUiState) state.getValue()).miniPlayerEnabled, false, new SettingToggleAction(model, 8), composer, 0);
                                            CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                            // The OpenInNew icon is cached on StringResources.
                                            ImageVector openInNewIcon = StringResources.openInNewIcon;
                                            if (openInNewIcon == null) {
                                                // The boolean true here marks this icon as
                                                // auto-mirrored, unlike the other icons built in
                                                // this class.
                                                ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                                                int blendMode = ColorUnits.defaultBlendMode;
                                                Brush brush = SolidBrush.of(ColorPalette.iconTint);
                                                PathBuilder3 path = new PathBuilder3(1, (byte) 0);
                                                path.moveTo(19.0f, 19.0f);
                                                path.hLineTo(5.0f);
                                                path.relVLineTo(5.0f);
                                                path.vLineTo(7.0f);
                                                path.relVLineTo(3.0f);
                                                path.hLineTo(5.0f);
                                                path.relCubicTo(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                                                path.relHLineTo(14.0f);
                                                path.relCubicTo(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                                                path.vLineTo(14.0f);
                                                path.relCubicTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                                                path.relHLineTo(-7.0f);
                                                path.vLineTo(-2.0f);
                                                path.relHLineTo(7.0f);
                                                path.close();
                                                path.moveTo(14.0f, 3.0f);
                                                path.relHLineTo(2.0f);
                                                path.vLineTo(3.59f);
                                                path.relLineTo(-9.83f, 9.83f);
                                                path.relLineTo(1.41f, 1.41f);
                                                path.lineTo(19.0f, 6.41f);
                                                path.relVLineTo(10.0f);
                                                path.vLineTo(2.0f);
                                                path.relVLineTo(3.0f);
                                                path.vLineTo(-7.0f);
                                                path.close();
                                                ImageVectorBuilder.addPath(builder, path.segments, brush);
                                                openInNewIcon = builder.build();
                                                StringResources.openInNewIcon = openInNewIcon;
                                            }
                                            // Code 9 toggles the external player. Here
                                            // externalPlayerEnabled picks the subtitle and sets
                                            // the switch, and the condition below reads it again
                                            // from the same UI state value.
                                            SettingsScreenKt.settingsSwitchItem(openInNewIcon, StringResources.stringOf(composer, R.string.settings_player_external), ((SettingsUiState) state.getValue()).externalPlayerEnabled ? ComposeHelpers.resolveStringResource(composer, 1668543933, R.string.settings_player_external_on, composer) : ComposeHelpers.resolveStringResource(composer, 1668547454, R.string.settings_player_external_off, composer), ((SettingsUiState) state.getValue()).externalPlayerEnabled, false, new SettingToggleAction(model, 9), composer, 0);
                                            // The chosen-player row is shown only while the
                                            // external player is enabled.
                                            if (((SettingsUiState) state.getValue()).externalPlayerEnabled) {
                                                // The divider sits inside the condition, so it is
                                                // shown and hidden together with the chosen-player
                                                // row.
                                                CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                                // The SmartDisplay icon is built only when the
                                                // external player is enabled. If that flag is never
                                                // true, this cache stays null.
                                                ImageVector smartDisplayIcon = BoundsUtils.smartDisplayIcon;
                                                if (smartDisplayIcon == null) {
                                                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SmartDisplay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                                    int blendMode = ColorUnits.defaultBlendMode;
                                                    Brush brush = SolidBrush.of(ColorPalette.iconTint);
                                                    PathBuilder3 path = new PathBuilder3(1, (byte) 0);
                                                    path.moveTo(20.0f, 4.0f);
                                                    path.hLineTo(4.0f);
                                                    path.cubicTo(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f);
                                                    path.relHLineTo(12.0f);
                                                    path.relCubicTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                                                    path.vLineTo(16.0f);
                                                    path.relCubicTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                                                    path.relVLineTo(6.0f);
                                                    path.cubicTo(22.0f, 4.9f, 21.1f, 4.0f, 20.0f, 4.0f);
                                                    path.close();
                                                    path.moveTo(9.5f, 16.5f);
                                                    path.relHLineTo(-9.0f);
                                                    path.relLineTo(7.0f, 4.5f);
                                                    path.lineTo(9.5f, 16.5f);
                                                    path.close();
                                                    ImageVectorBuilder.addPath(builder, path.segments, brush);
                                                    smartDisplayIcon = builder.build();
                                                    BoundsUtils.smartDisplayIcon = smartDisplayIcon;
                                                }
                                                // The title is resolved outside the group that
                                                // follows, because it is needed on every path.
                                                String chosenTitle = StringResources.stringOf(composer, R.string.settings_player_chosen);
                                                // The fallback string is resolved only when the name
                                                // is null or blank, so the number of composable
                                                // calls here changes between renders. The group
                                                // keeps that difference contained.
                                                composer.startReplaceableGroup(1668567789);
                                                // The stored name is shown as it is when it has any
                                                // non-blank character, for example a name with
                                                // surrounding spaces keeps them.
                                                String externalPlayerLabel = ((SettingsUiState) state.getValue()).externalPlayerName;
                                                // A null or blank player name falls back to the "ask
                                                // always" text. Otherwise the stored name is shown
                                                // as it is.
                                                String chosenSubtitle = StringChecks.isNullOrBlank(externalPlayerLabel) ? StringResources.stringOf(composer, R.string.settings_player_ask_always_long) : externalPlayerLabel;
                                                // This closes the name group on both paths of the
                                                // conditional expression above.
                                                composer.endReplaceableGroup();
                                                // The code 7 is passed to ExternalPlayerPickerAction
                                                // and is separate from the SettingToggleAction
                                                // codes.
                                                SettingsScreenKt.settingsClickableItem(smartDisplayIcon, chosenTitle, chosenSubtitle, 0L, false, new ExternalPlayerPickerAction(model, 7), composer, 0, 24);
                                            }
                                            // This closes the player section trace when tracing is
                                            // active.
                                            if (ComposerKt.isTraceInProgress()) {
                                                ComposerKt.traceEventEnd();
                                            }
                                        }
                // The player branch returns unit after either skipping or rendering all of its
                // rows.
                return unit;
            }
            // Branch 1 renders the kids section: the mode switch, the exit-PIN switch, up to three
            // category pickers and the change-PIN row, in that order.
            case 1: {
                ComposeScope scope = (ComposeScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int intValue = ((Number) changedObj).intValue();
                // stateA and stateC are cast up front because more than one row uses them. stateA
                // goes to the PIN toggle and the change-PIN handler, and stateC to all three
                // pickers.
                MutableState state = (MutableState) stateA;
                MutableState state1 = (MutableState) stateC;
                SettingsViewModel model = (SettingsViewModel) viewModel;
                State state2 = (State) uiState;
                // The kids section follows the same skip rule. Below, stateA and stateB go to the
                // exit-PIN toggle, stateC to the category pickers and stateD to the change-PIN
                // handler.
                if ((intValue & 81) == 16 && composer.getSkipping()) {
                                            // The skip test is the same as in the player and
                                            // parental sections, so bits 16 can skip and bits 17
                                            // always render.
                                            composer.skipToGroupEnd();
                                        } else {
                                            if (ComposerKt.isTraceInProgress()) {
                                                // This is the trace key for the kids section.
                                                ComposerKt.traceEventStart(-1192895524, intValue, -1, "com.torbevio.cbplayer.feature.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:678)");
                                            }
                                            // The subtitle text depends on kidsModeEnabled: the
                                            // active text is shown while kids mode is enabled, and
                                            // the enable prompt otherwise.
                                            SettingsScreenKt.settingsSwitchItem(ObjectsUtil.kidsIcon(), StringResources.stringOf(composer, R.string.settings_kids_enable), ((SettingsUiState) state2.getValue()).kidsModeEnabled ? ComposeHelpers.resolveStringResource(composer, 1667761247, R.string.settings_kids_active_subtitle, composer) : ComposeHelpers.resolveStringResource(composer, 1667764831, R.string.settings_kids_enable_subtitle, composer), ((SettingsUiState) state2.getValue()).kidsModeEnabled, false, new SettingToggleAction(model, 11), composer, 0);
                                            // The divider colour is read once here and used at 0.1
                                            // alpha for every kids divider.
                                            long dividerColor = ColorPalette.dividerColor;
                                            CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                            // The exit-PIN switch uses the same parental icon
                                            // helper as the parental enable switch.
                                            ImageVector parentalIcon = CoroutineDelay.parentalIcon();
                                            String stringOf3 = StringResources.stringOf(composer, R.string.settings_kids_exit_pin);
                                            // The exit-PIN toggle gets mode 0, stateA, stateB, the
                                            // UI State and the view model. The kidsExitPinEnabled
                                            // flag selects both its subtitle and its checked
                                            // value.
                                            SettingsScreenKt.settingsSwitchItem(parentalIcon, stringOf3, ((SettingsUiState) state2.getValue()).kidsExitPinEnabled ? ComposeHelpers.resolveStringResource(composer, 1667792187, R.string.settings_kids_exit_pin_on, composer) : ComposeHelpers.resolveStringResource(composer, 1667795644, R.string.settings_kids_exit_pin_off, composer), ((SettingsUiState) state2.getValue()).kidsExitPinEnabled, false, new PinToggleAction(0, state, (MutableState) stateB, state2, model), composer, 0);
                                            // This divider is always emitted, so the exit-PIN
                                            // switch stays separated from the next row. When no
                                            // content type exists, that next row is the change-PIN
                                            // row.
                                            CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                            // The group around the live TV row is emitted empty
                                            // when hasLiveTv is false.
                                            composer.startReplaceableGroup(1667819155);
                                            // In this section each optional row is followed by its
                                            // divider, not preceded by one, so the change-PIN row
                                            // always closes the list.
                                            if (((SettingsUiState) state2.getValue()).hasLiveTv) {
                                                // The live TV picker reuses the list icon helper
                                                // shown in the other sections.
                                                ImageVector liveIcon = ResultUtils.listIcon();
                                                String liveTitle = StringResources.stringOf(composer, R.string.settings_kids_channels_allowed);
                                                String liveSubtitle;
                                                // An empty list shows settings_kids_no_category.
                                                // Otherwise the count is formatted, for example 2
                                                // becomes settings_kids_cats_count with argument 2.
                                                if (((SettingsUiState) state2.getValue()).kidsLiveCategories.isEmpty()) {
                                                    // An empty kids list shows
                                                    // settings_kids_no_category, while the parental
                                                    // section shows common_none for the same case.
                                                    liveSubtitle = ComposeHelpers.resolveStringResource(composer, 1667829435, R.string.settings_kids_no_category, composer);
                                                } else {
                                                    // The formatted path opens its own group, so both
                                                    // sides of this if produce one group each.
                                                    composer.startReplaceableGroup(1667833187);
                                                    liveSubtitle = StringResources.formatString(R.string.settings_kids_cats_count, new Object[]{Integer.valueOf(((SettingsUiState) state2.getValue()).kidsLiveCategories.size())}, composer);
                                                    composer.endReplaceableGroup();
                                                }
                                                // The pickers in this section are always enabled
                                                // (false is passed), unlike the parental pickers,
                                                // which depend on parentalEnabled.
                                                SettingsScreenKt.settingsClickableItem(liveIcon, liveTitle, liveSubtitle, 0L, false, new CategoryPickerAction(model, state1, 3), composer, 0, 24);
                                                // The divider follows the row inside the condition,
                                                // so a missing content type adds no extra divider.
                                                CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                            }
                                            // This closes the live TV group on both paths.
                                            composer.endReplaceableGroup();
                                            composer.startReplaceableGroup(1667849905);
                                            // The movie row follows the live TV pattern with
                                            // kidsMovieCategories and picker mode 4.
                                            if (((SettingsUiState) state2.getValue()).hasMovies) {
                                                ImageVector moviesIcon = StringResources.moviesIcon();
                                                String moviesTitle = StringResources.stringOf(composer, R.string.settings_kids_movies_allowed);
                                                String moviesSubtitle;
                                                if (((SettingsUiState) state2.getValue()).kidsMovieCategories.isEmpty()) {
                                                    moviesSubtitle = ComposeHelpers.resolveStringResource(composer, 1667860187, R.string.settings_kids_no_category, composer);
                                                } else {
                                                    composer.startReplaceableGroup(1667863938);
                                                    moviesSubtitle = StringResources.formatString(R.string.settings_kids_cats_count, new Object[]{Integer.valueOf(((SettingsUiState) state2.getValue()).kidsMovieCategories.size())}, composer);
                                                    composer.endReplaceableGroup();
                                                }
                                                // Mode 4 opens the kids movie picker, which shares
                                                // stateC with the other two kids pickers.
                                                SettingsScreenKt.settingsClickableItem(moviesIcon, moviesTitle, moviesSubtitle, 0L, false, new CategoryPickerAction(model, state1, 4), composer, 0, 24);
                                                CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                            }
                                            composer.endReplaceableGroup();
                                            composer.startReplaceableGroup(1667880609);
                                            // Unlike the parental series row, the kids series row
                                            // sits inside its own replaceable group, which is
                                            // opened and closed around the condition.
                                            if (((SettingsUiState) state2.getValue()).hasSeries) {
                                                ImageVector seriesIcon = CoroutineDelay.seriesIcon();
                                                String seriesTitle = StringResources.stringOf(composer, R.string.settings_kids_series_allowed);
                                                String seriesSubtitle;
                                                if (((SettingsUiState) state2.getValue()).kidsSeriesCategories.isEmpty()) {
                                                    seriesSubtitle = ComposeHelpers.resolveStringResource(composer, 1667891195, R.string.settings_kids_no_category, composer);
                                                } else {
                                                    composer.startReplaceableGroup(1667894949);
                                                    seriesSubtitle = StringResources.formatString(R.string.settings_kids_cats_count, new Object[]{Integer.valueOf(((SettingsUiState) state2.getValue()).kidsSeriesCategories.size())}, composer);
                                                    composer.endReplaceableGroup();
                                                }
                                                // Mode 5 opens the kids series picker with the same
                                                // stateC holder.
                                                SettingsScreenKt.settingsClickableItem(seriesIcon, seriesTitle, seriesSubtitle, 0L, false, new CategoryPickerAction(model, state1, 5), composer, 0, 24);
                                                CoroutineDelay2.spacer(null, 0.0f, ColorPalette.withAlpha(dividerColor, 0.1f), composer, 384);
                                            }
                                            composer.endReplaceableGroup();
                                            // The change-PIN row uses the same key icon helper as
                                            // the parental change-PIN row.
                                            ImageVector keyIcon2 = BoundsUtils.keyIcon();
                                            String stringOf4 = StringResources.stringOf(composer, R.string.settings_kids_change_pin);
                                            String stringOf5 = StringResources.stringOf(composer, R.string.settings_kids_change_pin_subtitle);
                                            // This group holds only the remembered change-PIN
                                            // handler. stateD is cast inside it because this
                                            // handler is stateD's one use in the kids section.
                                            composer.startReplaceableGroup(1667919541);
                                            MutableState state3 = (MutableState) stateD;
                                            Object cached = composer.rememberedValue();
                                            // The handler is remembered once with no key. It keeps
                                            // the stateA and stateD instances from the first
                                            // composition.
                                            if (cached == Composer.Companion.getEmpty()) {
                                                // Code 7 identifies the kids change-PIN handler. It
                                                // pairs stateA with stateD, while the parental
                                                // handler pairs stateA with stateC.
                                                cached = new StateUpdateAction(state, state3, 7);
                                                composer.updateRememberedValue(cached);
                                            }
                                            Function0 onClick3 = (Function0) cached;
                                            composer.endReplaceableGroup();
                                            // The change-PIN row is rendered last in the kids
                                            // section with the remembered handler, so a click
                                            // always goes to the handler built on the first
                                            // composition.
                                            SettingsScreenKt.settingsClickableItem(keyIcon2, stringOf4, stringOf5, 0L, false, onClick3, composer, 196608, 24);
                                            if (ComposerKt.isTraceInProgress()) {
                                                ComposerKt.traceEventEnd();
                                            }
                                        }
                // The kids branch returns unit after either skipping or rendering.
                return unit;
            }
            // The parental section lives in its own method. The three arguments are passed on
            // uncast and cast inside it.
            case 2:
                return renderParentalSettings(scopeObj, composerObj, changedObj);
            // The default branch reads the captures as image parameters and does not use
            // SettingsViewModel or SettingsUiState.
            default: {
                // Image content slot: publishes the measured constraints, then renders the supplied content.
                SubcomposeScope subcomposeScope = (SubcomposeScope) scopeObj;
                Composer composer = (Composer) composerObj;
                // The raw changed bits are kept in i. The value actually used for skipping and
                // tracing is j, computed from i.
                int i = ((Number) changedObj).intValue();
                // When the low bits give no stability information for the scope, they are filled
                // in from composer.changed: 4 means changed and 2 means the same. The skip test
                // below depends on those bits.
                int j = (i & 14) == 0 ? i | (composer.changed(subcomposeScope) ? 4 : 2) : i;
                // The skip uses the widened mask because this lambda's changed layout differs from
                // the settings branches.
                if ((j & 91) == 18 && composer.getSkipping()) {
                                            // For example, i = 0 gives j = 4 or 2, and both fail
                                            // the 18 test, so the slot renders. i = 16 gives j =
                                            // 18 when the scope is the same, which can skip, or 20
                                            // when it changed, which renders.
                                            composer.skipToGroupEnd();
                                        } else {
                                            if (ComposerKt.isTraceInProgress()) {
                                                // The trace receives j, the bits after the scope bit
                                                // has been filled in, not the raw i.
                                                ComposerKt.traceEventStart(748478484, j, -1, "coil.compose.SubcomposeAsyncImage.<anonymous> (SubcomposeAsyncImage.kt:274)");
                                            }
                                                // The measured constraints are published to the
                                                // image state before the content runs, so the
                                                // content renders against the size of the current
                                                // layout pass.
                                                UpdatableState state = ((AsyncImageHolder) ((AsyncState) uiState)).state;
                                                // The constraints arrive as a long and are wrapped
                                                // in the holder as they are, without being read or
                                                // changed.
                                                long size = subcomposeScope.constraints;
                                                TintHolder childState = new TintHolder(size);
                                                state.getClass();
                                                // getClass() throws a NullPointerException if state
                                                // is null, so a missing state fails here before
                                                // update is called.
                                                state.update(null, childState);
                                            ((ComposableFunction) viewModel).invoke(new AsyncImageContent(subcomposeScope, (PainterSource) stateA, (String) stateB, (ImageAlignment) stateC, (ImageScaling) stateD), composer, 0);
                                            // This closes the image slot trace when tracing is
                                            // active.
                                            if (ComposerKt.isTraceInProgress()) {
                                                ComposerKt.traceEventEnd();
                                            }
                                        }
                // The image branch returns unit whether it skipped or rendered the content.
                return unit;
            }
        }
    }
}
