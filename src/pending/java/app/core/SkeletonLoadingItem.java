/*
 * Renders one row of a skeleton loading list as a lazy-list item lambda. An outer box sized width
 * by height holds a text label with the item's 1-based position and a rounded placeholder bar.
 * Both are tinted with alphas taken from the animated colors state, so they fade together. The
 * body drives the Compose node protocol directly: each box opens replaceable groups, creates or
 * reuses a layout node, sets its measure policy, locals and key hash, and later closes everything
 * in reverse order.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class SkeletonLoadingItem extends LambdaBase implements QuadFunction {
    public final long tint;
    public final float width;
    public final float height;
    /**
     * Used as the placeholder bar's width, not as padding.
     */
    public final float paddingDp;
    /**
     * Used as the placeholder bar's height; the constructor fills it from the opacity parameter.
     */
    public final float spacingDp;
    public final AnimatedNumberState colors;

    public SkeletonLoadingItem(float w, float h, float paddingDp, float opacity, long tint, AnimatedNumberState theme) {
        super(4);
        this.width = w;
        this.height = h;
        this.paddingDp = paddingDp;
        this.spacingDp = opacity;
        this.tint = tint;
        this.colors = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        Integer zero = 0;
        // If the caller has not already marked the index as same or changed, the composer is
        // asked: 32 means changed, 16 means unchanged.
        if ((changed & 112) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 144 and the composer allows
        // skipping. For example, changed 144 gives 144 & 721 = 144 and may skip, while changed 160
        // gives 128 and recomposes.
        if ((changed & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start here and trace end at the bottom are guarded by the same check, so a
            // trace session sees a balanced section.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(523635421, changed, -1, "com.torbevio.cbplayer.feature.dashboard.CinematicSkeletonLoading.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:2065)");
            }
            // Outer box holding the 1-based index label and a rounded placeholder bar.
            Modifier spacingTokens = SpacingTokens.INSTANCE;
            Modifier outerModifier = ComposeCalls.height(ComposeCalls.width(spacingTokens, this.width), this.height);
            // Every startReplaceableGroup key must be matched by the endReplaceableGroup calls
            // further down, in reverse order; changing either side unbalances the composition
            // groups.
            composer.startReplaceableGroup(733328855);
            AlignmentValue baseAlignment = AlignmentPresets.BASE;
            MeasurePolicy outerPolicy = Boxes.rememberMeasurePolicy(baseAlignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            LocalDefaults.DefaultLocal.getClass();
            Function0 nodeFactory = UiNodeOps.FACTORY;
            ComposableLambda outerContent = ComposeHelpers3.materializerOf(outerModifier);
            // invalidApplier is called when no applier is attached, because nodes cannot be
            // emitted without one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is built from the factory; on recomposition
            // the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer outerUpdater = Updater.constructor_impl(composer);
            Function2 setPolicy = UiNodeOps.SET_POLICY;
            Updater.set_impl_2(outerUpdater, outerPolicy, setPolicy);
            Function2 setLocals = UiNodeOps.SET_LOCALS;
            Updater.set_impl_2(outerUpdater, currentCompositionLocalMap, setLocals);
            Function2 setKeyHash = UiNodeOps.SET_KEY_HASH;
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids a redundant node update.
            if (outerUpdater.getInserting() || !ObjectsUtil.areEqual(outerUpdater.rememberedValue(), currentCompositeKeyHash)) {
                ComposeHelpers2.updateKeyHash(currentCompositeKeyHash, outerUpdater, currentCompositeKeyHash, setKeyHash);
            }
            ComposeHelpers2.invokeMaterializer(composer, outerContent, composer, zero, 2058660585);
            AlignmentValue labelAlignment = AlignmentPresets.LABEL;
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // The label box is placed by the LABEL alignment inside the outer box, while its own
            // content uses the base alignment.
            Modifier labelModifier = boxScope.align(spacingTokens, labelAlignment);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy labelPolicy = Boxes.rememberMeasurePolicy(baseAlignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int labelKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap labelLocals = composer.getCurrentCompositionLocalMap();
            ComposableLambda labelContent = ComposeHelpers3.materializerOf(labelModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // setupNode receives the label's policy and locals with the same setters the outer
            // node applied inline.
            Composer labelUpdater = ComposeHelpers2.setupNode(composer, labelPolicy, setPolicy, labelLocals, setLocals);
            if (labelUpdater.getInserting() || !ObjectsUtil.areEqual(labelUpdater.rememberedValue(), labelKeyHash)) {
                ComposeHelpers2.updateKeyHash(labelKeyHash, labelUpdater, labelKeyHash, setKeyHash);
            }
            labelContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, zero);
            composer.startReplaceableGroup(2058660585);
            // The zero-based index is incremented for display, so item 0 shows "1". Only the local
            // copy changes.
            index++;
            String label = String.valueOf(index);
            long labelColor = ColorPalette.LABEL_COLOR;
            AnimatedNumberState colors = this.colors;
            // The label alpha is half the animated value; for example, 0.8 gives 0.4, so the label
            // fades with the bar.
            long textColor = ColorPalette.withAlpha(labelColor, AppConfig.currentValue(colors) * 0.5f);
            FontWeightSpec labelWeight = FontWeightSpec.LABEL;
            // The label is shifted 8 to the left and drawn in textColor, with tint as the
            // following argument.
            TextFields.text(label, ComposeCalls.offset(androidx.compose.ui.Modifier.Companion, -8, 0.0f), textColor, this.tint, labelWeight, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 196656, 0, 131024);
            // Closes the label's content group, its node and its two replaceable groups, in the
            // reverse of their opening order.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The bar is paddingDp wide and spacingDp tall, placed by the BAR alignment and
            // clipped to 6 dp corners. It is filled with BAR_COLOR at 0.4 of the animated value;
            // for example, 0.5 gives 0.2.
            Boxes.box(ComposeCalls.background(CoroutineDelay2.clip(boxScope.align(ComposeCalls.height(ComposeCalls.width(spacingTokens,
                    this.paddingDp), this.spacingDp), AlignmentPresets.BAR), CornerRadiusDefaults.ofDp(6)), ColorPalette.withAlpha(ColorPalette.BAR_COLOR, AppConfig.currentValue(colors) * 0.4f), SeriesLoader.SHAPE), composer, 0);
            // These four calls close the outer box's content group, its node and its two groups,
            // mirroring the starts above.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitResult.INSTANCE;
    }
}
