/*
 * Renders one category row as a Compose lambda with three arguments: a scope, the composer and the
 * change flags. Each row fills the width, has padding of 12 horizontally and 10 vertically, and
 * centers its children vertically. Its children are the category name and, when the row is both
 * highlighted and locked, a spacer and a 16-size lock icon. `kind` picks one of three branches
 * that emit the same layout and differ only in their group and trace keys. All row data is
 * captured in final fields at construction, and the composer reads it on every recomposition.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;

import com.cbplayer.wrplay.R;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * The fields hold the row's inputs for the lambda; changing them needs a new instance. `selected`
 * drives the text styling, and `highlighted` together with `locked` decides whether the lock icon
 * appears.
 */
public final class CategoryContent extends LambdaBase implements ComposableFunction {
    public final int kind;
    public final TvDto category;
    public final boolean selected;
    public final float fontScale;
    public final boolean highlighted;
    public final boolean locked;

    /**
     * The argument 3 passed to the base is the lambda arity, and it must match the three
     * parameters `invoke` casts. `kind` comes last here but is assigned first.
     */
    public CategoryContent(TvDto categoria, boolean selecionada, float fonteEscala, boolean focoDestacado, boolean bloqueada, int kind) {
        super(3);
        this.kind = kind;
        this.category = categoria;
        this.selected = selecionada;
        this.fontScale = fonteEscala;
        this.highlighted = focoDestacado;
        this.locked = bloqueada;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // `kind` 0 and 1 have explicit cases, and every other value, negative or large, falls to
        // the default branch, so no value is rejected.
        switch (this.kind) {
            case 0:
                ComposeScope TvLazyItemScope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // This skip test reuses the previous output when the masked flags are exactly 16
                // and the composer allows skipping. For example, flags 16 give 16 & 81 = 16 and
                // the row is skipped; flags 17 give 17 and the row recomposes.
                if ((intValue & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing runs only while a trace is in progress. The matching traceEventEnd
                    // below is reached only if the end helper returns true.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(538401046, intValue, -1, "com.torbevio.cbplayer.feature.livetv.CategoryItem.<anonymous> (LiveTVScreen.kt:902)");
                    }
                    // fillMaxWidth with fraction 1.0 takes the whole width, and the padding is
                    // then applied inside it, horizontal first and vertical second.
                    Modifier padding = PaddingKt.padding_VpY3zN4(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(SpacingTokens.INSTANCE, 1.0f), 12, 10);
                    Alignment.Vertical verticalBias = Alignments.centerVertically;
                    // This group and the next one open before the row node is emitted. They stay
                    // open while the text and the optional icon are added.
                    composer.startReplaceableGroup(693286680);
                    // The row measure policy lays children out from the start edge with vertical
                    // centering. 48 is the change-flags value passed along with it.
                    MeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(Arrangements.start, verticalBias, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    // The key hash and the composition locals are read before the node is emitted,
                    // so the values written to the node below belong to this position in the
                    // composition.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 layoutNodeFactory = UiNodeSetters.nodeFactory;
                    ComposableLambda materializer = LayoutHelpers.materializerOf(padding);
                    // A composer without an applier cannot emit nodes, so the runtime's
                    // invalid-applier path is taken before any node work.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Once the reusable node is started, a new layout node is created on first
                    // insertion; on recomposition the existing node is reused. Skipping this step
                    // would misalign the node tree with the slot table.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    // The measure policy and the locals are written through the node updater,
                    // which applies them to the node that was just created or reused.
                    Updater.set_impl_2(nodeComposer, rowMeasurePolicy, UiNodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, UiNodeSetters.setCompositionLocalMap);
                    Function2 setKeyHash = UiNodeSetters.setCompositeKeyHash;
                    // The key hash is pushed to the node when the node is being inserted or when
                    // the remembered hash differs from the current one; otherwise the write is
                    // skipped.
                    if (nodeComposer.getInserting() || !ObjectsUtil.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                        LayoutComposer.updateCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setKeyHash);
                    }
                    // The materializer applies the padded modifier to the row node and then opens
                    // the content scope that the text and icon are emitted into.
                    LayoutComposer.invokeMaterializer(0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                    String title = this.category.getName();
                    boolean isSelected = this.selected;
                    // A selected row uses the full foreground color, and an unselected row uses
                    // the same color at alpha 0.7.
                    long textColor = isSelected ? ColorPalette.FOREGROUND : ColorPalette.withAlpha(ColorPalette.FOREGROUND, 0.7f);
                    // The font size scales a base of 13 by fontScale. For example, fontScale 1.5
                    // gives 19.5 and 1.0 gives 13.
                    long fontSize = ResultUtils.pack(4294967296L, this.fontScale * 13.0f);
                    // Selection also switches the weight, so a selected row differs from an
                    // unselected one in both color and weight.
                    FontWeight fontWeight = isSelected ? TextWeight.EMPHASIZED : TextWeight.NORMAL;
                    // The name is shown in full-width text with the color, size and weight chosen
                    // above.
                    TextFields.showText(title, LazyListBuilder.fillWidth(SpacingTokens.INSTANCE, 1.0f), textColor, fontSize, fontWeight, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120784);
                    // The conditional icon sits in its own group so the slot layout stays
                    // consistent whether the icon is present or not.
                    composer.startReplaceableGroup(-1323365336);
                    // The icon needs both flags; a locked row that is not highlighted, or a
                    // highlighted row that is not locked, shows only the text. Selection has no
                    // effect here.
                    if (this.highlighted && this.locked) {
                        // An 8-wide spacer separates the text from the 16-size icon.
                        Spacers.spacer(ComposeCalls.width(SpacingTokens.INSTANCE, 8), composer, 6);
                        ImageVector lockIcon = CoroutineDelay.lockIcon();
                        // The icon's content description comes from a string resource, so it
                        // follows the device locale.
                        String lockedDescription = StringResources.stringResource(composer, R.string.common_locked_cd);
                        IconButtons.icon(lockIcon, lockedDescription, ComposeCalls.size(SpacingTokens.INSTANCE, 16), ColorPalette.withAlpha(ColorPalette.FOREGROUND, 0.7f), composer, 3456, 0);
                    }
                    if (ComposeHelpers.endGroupsAndCheckTrace(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Both the skip path and the render path return the Unit value.
                return UnitValue.INSTANCE;
            // This branch is the same as case 0 except for its trace key and its icon group key.
            case 1:
                ComposeScope TvLazyItemScope2 = (ComposeScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if ((intValue2 & 81) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1054516541, intValue2, -1, "com.torbevio.cbplayer.feature.movies.CategoryCard.<anonymous> (MoviesScreen.kt:822)");
                    }
                    Modifier padding2 = PaddingKt.padding_VpY3zN4(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(SpacingTokens.INSTANCE, 1.0f), 12, 10);
                    Alignment.Vertical verticalBias2 = Alignments.centerVertically;
                    composer2.startReplaceableGroup(693286680);
                    MeasurePolicy rowMeasurePolicy2 = RowLayout.rowMeasurePolicy(Arrangements.start, verticalBias2, composer2, 48);
                    composer2.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 layoutNodeFactory2 = UiNodeSetters.nodeFactory;
                    ComposableLambda materializer2 = LayoutHelpers.materializerOf(padding2);
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(layoutNodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    Composer nodeComposer2 = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(nodeComposer2, rowMeasurePolicy2, UiNodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer2, currentCompositionLocalMap2, UiNodeSetters.setCompositionLocalMap);
                    Function2 setKeyHash2 = UiNodeSetters.setCompositeKeyHash;
                    if (nodeComposer2.getInserting() || !ObjectsUtil.areEqual(nodeComposer2.rememberedValue(), currentCompositeKeyHash2)) {
                        LayoutComposer.updateCompositeKeyHash(currentCompositeKeyHash2, nodeComposer2, currentCompositeKeyHash2, setKeyHash2);
                    }
                    LayoutComposer.invokeMaterializer(0, materializer2, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, 2058660585);
                    String title2 = this.category.getName();
                    boolean isSelected2 = this.selected;
                    long textColor2 = isSelected2 ? ColorPalette.FOREGROUND : ColorPalette.withAlpha(ColorPalette.FOREGROUND, 0.7f);
                    long fontSize2 = ResultUtils.pack(4294967296L, this.fontScale * 13.0f);
                    FontWeight fontWeight2 = isSelected2 ? TextWeight.EMPHASIZED : TextWeight.NORMAL;
                    TextFields.showText(title2, LazyListBuilder.fillWidth(SpacingTokens.INSTANCE, 1.0f), textColor2, fontSize2, fontWeight2, 0L, null, 0L, 2, false, 1, 0, null, null, composer2, 0, 3120, 120784);
                    // Each branch uses a distinct group key for the icon group.
                    composer2.startReplaceableGroup(-639025552);
                    if (this.highlighted && this.locked) {
                        Spacers.spacer(ComposeCalls.width(SpacingTokens.INSTANCE, 8), composer2, 6);
                        ImageVector lockIcon2 = CoroutineDelay.lockIcon();
                        String lockedDescription2 = StringResources.stringResource(composer2, R.string.common_locked_cd);
                        IconButtons.icon(lockIcon2, lockedDescription2, ComposeCalls.size(SpacingTokens.INSTANCE, 16), ColorPalette.withAlpha(ColorPalette.FOREGROUND, 0.7f), composer2, 3456, 0);
                    }
                    if (ComposeHelpers.endGroupsAndCheckTrace(composer2)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            // Every kind other than 0 and 1 lands here. The layout is the same as the other
            // branches, with its own trace and group keys.
            default:
                ComposeScope TvLazyItemScope3 = (ComposeScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                if ((intValue3 & 81) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2076455077, intValue3, -1, "com.torbevio.cbplayer.feature.series.CategoryCard.<anonymous> (SeriesScreen.kt:792)");
                    }
                    Modifier padding3 = PaddingKt.padding_VpY3zN4(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(SpacingTokens.INSTANCE, 1.0f), 12, 10);
                    Alignment.Vertical verticalBias3 = Alignments.centerVertically;
                    composer3.startReplaceableGroup(693286680);
                    MeasurePolicy rowMeasurePolicy3 = RowLayout.rowMeasurePolicy(Arrangements.start, verticalBias3, composer3, 48);
                    composer3.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer3.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 layoutNodeFactory3 = UiNodeSetters.nodeFactory;
                    ComposableLambda materializer3 = LayoutHelpers.materializerOf(padding3);
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(layoutNodeFactory3);
                    } else {
                        composer3.useNode();
                    }
                    Composer nodeComposer3 = Updater.constructor_impl(composer3);
                    Updater.set_impl_2(nodeComposer3, rowMeasurePolicy3, UiNodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer3, currentCompositionLocalMap3, UiNodeSetters.setCompositionLocalMap);
                    Function2 setKeyHash3 = UiNodeSetters.setCompositeKeyHash;
                    if (nodeComposer3.getInserting() || !ObjectsUtil.areEqual(nodeComposer3.rememberedValue(), currentCompositeKeyHash3)) {
                        LayoutComposer.updateCompositeKeyHash(currentCompositeKeyHash3, nodeComposer3, currentCompositeKeyHash3, setKeyHash3);
                    }
                    LayoutComposer.invokeMaterializer(0, materializer3, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer3)), composer3, 2058660585);
                    String title3 = this.category.getName();
                    boolean isSelected3 = this.selected;
                    long textColor3 = isSelected3 ? ColorPalette.FOREGROUND : ColorPalette.withAlpha(ColorPalette.FOREGROUND, 0.7f);
                    long fontSize3 = ResultUtils.pack(4294967296L, this.fontScale * 13.0f);
                    FontWeight fontWeight3 = isSelected3 ? TextWeight.EMPHASIZED : TextWeight.NORMAL;
                    TextFields.showText(title3, LazyListBuilder.fillWidth(SpacingTokens.INSTANCE, 1.0f), textColor3, fontSize3, fontWeight3, 0L, null, 0L, 2, false, 1, 0, null, null, composer3, 0, 3120, 120784);
                    composer3.startReplaceableGroup(1198217500);
                    if (this.highlighted && this.locked) {
                        Spacers.spacer(ComposeCalls.width(SpacingTokens.INSTANCE, 8), composer3, 6);
                        ImageVector lockIcon3 = CoroutineDelay.lockIcon();
                        String lockedDescription3 = StringResources.stringResource(composer3, R.string.common_locked_cd);
                        IconButtons.icon(lockIcon3, lockedDescription3, ComposeCalls.size(SpacingTokens.INSTANCE, 16), ColorPalette.withAlpha(ColorPalette.FOREGROUND, 0.7f), composer3, 3456, 0);
                    }
                    if (ComposeHelpers.endGroupsAndCheckTrace(composer3)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
