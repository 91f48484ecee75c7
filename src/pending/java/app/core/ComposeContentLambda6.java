/*
 * Two-argument Compose lambda whose behaviour is fixed at construction by caseIndex, with three
 * captured objects reinterpreted by each case. Cases 0, 1 and 3 and the default treat the
 * arguments as a Composer and change flags. They emit UI, skip the group when allowed, and return
 * Unit. Case 2 instead takes a Density and packed constraints and returns LazyGridSlots. The first
 * constructor always builds case 0; the second takes any index, so callers must pass the captures
 * in the order each case casts them.
 */
package app.core;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.grid.LazyGridSlots;

// Two-argument lambda whose body is chosen by caseIndex: notification dialog body, season list,
// grid column sizes, decoration box container and the update screen action.
public final class ComposeContentLambda6 extends LambdaBase implements SuspendFunction2 {
    /**
     * Every value above 3 runs the default branch.
     */
    public final int caseIndex;
    /**
     * The three captures have no fixed type; each case casts them, so a wrong order fails with
     * ClassCastException when invoke runs.
     */
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;

    /**
     * Stores context in capturedB and onDismiss in capturedC, the reverse of the parameter order,
     * to match the casts in case 0.
     */
    public ComposeContentLambda6(NotificationItem item, ZeroArgFunction onDismiss, Context context) {
        super(2);
        this.caseIndex = 0;
        this.capturedA = item;
        this.capturedB = context;
        this.capturedC = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit u = Unit.INSTANCE;
        // Base modifier that each UI case builds on.
        Modifier modifier = SpacingTokens.MODIFIER;
        int caseIndex = this.caseIndex;
        Object capturedA = this.capturedA;
        Object capturedB = this.capturedB;
        Object capturedC = this.capturedC;
        switch (caseIndex) {
            case 0:
                final Composer $composer = (Composer) p1;
                int $changed = ((Number) p2).intValue();
                final NotificationItem item = (NotificationItem) capturedA;
                // Runs the body unless the masked change flags equal 2 and the composer reports it
                // may skip; in that case skipToGroupEnd keeps the previous output.
                if (($changed & 0xb) != 2 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1160699247, $changed, -1, "com.torbevio.cbplayer.core.ui.components.CBNotificationDialog.<anonymous> (CBNotificationDialog.kt:57)");
                    }

                    final Context localContext = (Context) capturedB;
                    final ZeroArgFunction onDismiss = (ZeroArgFunction) capturedC;

                    // Clamps the container width to the range 320 to 540.
                    Modifier containerMod = ComposeCalls.widthIn(modifier, 320, 540);
                    // A highlighted item gets a border of width 2 in the background color, using
                    // the same radius of 16 as the container shape; other items just chain the
                    // base modifier.
                    if (item.isHighlighted()) {
                        containerMod = containerMod.then(ContainerDefaults.border(modifier, 2, AppColors.getBackgroundColor(), CornerShapes.withRadius(16)));
                    } else {
                        containerMod = containerMod.then(modifier);
                    }

                    RoundedCornerShape containerShape = CornerShapes.withRadius(16);
                    ColorsHolder containerColors = SeriesLoader.resolveColors(AppColors.DEFAULT, $composer, 0);

                    // The inner content receives the item, the dismiss callback and the context.
                    // composableLambda wraps it under a fixed key, so the same lambda instance is
                    // remembered across recompositions.
                    ScreenContentLambda4 containerContent =
                            new ScreenContentLambda4(item, onDismiss, localContext);
                    ComposableLambda composableContent =
                            ComposableLambdaKt.composableLambda($composer, 1823457795, true, containerContent);

                    VideoComposables.Container(
                            containerMod,
                            containerShape,
                            containerColors,
                            null,
                            null,
                            composableContent,
                            $composer,
                            196608,
                            24);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return u;
            case 1:
                Composer composerB = (Composer) p1;
                int changedB = ((Number) p2).intValue();
                if ((changedB & 0xb) != 2 || !composerB.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2124854839, changedB, -1, "com.torbevio.cbplayer.feature.details.SeasonSelectionDialog.<anonymous> (ContentDetailsScreen.kt:1751)");
                    }
                    // Bounds the season list height with a maximum of 300, so a long list scrolls
                    // within that space instead of growing.
                    Modifier listMod = ComposeCalls.heightIn(modifier, 0.0F, 300, 1);
                    // Puts 8 units of space between consecutive season rows.
                    SpacedAlignedArrangement listArrangement = ArrangementFactory.spacedBy(8);
                    List seasons = (List) capturedA;
                    kotlin.jvm.functions.Function1 selectionHandler = (kotlin.jvm.functions.Function1) capturedB;
                    DialogCallback dialogCallback = (DialogCallback) capturedC;
                    // Season rows come from MultiLambda, which receives the season list, the
                    // selection handler and the dialog callback from the captures.
                    LazyListBuilder.lazyColumn(
                            listMod,
                            null, null,
                            listArrangement,
                            null, null,
                            false,
                            new MultiLambda(seasons, 5, selectionHandler, dialogCallback),
                            composerB,
                            24582,
                            238
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerB.skipToGroupEnd();
                }
                return u;
            case 2: {
                // Splits the available width between the columns; the first columns take the remainder.
                Density density = (Density) p1;
                long constraints = ConstraintsUtil.unbox(p2);
                PaddingValues paddingValues = (PaddingValues) capturedA;

                // A grid cannot divide an infinite width into columns, so an unbounded maximum
                // width fails fast here.
                if (Constraints.maxWidthOf(constraints) == Integer.MAX_VALUE) {
                    throw new IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.");
                }

                // Padding is resolved and columns are arranged left-to-right, whatever the real
                // layout direction is.
                LayoutDirection layoutDir = LayoutDirection.Ltr;
                float horizontalPadding = PaddingKt.calculateStartPadding(paddingValues, layoutDir) + PaddingKt.calculateEndPadding(paddingValues, layoutDir);
                // Width left after subtracting the start and end padding, rounded to whole pixels.
                int available = Constraints.maxWidthOf(constraints) - density.roundToPx(horizontalPadding);
                PositiveCount numColumns = (PositiveCount) capturedB;
                Arrangement rowArrangement = (Arrangement) capturedC;

                int horizontalSpacing = density.roundToPx(rowArrangement.getSpacing());
                int itemsSize = numColumns.count;
                // Gaps sit only between columns, so n columns need n - 1 spacings; the count must
                // be non-zero for the division below.
                int totalSpacing = horizontalSpacing * (itemsSize - 1);
                int mainAxisWidths = available - totalSpacing;
                int baseWidth = mainAxisWidths / itemsSize;
                // Worked example: 1000 px available, 3 columns and 10 px spacing leave 980 px of
                // cells. That gives a base of 326 and a remainder of 2, so the sizes are 327, 327
                // and 326, which sum back to 980.
                int extraSpace = mainAxisWidths % itemsSize;

                ArrayList<Integer> columnCellSizes = new ArrayList<>(itemsSize);
                for (int i = 0; i < itemsSize; i++) {
                    int extraItem = (i < extraSpace) ? 1 : 0;
                    columnCellSizes.add(baseWidth + extraItem);
                }

                int[] columnSizes = CollectionUtils.toIntArray(columnCellSizes);
                int[] outPositions = new int[columnSizes.length];

                // The row arrangement fills outPositions with each column's start offset inside
                // the available width, in the same left-to-right direction.
                rowArrangement.arrange(density, available, columnSizes, layoutDir, outPositions);

                // Column sizes and start positions are returned index-aligned.
                return new LazyGridSlots(columnSizes, outPositions);
            }
            case 3: {
                Composer composerD = (Composer) p1;
                int changedD = ((Number) p2).intValue();
                Integer zero = 0;
                // This case masks the change flags with 3 rather than 0xb before the same skip
                // test.
                if ((changedD & 3) != 2 || !composerD.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1902535592, changedD, -1, "androidx.compose.material3.CommonDecorationBox.<anonymous>.<anonymous> (TextFieldImpl.kt:224)");
                    }
                    Modifier decorationMod = androidx.compose.ui.layout.LayoutIdKt.layoutId(modifier, "Container");
                    // The container color is read from the captured MutableState during
                    // composition, so a change to that state recomposes this lambda.
                    long containerColor = ((BoxedColor) ((MutableState) capturedA).getValue()).value;
                    PaddingValues decorationPadding = (PaddingValues) capturedB;
                    float spacing = DecorationBoxDefaults.spacing;
                    // Adds drawing through ContainerDrawLambda, given that color and the captured
                    // padding, around the node's own content.
                    Modifier drawnMod = androidx.compose.ui.draw.DrawModifierKt.drawWithContent(decorationMod, new ContainerDrawLambda(containerColor, decorationPadding, 3));
                    SuspendFunction2 boxContent = (SuspendFunction2) capturedC;

                    // Opens two replaceable groups that are closed at the end in reverse order.
                    // The group begun by invokeContentAndStartGroup is closed right after the
                    // content runs, and endNode pairs with startReusableNode. Moving any start or
                    // end call unbalances the composer's groups.
                    composerD.startReplaceableGroup(733328855);
                    MeasurePolicy boxMeasurePolicy = ScreenComposables.ComposeBoxLayout(Alignments.DEFAULT, true, composerD, 48);
                    composerD.startReplaceableGroup(-1323940314);
                    int boxKey = ComposablesKt.getCurrentCompositeKeyHash(composerD, 0);
                    CompositionLocalMap boxLocalMap = composerD.getCurrentCompositionLocalMap();

                    Function0 nodeConstructor = UiNodeOps.constructor;
                    ComposableLambda boxSection = ComposeHelpers3.wrap(drawnMod);
                    // A composer without an applier cannot emit layout nodes, so invalidApplier
                    // reports that before any node work.
                    if (composerD.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composerD.startReusableNode();
                    // On first composition a new node is created from UiNodeOps.constructor; on
                    // recomposition the existing node is reused.
                    if (composerD.getInserting()) {
                        composerD.createNode(nodeConstructor);
                    } else {
                        composerD.useNode();
                    }
                    Composer boxComposer = Updater.constructor_impl(composerD);
                    // The measure policy and composition locals are written onto the node through
                    // the updater.
                    Updater.set_impl_2(boxComposer, boxMeasurePolicy, UiNodeOps.setMeasurePolicy);
                    Updater.set_impl_2(boxComposer, boxLocalMap, UiNodeOps.setLocalMap);
                    Function2 setBoxKey = UiNodeOps.setCompositeKeyHash;
                    // The composite key hash is written only when the node is new or the
                    // remembered hash differs, which skips redundant updates.
                    if (boxComposer.getInserting() || !ObjectsUtil.equal(boxComposer.rememberedValue(), boxKey)) {
                        ComposeGroups.updateCompositeKeyHash(boxKey, boxComposer, boxKey, setBoxKey);
                    }
                    ComposeGroups.invokeContentAndStartGroup(composerD, boxSection, composerD, zero, 2058660585);
                    // The captured content runs inside the box node, after the wrapped modifier
                    // section has been started.
                    boxContent.invoke(composerD, zero);
                    composerD.endReplaceableGroup();

                    composerD.endNode();
                    composerD.endReplaceableGroup();
                    composerD.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerD.skipToGroupEnd();
                }
                return u;
            }
            default:
                Composer composerE = (Composer) p1;
                int changedE = ((Number) p2).intValue();
                // The focus state is read here for the background color and is also handed to the
                // remembered focus observer.
                MutableState focusedState = (MutableState) capturedC;
                if ((changedE & 0xb) != 2 || !composerE.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(328125595, changedE, -1, "com.torbevio.cbplayer.feature.settings.UpdateScreen.<anonymous>.<anonymous>.<anonymous> (UpdateScreen.kt:110)");
                    }
                    // When the update is mandatory this action emits nothing; only the trace calls
                    // run.
                    boolean isMandatory = ((SettingsUiState) ((State) capturedB).getValue()).appUpdateMandatory;
                    if (!isMandatory) {
                        ZeroArgFunction onClickE = (ZeroArgFunction) capturedA;

                        composerE.startReplaceableGroup(578774826);
                        // The focus observer is created once and remembered in the composition, so
                        // later recompositions reuse the same instance.
                        Object focusObserverE = composerE.rememberedValue();
                        if (focusObserverE == Composer.Companion.getEmpty()) {
                            focusObserverE = new WebViewRefLambda(8, focusedState);
                            composerE.updateRememberedValue(focusObserverE);
                        }
                        Function1 observerE = (Function1) focusObserverE;
                        composerE.endReplaceableGroup();

                        Modifier modE = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(modifier, observerE);

                        long bgColorE;
                        composerE.startReplaceableGroup(578781362);
                        // When focused, the background is the current MaterialTheme primary color
                        // at 50% alpha; otherwise it is ColorPalette.Transparent.
                        if (((Boolean) focusedState.getValue()).booleanValue()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                            }
                            ColorScheme colorScheme = (ColorScheme) composerE.consume(LocalColorScheme.KEY);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                            bgColorE = ColorPalette.withAlpha(colorScheme.primary, 0.5f);
                        } else {
                            bgColorE = ColorPalette.Transparent;
                        }
                        composerE.endReplaceableGroup();

                        Modifier modWithBgE = ComposeHelpers.applyBackgroundModifier(composerE, modE, bgColorE);

                        // The button runs the captured click action and draws the fixed
                        // StaticContents.BUTTON_CONTENT.
                        SeriesLoader.button(onClickE, modWithBgE, false, null, null, StaticContents.BUTTON_CONTENT, composerE, 196608, 28);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerE.skipToGroupEnd();
                }
                return u;
        }
    }

    /**
     * Takes any case index; note that caseIndex is the second parameter, between capturedA and
     * capturedB.
     */
    public ComposeContentLambda6(Object capturedA, int caseIndex, Object capturedB, Object capturedC) {
        super(2);
        this.caseIndex = caseIndex;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedC = capturedC;
    }
}
