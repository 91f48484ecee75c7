/*
 * Holds a fixed set of shared three-argument lambda bodies, one per static instance, and runs the
 * body picked by the instance's switchIndex each time invoke is called. Most bodies are composable
 * content slots that take a receiver scope, the Composer and an int of change flags, and then emit
 * text, icons or spacers, or nothing at all. Indexes 1 and 2 instead measure and place a single
 * Measurable. Indexes 3 and 4 return an animation spec chosen from a TransitionRules state.
 * Instances keep only their final switchIndex, so one instance can be shared by every caller; the
 * two lazily built icons are cached in static fields of other classes.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.cbplayer.wrplay.R;

import java.util.ArrayList;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.ui.layout.Measurable;

/**
 * One class serves many callers: each public static instance fixes a switchIndex, and invoke
 * switches on it. Adding a body means adding a constant with a new index and a matching case in
 * invoke. Otherwise the new index falls into the default branch and renders the cancel text.
 */
public final class ComposeSingletons extends LambdaBase implements ComposableFunction {
    /**
     * Each constant passes arity 3, which matches the three arguments that invoke takes. The
     * second argument is the switchIndex that invoke dispatches on. Indexes run from 0 to 29 with
     * no gaps.
     */
    public static final ComposeSingletons cursorHandleDraw = new ComposeSingletons(3, 0);
    public static final ComposeSingletons leftAnchorPosition = new ComposeSingletons(3, 1);
    public static final ComposeSingletons rightAnchorPosition = new ComposeSingletons(3, 2);
    public static final ComposeSingletons checkboxCheckedIcon = new ComposeSingletons(3, 3);
    public static final ComposeSingletons checkboxUncheckedIcon = new ComposeSingletons(3, 4);
    public static final ComposeSingletons appBarSlotTen = new ComposeSingletons(3, 5);
    public static final ComposeSingletons appBarSlotTwo = new ComposeSingletons(3, 6);
    public static final ComposeSingletons appBarSlotFour = new ComposeSingletons(3, 7);
    public static final ComposeSingletons appBarSlotSix = new ComposeSingletons(3, 8);
    public static final ComposeSingletons appBarSlotEight = new ComposeSingletons(3, 9);
    public static final ComposeSingletons closeButtonLabel = new ComposeSingletons(3, 10);
    public static final ComposeSingletons categoriesListIcon = new ComposeSingletons(3, 11);
    public static final ComposeSingletons channelsListIcon = new ComposeSingletons(3, 12);
    public static final ComposeSingletons completedBackButton = new ComposeSingletons(3, 13);
    public static final ComposeSingletons completedWatchAgainButton = new ComposeSingletons(3, 14);
    public static final ComposeSingletons completedBackButtonSpaced = new ComposeSingletons(3, 15);
    public static final ComposeSingletons completedWatchAgainSpaced = new ComposeSingletons(3, 16);
    public static final ComposeSingletons restartButtonLabel = new ComposeSingletons(3, 17);
    public static final ComposeSingletons continueButtonLabel = new ComposeSingletons(3, 18);
    public static final ComposeSingletons contentNotAvailableLabel = new ComposeSingletons(3, 19);
    public static final ComposeSingletons trailerLabel = new ComposeSingletons(3, 20);
    public static final ComposeSingletons detailsCancelLabel = new ComposeSingletons(3, 21);
    public static final ComposeSingletons dialogNavigatorSlot = new ComposeSingletons(3, 22);
    public static final ComposeSingletons dnsCancelLabel = new ComposeSingletons(3, 23);
    public static final ComposeSingletons retryButtonLabel = new ComposeSingletons(3, 24);
    public static final ComposeSingletons episodeSpacer12 = new ComposeSingletons(3, 25);
    public static final ComposeSingletons episodeSpacer8 = new ComposeSingletons(3, 26);
    public static final ComposeSingletons externalPlayerOkLabel = new ComposeSingletons(3, 27);
    public static final ComposeSingletons kidsBackLabel = new ComposeSingletons(3, 28);
    /**
     * Index 29 has no case label of its own in invoke, so it is served by the default branch,
     * which renders the cancel text.
     */
    public static final ComposeSingletons kidsCancelLabel = new ComposeSingletons(3, 29);
    /** Selects which composable body {@link #invoke} runs. */
    public final int switchIndex;

    /**
     * Passes the arity to LambdaBase and stores the index that invoke switches on. Any int is
     * accepted here; an index outside 0 to 28 reaches the default branch and needs a RowScope, a
     * Composer and a Number as arguments.
     */
    public ComposeSingletons(int arity, int switchIndex) {
        super(arity);
        this.switchIndex = switchIndex;
    }

    /**
     * Body for index 27. It checks whether the group can be skipped, then emits a single text with
     * the common_ok string. It returns the shared Unit value, so callers get the same result
     * whether the text was emitted or skipped.
     */
    private Object renderOkButton(Object arg0, Object arg1, Object arg2) {
        RowScope scope = (RowScope) arg0;
        Composer composer = (Composer) arg1;
        int intValue = ((Number) arg2).intValue();
        // Skip check: with 0x51 = 81, a change value of 16 or 18 masks to 16, so the body is
        // skipped only when the composer also reports it is skipping. A change value of 17 masks
        // to 17, and 80 masks to 80, so in both cases the body runs.
        if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and end are paired under the same isTraceInProgress check, so
                // nothing is recorded and no cost is paid when tracing is off.
                ComposerKt.traceEventStart(586874520, intValue, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons$ExternalPlayerLauncherKt.lambda-1.<anonymous> (ExternalPlayerLauncher.kt:139)");
            }
            // Only the string and the composer are supplied; the other slots hold zeros and nulls,
            // and the trailing int tells Text which of them to treat as unset.
            TextFields.Text(StringResources.stringResource(composer, R.string.common_ok), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the check allows skipping, the composer jumps past this group and keeps the
            // output it recorded last time.
            composer.skipToGroupEnd();
        }
        // The same Unit instance is returned on both paths.
        return UnitResult.INSTANCE;
    }

    /**
     * Body for index 28. It has the same shape as renderOkButton but renders the common_back
     * string, and it uses its own trace key.
     */
    private Object renderBackButton(Object arg0, Object arg1, Object arg2) {
        RowScope scope = (RowScope) arg0;
        Composer composer = (Composer) arg1;
        int intValue = ((Number) arg2).intValue();
        // Uses the same 0x51 skip check as renderOkButton; a change value of 16 with a skipping
        // composer bypasses the text.
        if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(860444908, intValue, -1, "com.torbevio.cbplayer.feature.kids.ComposableSingletons$KidsDashboardScreenKt.lambda-1.<anonymous> (KidsDashboardScreen.kt:116)");
            }
            TextFields.Text(StringResources.stringResource(composer, R.string.common_back), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Dispatches on switchIndex. Arguments are cast according to the case, so a wrong argument
     * type for the chosen index throws ClassCastException. Index 0 returns the combined modifier,
     * indexes 1 and 2 return the layout result, indexes 3 and 4 return an animation spec, and
     * every other branch returns the shared Unit.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int switchIndex = this.switchIndex;
        // Read once up front because many cases use it as the base modifier for width, height,
        // size and draw calls.
        Modifier spacingTokens = SpacingTokens.instance;
        // Shared return value for the composable branches that produce no result of their own.
        Unit unit = UnitResult.INSTANCE;
        switch (switchIndex) {
            case 0: {
                // Index 0 receives a modifier chain, a Composer and a change value, and returns
                // the chain with a draw-behind modifier appended.
                ContextCombiner combiner = (ContextCombiner) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                // Opens a replaceable group. It must be closed by the endReplaceableGroup just
                // before the return, or the composer's group stack goes out of balance.
                composer.startReplaceableGroup(-2126899193);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2126899193, intValue, -1, "androidx.compose.foundation.text.drawCursorHandle.<anonymous> (AndroidCursorHandle.android.kt:62)");
                }
                // Reads the current content colour from the composition local. Its packed long
                // value is the key for the remembered draw block.
                long colorValue = ((ComposeColor) composer.consume(CompositionLocals.LocalContentColor)).value;
                // The inner group wraps only the remember step and is closed before the outer
                // group, keeping the two groups properly nested.
                composer.startReplaceableGroup(-1739374137);
                boolean changed = composer.changed(colorValue);
                Object cached = composer.rememberedValue();
                // A new draw block is built when the colour differs from the previous composition,
                // or when nothing has been stored yet. For example, if the colour switches from
                // one value to another, changed is true, and a fresh PlaybackFilterLambda is
                // created and stored; an unchanged colour reuses the cached block.
                if (changed || cached == Composer.Companion.getEmpty()) {
                    cached = new PlaybackFilterLambda(colorValue, 0);
                    composer.updateRememberedValue(cached);
                }
                // The cast assumes the remembered slot holds the Function1 stored above; the slot
                // belongs to this group, so nothing else writes to it.
                Function1 drawBlock = (Function1) cached;
                composer.endReplaceableGroup();
                // drawBehind is applied to the shared base modifier, and the result is appended to
                // the incoming chain with then, so earlier elements of the chain keep their order.
                ContextCombiner modified = combiner.then(androidx.compose.ui.draw.DrawModifierKt.drawBehind(spacingTokens, drawBlock));
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Closes the outer group opened at the start of this case, after the trace end.
                composer.endReplaceableGroup();
                return modified;
            }
            case 1: {
                MeasuringScope density = (MeasuringScope) arg0;
                // Index 1 measures the child with the incoming constraints unchanged, then reports
                // a smaller size.
                PlaceableNode placeable = ((Measurable) arg1).measure(((LayoutConstraints) arg2).packed);
                // The padding is twice DpConstants.unit, rounded to whole pixels by the measuring
                // scope.
                int padding = density.roundToPx(DpConstants.unit * 2);
                int widthOffset = placeable.measuredWidth() - padding;
                // The width is clamped at zero. For example, a measured width of 10 and a padding
                // of 4 give 6, while a width of 3 would give -1 and becomes 0.
                int croppedWidth = widthOffset < 0 ? 0 : widthOffset;
                int heightOffset = placeable.measuredHeight() - padding;
                int croppedHeight = heightOffset < 0 ? 0 : heightOffset;
                // The child is placed by a PlacementLambda that receives the same pixel padding,
                // with mode 0; case 2 passes mode 1.
                PlacementLambda placement = new PlacementLambda(placeable, padding, 0);
                // Reports the reduced size with top-start alignment and hands the placement step
                // to the layout call.
                return density.layout(croppedWidth, croppedHeight, Alignments.topStart, placement);
            }
            case 2: {
                MeasuringScope density = (MeasuringScope) arg0;
                // Index 2 measures the child the same way as index 1 but grows the reported size
                // instead of shrinking it.
                PlaceableNode placeable = ((Measurable) arg1).measure(((LayoutConstraints) arg2).packed);
                int padding = density.roundToPx(DpConstants.unit * 2);
                // The padding is added to each dimension with no clamp needed. For example, a
                // width of 10 and a padding of 4 report 14.
                int width = placeable.width + padding;
                int height = placeable.height + padding;
                // Mode 1 selects the placement variant paired with the enlarged size.
                PlacementLambda placement = new PlacementLambda(placeable, padding, 1);
                return density.layout(width, height, Alignments.topStart, placement);
            }
            case 3: {
                // Index 3 chooses an animation spec from the transition's current and default
                // tri-state values.
                TransitionRules rules = (TransitionRules) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                composer.startReplaceableGroup(-1324481169);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1324481169, intValue, -1, "androidx.compose.material3.CheckboxImpl.<anonymous> (Checkbox.kt:283)");
                }
                // The comparisons use reference equality against the TriState.Off constant.
                Object current = rules.getCurrent();
                TriState off = TriState.Off;
                // Spec chosen as follows: if the current state is Off, the result is
                // AnimationFrame(0). Otherwise, if the default is Off, it is AnimationFrame(100).
                // Otherwise it is a tween with arguments 100 and 6. For example, a current state
                // of On with a default of Off yields AnimationFrame(100).
                Object value = current == off ? new AnimationFrame(0) : rules.getDefault() == off ? new AnimationFrame(100) : SeriesLoader.tween(100, 6, null);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Closes the replaceable group opened for this case after the spec has been
                // chosen.
                composer.endReplaceableGroup();
                return value;
            }
            case 4: {
                TransitionRules rules = (TransitionRules) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                composer.startReplaceableGroup(1373301606);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1373301606, intValue, -1, "androidx.compose.material3.CheckboxImpl.<anonymous> (Checkbox.kt:267)");
                }
                // Index 4 uses the same state reads as index 3 but maps them to different specs.
                Object current = rules.getCurrent();
                TriState off = TriState.Off;
                // If the current state is Off, the result is the tween with 100 and 6. Otherwise,
                // if the default is Off, it is AnimationFrame(100). Otherwise it is a spring with
                // argument 7. For example, a current state of On with a default that is not Off
                // yields the spring.
                Object value = current == off ? SeriesLoader.tween(100, 6, null) : rules.getDefault() == off ? new AnimationFrame(100) : SeriesLoader.spring(7, null);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceableGroup();
                return value;
            }
            case 5: {
                // Indexes 5 to 9 are empty row slots: they pass the skip check and record trace
                // events, but emit no content.
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                // These empty slots mask with 17 rather than 0x51. For example, a change value of
                // 80 masks to 16 here and can be skipped, while the same value masked with 0x51
                // gives 80 and would run.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-703422839, intValue, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-10.<anonymous> (AppBar.kt:342)");
                    }
                    // Trace end directly follows trace start because there is no body between
                    // them.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Empty slot identical to index 5 except for its trace key.
            case 6: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1394022792, intValue, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-2.<anonymous> (AppBar.kt:125)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Empty slot identical to index 5 except for its trace key.
            case 7: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2098467925, intValue, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-4.<anonymous> (AppBar.kt:188)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Empty slot identical to index 5 except for its trace key.
            case 8: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(319435933, intValue, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-6.<anonymous> (AppBar.kt:229)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Empty slot identical to index 5 except for its trace key.
            case 9: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-994959539, intValue, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-8.<anonymous> (AppBar.kt:284)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Index 10 renders the common_close string with a size argument built by
            // ResultUtils.dp from 14.
            case 10: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(781958723, intValue, -1, "com.torbevio.cbplayer.core.ui.components.ComposableSingletons$CBNotificationDialogKt.lambda-1.<anonymous> (CBNotificationDialog.kt:200)");
                    }
                    // Unlike the plain text cases, this call fills the fourth slot, and its flag
                    // arguments (3072 and 131062) differ from the 0 and 131070 used elsewhere.
                    TextFields.Text(StringResources.stringResource(composer, R.string.common_close), null, 0L, ResultUtils.dp(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                // Index 11 renders an icon, an 8-unit horizontal spacer and a text label in the
                // row.
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1690301494, intValue, -1, "com.torbevio.cbplayer.feature.player.osd.ComposableSingletons$CategoriesListViewKt.lambda-1.<anonymous> (CategoriesListView.kt:96)");
                    }
                    // The icon is built once and cached for later compositions.
                    ImageVector liveTvIcon = ResultUtils.liveTvIcon;
                    // A null field means the icon has not been built yet. Building it fills the
                    // static field, so later compositions reach the icon call directly.
                    if (liveTvIcon == null) {
                        // The builder receives the icon name and its size and viewport values,
                        // followed by defaulted options.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.LiveTv", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int tint = ColorUnits.value;
                        // The whole path is filled with a solid brush in ColorPalette.primary.
                        Brush brush = SolidBrush.of(ColorPalette.primary);
                        // Path commands are appended in order to the builder's segment list, and
                        // the close calls end each sub-path.
                        PathBuilder3 path = new PathBuilder3(1, (byte) 0);
                        path.quadTo(21.0f, 6.0f);
                        path.vLineTo(-7.59f);
                        path.relMoveTo(3.29f, -3.29f);
                        path.moveTo(16.0f, 2.0f);
                        path.relMoveTo(-4.0f, 4.0f);
                        path.relMoveTo(-4.0f, -4.0f);
                        path.relMoveTo(-0.71f, 0.71f);
                        path.moveTo(10.59f, 6.0f);
                        path.moveTo(3.0f, 6.0f);
                        path.relCubicTo(-1.1f, 0.0f, -2.0f, 0.89f, -2.0f, 2.0f);
                        path.relHLineTo(12.0f);
                        path.relCubicTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.vLineTo(18.0f);
                        path.relCubicTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.moveTo(23.0f, 8.0f);
                        path.relCubicTo(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        path.quadTo(21.0f, 20.0f);
                        path.moveTo(3.0f, 20.0f);
                        path.moveTo(3.0f, 8.0f);
                        path.vLineTo(18.0f);
                        path.relHLineTo(12.0f);
                        path.close();
                        path.quadTo(9.0f, 10.0f);
                        path.relHLineTo(8.0f);
                        path.relMoveTo(7.0f, -4.0f);
                        path.close();
                        // All of the appended segments go into the icon as one path with the solid
                        // brush.
                        ImageVectorBuilder.addPath(builder, path.segments, brush);
                        liveTvIcon = builder.build();
                        // Stores the built icon so the null check above is false on the next pass.
                        ResultUtils.liveTvIcon = liveTvIcon;
                    }
                    // The icon's content description comes from the osd_back_to_channels string,
                    // while the visible text below uses settings_catalog_channels.
                    IconButtons.icon(liveTvIcon, StringResources.stringResource(composer, R.string.osd_back_to_channels), null, 0L, composer, 0, 12);
                    // An 8-unit wide spacer separates the icon from the text.
                    ClassReferenceHelper.spacer(ComposeCalls.width(spacingTokens, 8), composer, 6);
                    TextFields.Text(StringResources.stringResource(composer, R.string.settings_catalog_channels), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1266074457, intValue, -1, "com.torbevio.cbplayer.feature.player.osd.ComposableSingletons$ChannelsListViewKt.lambda-1.<anonymous> (ChannelsListView.kt:96)");
                    }
                    // The icon is built once and cached for later compositions.
                    ImageVector categoryIcon = CoroutineDelay2.categoryIcon;
                    // Index 12 follows the same lazy pattern as index 11, using the static field
                    // on CoroutineDelay2.
                    if (categoryIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Category", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int tint = ColorUnits.value;
                        long fillColor = ColorPalette.primary;
                        Brush firstBrush = SolidBrush.of(fillColor);
                        // The icon is made of three separate paths, each added with its own solid
                        // brush of the same fill colour.
                        ArrayList firstPath = new ArrayList<>(32);
                        firstPath.add(new AbsoluteMoveTo(12.0f, 2.0f));
                        firstPath.add(new RelativeLineTo(-5.5f, 9.0f));
                        firstPath.add(new RelativeHorizontalOffset(11.0f));
                        // The single PathClose instance is reused to end both the first and the
                        // third path.
                        PathClose closeNode = PathClose.instance;
                        firstPath.add(closeNode);
                        ImageVectorBuilder.addPath(builder, firstPath, firstBrush);
                        Brush secondBrush = SolidBrush.of(fillColor);
                        ArrayList secondPath = new ArrayList<>(32);
                        // The second path has no close node and is shaped by two relative arc
                        // commands.
                        secondPath.add(new AbsoluteMoveTo(17.5f, 17.5f));
                        secondPath.add(new RelativeMoveTo(-4.5f, 0.0f));
                        secondPath.add(new RelativeArcTo(4.5f, 4.5f, 0.0f, true, true, 9.0f, 0.0f));
                        secondPath.add(new RelativeArcTo(4.5f, 4.5f, 0.0f, true, true, -9.0f, 0.0f));
                        // Each addPath call adds another path to the same builder, so the order of
                        // the calls decides the drawing order.
                        ImageVectorBuilder.addPath(builder, secondPath, secondBrush);
                        Brush thirdBrush = SolidBrush.of(fillColor);
                        ArrayList thirdPath = new ArrayList<>(32);
                        thirdPath.add(new AbsoluteMoveTo(3.0f, 13.5f));
                        thirdPath.add(new RelativeHorizontalOffset(8.0f));
                        thirdPath.add(new RelativeVerticalLineTo(8.0f));
                        thirdPath.add(new RelativeHorizontalOffset(-8.0f));
                        thirdPath.add(closeNode);
                        ImageVectorBuilder.addPath(builder, thirdPath, thirdBrush);
                        categoryIcon = builder.build();
                        // Stores the built icon so the null check above is false on the next pass.
                        CoroutineDelay2.categoryIcon = categoryIcon;
                    }
                    // The content description reads osd_view_categories, and the label after the
                    // spacer reads common_categories.
                    IconButtons.icon(categoryIcon, StringResources.stringResource(composer, R.string.osd_view_categories), null, 0L, composer, 0, 12);
                    ClassReferenceHelper.spacer(ComposeCalls.width(spacingTokens, 8), composer, 6);
                    TextFields.Text(StringResources.stringResource(composer, R.string.common_categories), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1691468044, intValue, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons$CompletedContentScreenKt.lambda-1.<anonymous> (CompletedContentScreen.kt:170)");
                    }
                    // Index 13 renders a back icon sized 18, a spacer and the back label in
                    // body-medium style.
                    IconButtons.icon(CoroutineBuildersKt.backIcon(), null, ComposeCalls.size(spacingTokens, 18), 0L, composer, 432, 8);
                    ClassReferenceHelper.spacer(ComposeCalls.width(spacingTokens, 8), composer, 6);
                    String label = StringResources.stringResource(composer, R.string.common_back);
                    if (ComposerKt.isTraceInProgress()) {
                        // A nested trace event wraps only the typography lookup and is closed
                        // before Text is called, inside the outer trace started above.
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
                    }
                    // The typography set comes from the composition local, so the label follows
                    // the theme that is in scope.
                    TypographyStyles typography = (TypographyStyles) composer.consume(TypographyLocals.LocalTypography);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Indexes 13 and 14 use bodyMedium with icon size 18; indexes 15 and 16 use
                    // bodyLarge with icon size 20.
                    TextQuery style = typography.bodyMedium;
                    // The explicit colour and style are passed together with flag arguments 196608
                    // and 65502, instead of the 0 and 131070 used by the plain text cases.
                    TextFields.Text(label, null, 0L, 0L, TextDefaults.defaultColor, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65502);
                    // Closes the outer trace started at the top of this case.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1994408010, intValue, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons$CompletedContentScreenKt.lambda-2.<anonymous> (CompletedContentScreen.kt:204)");
                    }
                    // Index 14 matches index 13 but uses the replay icon and the
                    // watch_again_button string.
                    IconButtons.icon(ClassReferenceHelper.replayIcon(), null, ComposeCalls.size(spacingTokens, 18), 0L, composer, 432, 8);
                    ClassReferenceHelper.spacer(ComposeCalls.width(spacingTokens, 8), composer, 6);
                    String label = StringResources.stringResource(composer, R.string.watch_again_button);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
                    }
                    TypographyStyles typography = (TypographyStyles) composer.consume(TypographyLocals.LocalTypography);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextQuery style = typography.bodyMedium;
                    TextFields.Text(label, null, 0L, 0L, TextDefaults.defaultColor, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65502);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(875289117, intValue, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons$CompletedContentScreenKt.lambda-3.<anonymous> (CompletedContentScreen.kt:246)");
                    }
                    // Index 15 is index 13 with the icon size raised to 20 and the larger body
                    // style.
                    IconButtons.icon(CoroutineBuildersKt.backIcon(), null, ComposeCalls.size(spacingTokens, 20), 0L, composer, 432, 8);
                    ClassReferenceHelper.spacer(ComposeCalls.width(spacingTokens, 8), composer, 6);
                    String label = StringResources.stringResource(composer, R.string.common_back);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
                    }
                    TypographyStyles typography = (TypographyStyles) composer.consume(TypographyLocals.LocalTypography);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Using bodyLarge here is the only difference in text style from index 13.
                    TextQuery style = typography.bodyLarge;
                    TextFields.Text(label, null, 0L, 0L, TextDefaults.defaultColor, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65502);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(449002719, intValue, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons$CompletedContentScreenKt.lambda-4.<anonymous> (CompletedContentScreen.kt:281)");
                    }
                    // Index 16 is index 14 with icon size 20 and bodyLarge.
                    IconButtons.icon(ClassReferenceHelper.replayIcon(), null, ComposeCalls.size(spacingTokens, 20), 0L, composer, 432, 8);
                    ClassReferenceHelper.spacer(ComposeCalls.width(spacingTokens, 8), composer, 6);
                    String label = StringResources.stringResource(composer, R.string.watch_again_button);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
                    }
                    TypographyStyles typography = (TypographyStyles) composer.consume(TypographyLocals.LocalTypography);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextQuery style = typography.bodyLarge;
                    TextFields.Text(label, null, 0L, 0L, TextDefaults.defaultColor, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65502);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1835944825, intValue, -1, "com.torbevio.cbplayer.feature.details.ComposableSingletons$ContentDetailsScreenKt.lambda-1.<anonymous> (ContentDetailsScreen.kt:327)");
                    }
                    // Index 17 renders the restart_button string with default text settings.
                    TextFields.Text(StringResources.stringResource(composer, R.string.restart_button), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1386455962, intValue, -1, "com.torbevio.cbplayer.feature.details.ComposableSingletons$ContentDetailsScreenKt.lambda-2.<anonymous> (ContentDetailsScreen.kt:357)");
                    }
                    // Index 18 renders the continue_button string with default text settings.
                    TextFields.Text(StringResources.stringResource(composer, R.string.continue_button), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-321972295, intValue, -1, "com.torbevio.cbplayer.feature.details.ComposableSingletons$ContentDetailsScreenKt.lambda-6.<anonymous> (ContentDetailsScreen.kt:1632)");
                    }
                    // Index 19 renders the content_not_available string with default text
                    // settings.
                    TextFields.Text(StringResources.stringResource(composer, R.string.content_not_available), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1962668002, intValue, -1, "com.torbevio.cbplayer.feature.details.ComposableSingletons$ContentDetailsScreenKt.lambda-7.<anonymous> (ContentDetailsScreen.kt:1653)");
                    }
                    // Index 20 renders the trailer_label string with default text settings.
                    TextFields.Text(StringResources.stringResource(composer, R.string.trailer_label), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(263838127, intValue, -1, "com.torbevio.cbplayer.feature.details.ComposableSingletons$ContentDetailsScreenKt.lambda-8.<anonymous> (ContentDetailsScreen.kt:1787)");
                    }
                    // Index 21 renders the common_cancel string with default text settings.
                    TextFields.Text(StringResources.stringResource(composer, R.string.common_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                // Index 22 takes a back-stack entry as its receiver. It has no skip check and no
                // group calls, and it only records a trace event before returning Unit.
                NavBackStackEntry host = (NavBackStackEntry) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1092249270, intValue, -1, "androidx.navigation.compose.ComposableSingletons$DialogNavigatorKt.lambda-1.<anonymous> (DialogNavigator.kt:64)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            }
            case 23: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(952698046, intValue, -1, "com.torbevio.cbplayer.feature.settings.components.ComposableSingletons$DnsSelectionDialogKt.lambda-1.<anonymous> (DnsSelectionDialog.kt:89)");
                    }
                    // Index 23 renders the cancel text in ColorPalette.error, passed in the third
                    // slot, which comes with the changed flag arguments 384 and 131066.
                    TextFields.Text(StringResources.stringResource(composer, R.string.common_cancel), null, ColorPalette.error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1892993716, intValue, -1, "com.torbevio.cbplayer.feature.episodes.ComposableSingletons$EpisodeSelectionScreenKt.lambda-2.<anonymous> (EpisodeSelectionScreen.kt:331)");
                    }
                    // Index 24 renders the common_retry_button string with default text settings.
                    TextFields.Text(StringResources.stringResource(composer, R.string.common_retry_button), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                // Index 25 receives an EpisodeScopeReceiver rather than a RowScope, and emits only
                // a vertical spacer.
                EpisodeScopeReceiver episodeScope = (EpisodeScopeReceiver) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(201398315, intValue, -1, "com.torbevio.cbplayer.feature.episodes.ComposableSingletons$EpisodeSelectionScreenKt.lambda-3.<anonymous> (EpisodeSelectionScreen.kt:476)");
                    }
                    // Gives a 12-unit height; index 26 uses 8.
                    ClassReferenceHelper.spacer(ComposeCalls.height(spacingTokens, 12), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                EpisodeScopeReceiver episodeScope = (EpisodeScopeReceiver) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1014683920, intValue, -1, "com.torbevio.cbplayer.feature.episodes.ComposableSingletons$EpisodeSelectionScreenKt.lambda-4.<anonymous> (EpisodeSelectionScreen.kt:588)");
                    }
                    // Gives an 8-unit height, otherwise the same as index 25.
                    ClassReferenceHelper.spacer(ComposeCalls.height(spacingTokens, 8), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27:
                // Index 27 is handled in a separate method with the same skip and trace pattern.
                return renderOkButton(arg0, arg1, arg2);
            case 28:
                // Index 28 is handled in a separate method with the same skip and trace pattern.
                return renderBackButton(arg0, arg1, arg2);
            default: {
                // The default branch serves index 29 and any other unmatched index, casting the
                // first argument to RowScope.
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                // Uses the same 0x51 skip check as the other label cases, so a change value of 16
                // with a skipping composer emits nothing.
                if ((intValue & 0x51) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1285123700, intValue, -1, "com.torbevio.cbplayer.feature.kids.ComposableSingletons$KidsDashboardScreenKt.lambda-4.<anonymous> (KidsDashboardScreen.kt:486)");
                    }
                    // Renders the common_cancel string with default settings, the same call as
                    // index 21 under a different trace key.
                    TextFields.Text(StringResources.stringResource(composer, R.string.common_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
