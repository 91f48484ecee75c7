/*
 * Draws one search-result card as a Compose restartable body inside a box scope. invoke casts its
 * untyped arguments, picks the movie or series layout from caseId, and either skips the whole
 * group when the change bits and composer allow it or emits the full node tree. Each layout nests
 * up to three boxes: an outer box that fills the card, a tinted placeholder box when there is no
 * image, and a gradient title band. Every box follows one order: open groups, read the composite
 * key hash and locals, create or reuse a node, set the measure policy, locals and key, run the
 * content, then close groups. The three fields are final and set once, so every recomposition
 * redraws the same card.
 */
package app.core;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.layout.ContentScale;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Alignment;

/**
 * Search-result card content: case 0 draws a movie card, any other case a series card, both scaled
 * by scale.
 */
public final class SearchCardContent extends LambdaBase implements ComposableFunction {
    /**
     * Selects the layout. Only 0 gives the movie card; any other value, negatives included, gives
     * the series card. It must agree with the type of cardData, because invoke casts cardData by
     * this value.
     */
    public final int caseId;
    /**
     * Kept as Object so one class can hold either item type. It is cast to XtreamMovie in case 0
     * and to XtreamSeries otherwise, so a mismatched pair throws ClassCastException the first time
     * the card is drawn rather than when it is built.
     */
    public final Object cardData;
    /**
     * Scales only the title's font size and line height. Box sizes, padding and the placeholder
     * icon size do not depend on it. At scale 1.5 the title is 13.5sp on a 16.5sp line.
     */
    public final float scale;

    /**
     * The parameters are ordered scale, case, item, unlike the field order. The item is stored
     * without a check, and a null item passes the cast in invoke but throws when its first getter
     * is called.
     */
    public SearchCardContent(final float scale, final int caseId,
            final Object movieValue) {
        // Arity 3 matches invoke's three parameters: the scope, the composer and the boxed change
        // bits.
        super(3);
        this.caseId = caseId;
        this.cardData = movieValue;
        this.scale = scale;
    }

    /**
     * All three arguments arrive as Object, and each case casts them itself: the second to
     * Composer and the third to a Number holding the change bits. Both the skip path and the draw
     * path return Unit.
     */
    @Override
    public final Object invoke(final Object columnScope,
            final Object composer,
            final Object changed) {
        // The fields are copied to locals once before the switch, so both branches read the same
        // snapshot.
        final int caseId = this.caseId;
        // Used only to align the title band within the outer box.
        final androidx.compose.foundation.layout.BoxScopeInstance column = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        final float scale = this.scale;
        final Object cardData = this.cardData;
        // The base modifier from which the title band, the text's full-width modifier and the
        // 32-unit icon size are built.
        final Modifier spacingTokens = SpacingTokens.INSTANCE;
        // Case 0 is the movie card. The default branch handles every other caseId as a series
        // card.
        switch (caseId) {
            case 0: {
                final ComposeScope columnScopeVal = (ComposeScope) columnScope;
                final Composer composerVal = (Composer) composer;
                final int changedBits = ((Number) changed).intValue();
                // A boxed zero, passed as the change bits to each nested content lambda, so those
                // lambdas get no hint that their inputs are unchanged.
                final Integer zero = 0;
                // In Compose change bits, 81 masks the parameter-state bits; 16 means nothing
                // changed, so when skipping is allowed the whole body is reused.
                if ((changedBits & 81) == 16 && composerVal.getSkipping()) {
                    // Skipping jumps past every group this body would emit. The nodes from the
                    // last composition stay untouched and cardData is never read.
                    composerVal.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // The numeric key and the label identify this lambda in a composition
                        // trace. The matching end call is guarded further down.
                        ComposerKt.traceEventStart(-254053886,
                                changedBits,
                                -1,
                                "com.sample.media.feature.movies.SearchMovieCard.<anonymous> (" +
                                        "MoviesScreen.kt:1259)");
                    }

                    // size(1.0f) makes the outer box content, the poster image and the placeholder
                    // background all fill the card's full available area.
                    final FillElement fill = FillElement.Companion.size(1.0f);
                    // The cast comes after the skip check, so a skipped pass never touches
                    // cardData.
                    final XtreamMovie movie = (XtreamMovie) cardData;

                    // Outer box holding the poster and the title overlay
                    composerVal.startReplaceableGroup(733328855);
                    // The outer box stacks its children from the top-start corner. With the false
                    // argument, propagateMinConstraints stays off, so children are not forced to
                    // the box's minimum size.
                    final MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart,
                            false,
                            composerVal,
                            0);
                    // Wraps the outer layout node. The hash and locals are read inside this group,
                    // before the node starts, so they describe this exact position in the
                    // composition.
                    composerVal.startReplaceableGroup(-1323940314);
                    final int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composerVal, 0);
                    final CompositionLocalMap localMap = composerVal.getCurrentCompositionLocalMap();
                    LayoutNodeFactories.Constructor.getClass();
                    // One factory creates all the box nodes in this case, and createNode uses it
                    // only when the composer is inserting.
                    final Function0 factory = LayoutNodeSetters.NodeFactory;
                    final ComposableLambda content = ComposeHelpers3.composableLambda(fill);
                    // A layout node cannot be emitted without an applier, so this fails early
                    // instead of corrupting the tree.
                    if (composerVal.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }

                    composerVal.startReusableNode();
                    // A new node is created only on first insertion; on recomposition the existing
                    // node is reused.
                    if (composerVal.getInserting()) {
                        composerVal.createNode(factory);
                    } else {
                        composerVal.useNode();
                    }

                    // Wraps the composer so the setters below write to the node just created or
                    // reused. Updater.set writes only while inserting or when the value differs,
                    // so unchanged policies cost no node update.
                    final Composer thisComposer = Updater.constructor_impl(composerVal);
                    final ComposeSingletonLambda setPolicy = LayoutNodeSetters.SetMeasurePolicy;
                    // The measure policy is set before the locals and the key, and all three are
                    // set before the content runs, so the node is fully set up when its children
                    // are emitted.
                    Updater.set_impl_2(thisComposer, boxPolicy, setPolicy);
                    final ComposeSingletonLambda setLocals = LayoutNodeSetters.SetCompositionLocals;
                    Updater.set_impl_2(thisComposer, localMap, setLocals);
                    final ComposeSingletonLambda setKey = LayoutNodeSetters.SetCompositeKey;
                    // The composite key is rewritten only on insertion or when it changed, which
                    // avoids needless node updates.
                    if (thisComposer.getInserting() || !ObjectsUtil.equal(thisComposer.rememberedValue(),
                            keyHash)) {
                        ComposeHelpers2.updateCompositeKey(keyHash,
                                thisComposer,
                                keyHash,
                                setKey);
                    }

                    // Runs the outer box's content with zero change bits. The poster or
                    // placeholder that follows is emitted inside the same node, directly after
                    // that content.
                    ComposeHelpers2.invokeComposable(composerVal, content, composerVal, zero, 2058660585);
                    // Read once for the emptiness check. The draw call reads getStreamIcon again,
                    // so the getter has to return the same value both times for the check to hold.
                    final String streamIcon = movie.getStreamIcon();
                    // An empty icon string counts as missing, so it falls through to the
                    // placeholder rather than loading a blank image.
                    if (streamIcon != null && streamIcon.length() > 0) {
                        // Both branches use distinct group keys so switching between poster and
                        // placeholder replaces the content instead of reusing it.
                        composerVal.startReplaceableGroup(1803872221);
                        // The movie name goes with the icon string. ContentScale Crop scales the
                        // image to cover the whole fill area and cuts off whatever overflows. The
                        // trailing integers are passed through unchanged.
                        ChannelUtils.channelLogo(movie.getStreamIcon(),
                                movie.getName(),
                                fill,
                                ContentScale.Companion.getCrop(),
                                0.0F,
                                composerVal,
                                1573248,
                                4024);
                        composerVal.endReplaceableGroup();
                    } else {
                        // No poster: tinted box with a placeholder icon
                        composerVal.startReplaceableGroup(1804153856);
                        // The placeholder background is the surface color at 30% alpha, clipped to
                        // SeriesLoader.shape. The series case uses the same color, alpha and
                        // shape.
                        final Modifier background = ComposeCalls.background(fill,
                                ColorPalette.withAlpha(ColorPalette.surface, 0.3F),
                                SeriesLoader.shape);
                        final Alignment iconAlignment = Alignments.center;
                        composerVal.startReplaceableGroup(733328855);
                        // The placeholder box centres its single child, the icon, inside the
                        // card-sized background.
                        final MeasurePolicy iconPolicy = BoxLayouts.boxMeasurePolicy(iconAlignment,
                                false,
                                composerVal,
                                6);
                        composerVal.startReplaceableGroup(-1323940314);
                        final int iconKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerVal, 0);
                        final CompositionLocalMap iconLocalMap = composerVal.getCurrentCompositionLocalMap();
                        final ComposableLambda iconContent = ComposeHelpers3.composableLambda(background);
                        if (composerVal.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }

                        composerVal.startReusableNode();
                        if (composerVal.getInserting()) {
                            composerVal.createNode(factory);
                        } else {
                            composerVal.useNode();
                        }

                        // Sets the policy and locals in one helper call, replacing the two
                        // separate Updater.set calls used for the outer box.
                        final Composer iconComposer = ComposeHelpers2.applyPolicyAndLocals(composerVal,
                                iconPolicy,
                                setPolicy,
                                iconLocalMap,
                                setLocals);
                        if (iconComposer.getInserting()
                                || !ObjectsUtil.equal(iconComposer.rememberedValue(), iconKeyHash)) {
                            ComposeHelpers2.updateCompositeKey(iconKeyHash,
                                    iconComposer,
                                    iconKeyHash,
                                    setKey);
                        }

                        // The content lambda receives the composer wrapped as a SkippableUpdater
                        // and zero change bits. The group opened next holds the icon.
                        iconContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerVal)),
                                composerVal,
                                zero);
                        composerVal.startReplaceableGroup(2058660585);
                        // Drawn 32 units square and tinted with the primary text color at 70%
                        // alpha. The null second argument means the icon has no content
                        // description.
                        final IconGraphic icon = StringResources.placeholderIcon();
                        final long color = ColorPalette.withAlpha(ColorPalette.primaryText, 0.7F);
                        Iconization.Icon(icon, null, ComposeCalls.size(spacingTokens, 32), color,
                                composerVal, 3504, 0);
                        // Closes the groups and node opened for the placeholder box.
                        ComposerGroups.endBoxGroups(composerVal);
                    }

                    // centerStart places the title band at the vertical centre of the outer box's
                    // start edge. The title box also uses it to position its text.
                    final Alignment titleAlignment = Alignments.centerStart;

                    Modifier titleBg;
                    // The title band spans the full width and 45% of the card's height, aligned to
                    // the card's left edge.
                    final Modifier titleArea = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(
                            androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                                    column.align(spacingTokens, titleAlignment),
                                    1.0F
                            ),
                            0.45F
                    );

                    // The gradient has four stops: the accent color, then the base color at 0.5,
                    // 0.85 and 0.95 alpha. Each stop after the first is a more opaque base color
                    // than the one before.
                    final long accent = ColorPalette.accent;
                    final ColorPalette color1 = new ColorPalette(accent);
                    final long base = ColorPalette.base;
                    final long mid1Value = ColorPalette.withAlpha(base, 0.5F);
                    final ColorPalette mid1 = new ColorPalette(mid1Value);
                    final long mid2Value = ColorPalette.withAlpha(base, 0.85F);
                    final ColorPalette mid2 = new ColorPalette(mid2Value);
                    final long color2Value = ColorPalette.withAlpha(base, 0.95F);

                    // Gradient behind the title text
                    final Modifier gradientBg =
                            ComposeCalls.background(
                                    titleArea,
                                    LegacyStrategy.linearGradient(ArrayUtils.toList(new ColorPalette[]{
                                            color1, mid1, mid2, new ColorPalette(color2Value)
                                    })),
                                    null,
                                    6
                            );
                    composerVal.startReplaceableGroup(733328855);
                    // The title box uses the same node factory and setters as the outer box. Its
                    // policy aligns children centerStart within the gradient band.
                    final MeasurePolicy titlePolicy = BoxLayouts.boxMeasurePolicy(titleAlignment,
                            false,
                            composerVal,
                            6);
                    composerVal.startReplaceableGroup(-1323940314);
                    final int titleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerVal, 0);
                    final CompositionLocalMap titleLocalMap = composerVal.getCurrentCompositionLocalMap();
                    // Built from the gradient modifier, so the band's size, position and
                    // background all come from gradientBg.
                    final ComposableLambda titleContent = ComposeHelpers3.composableLambda(gradientBg);
                    if (composerVal.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }

                    composerVal.startReusableNode();
                    if (composerVal.getInserting()) {
                        composerVal.createNode(factory);
                    } else {
                        composerVal.useNode();
                    }

                    final Composer titleComposer = ComposeHelpers2.applyPolicyAndLocals(composerVal,
                            titlePolicy,
                            setPolicy,
                            titleLocalMap,
                            setLocals);
                    if (titleComposer.getInserting() || !ObjectsUtil.equal(titleComposer.rememberedValue(),
                            titleKeyHash)) {
                        ComposeHelpers2.updateCompositeKey(titleKeyHash,
                                titleComposer,
                                titleKeyHash,
                                setKey);
                    }

                    ComposeHelpers2.invokeComposable(composerVal, titleContent, composerVal, zero, 2058660585);
                    // The title text is the item's name, drawn at normal weight in the primary
                    // text color.
                    final String name = movie.getName();
                    final long textColor = ColorPalette.primaryText;
                    // The first argument packs the sp unit type; the size scales with the card, so
                    // scale 2 gives 18sp text on a 22sp line.
                    final long fontSize = ScaleHelpers.sp(4294967296L, scale * 9.0F);
                    final FontWeight weight = FontWeights.Normal;
                    // Kept at 11/9 of the font size, so the ratio between line height and text
                    // size stays the same at every scale.
                    final long lineHeight = ScaleHelpers.sp(4294967296L, scale * 11.0F);
                    // At most two lines are shown, with overflow handled by TextOverflowValue(3);
                    // the padding is 6 on every side.
                    TextFields.Text(name,
                            PaddingKt.padding_3ABfNKs(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(spacingTokens,
                                    1.0F),
                                    6),
                            textColor,
                            fontSize,
                            weight,
                            0L,
                            new TextOverflowValue(3),
                            lineHeight,
                            2,
                            false,
                            2,
                            0,
                            null,
                            null,
                            composerVal,
                            197040,
                            3120,
                            119248);
                    // These four calls close the title box in reverse order of opening: the
                    // content group, the node, and the two groups opened before its measure
                    // policy.
                    composerVal.endReplaceableGroup();
                    composerVal.endNode();
                    composerVal.endReplaceableGroup();
                    composerVal.endReplaceableGroup();
                    // Only ends a trace event when one was started above.
                    if (ComposeHelpers2.shouldEndTrace(composerVal)) {
                        // Paired with traceEventStart. shouldEndTrace decides whether the event is
                        // ended, so the two calls stay matched.
                        ComposerKt.traceEventEnd();
                    }
                }

                // Returned on both the skip path and the draw path.
                return Unit.INSTANCE;
            }

            // Mirrors the movie case step for step. Only the trace key, the item type, the image
            // getter, the two image-branch group keys, the placeholder icon and the padding call
            // differ, so a layout change made to one case has to be made to the other as well.
            default: {
                final ComposeScope columnScopeVal = (ComposeScope) columnScope;
                final Composer composerVal = (Composer) composer;
                final int changedBits = ((Number) changed).intValue();
                final Integer zero = 0;
                // Same skip rule as the movie case.
                if ((changedBits & 81) == 16 && composerVal.getSkipping()) {
                    composerVal.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-558269100,
                                changedBits,
                                -1,
                                "com.sample.media.feature.series.SearchSeriesCard.<anonymous> " +
                                        "(SeriesScreen.kt:1242)");
                    }

                    final FillElement fill = FillElement.Companion.size(1.0f);
                    // A non-series item at this point throws ClassCastException. That includes a
                    // movie item paired with any non-zero caseId.
                    final XtreamSeries series = (XtreamSeries) cardData;

                    // Outer box holding the cover and the title overlay
                    composerVal.startReplaceableGroup(733328855);
                    final MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart,
                            false,
                            composerVal,
                            0);
                    composerVal.startReplaceableGroup(-1323940314);
                    // The composite key hash and locals are read inside the wrapping group, in the
                    // same order as in the movie case, so the outer node is set up the same way.
                    final int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composerVal, 0);
                    final CompositionLocalMap localMap = composerVal.getCurrentCompositionLocalMap();
                    LayoutNodeFactories.Constructor.getClass();
                    final Function0 factory = LayoutNodeSetters.NodeFactory;
                    final ComposableLambda content = ComposeHelpers3.composableLambda(fill);
                    if (composerVal.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }

                    composerVal.startReusableNode();
                    if (composerVal.getInserting()) {
                        composerVal.createNode(factory);
                    } else {
                        composerVal.useNode();
                    }

                    // Writes through Updater only when inserting or when a value changed. Policy,
                    // then locals, then key, as in the movie case.
                    final Composer thisComposer = Updater.constructor_impl(composerVal);
                    final ComposeSingletonLambda setPolicy = LayoutNodeSetters.SetMeasurePolicy;
                    Updater.set_impl_2(thisComposer, boxPolicy, setPolicy);
                    final ComposeSingletonLambda setLocals = LayoutNodeSetters.SetCompositionLocals;
                    Updater.set_impl_2(thisComposer, localMap, setLocals);
                    final ComposeSingletonLambda setKey = LayoutNodeSetters.SetCompositeKey;
                    if (thisComposer.getInserting() || !ObjectsUtil.equal(thisComposer.rememberedValue(),
                            keyHash)) {
                        ComposeHelpers2.updateCompositeKey(keyHash,
                                thisComposer,
                                keyHash,
                                setKey);
                    }

                    // Runs the outer box content with zero change bits. The cover or placeholder
                    // is emitted next inside the same node.
                    ComposeHelpers2.invokeComposable(composerVal, content, composerVal, zero, 2058660585);
                    // Series read getCover where movies read getStreamIcon. The value is read
                    // twice, once for the check and once for the draw.
                    final String cover = series.getCover();
                    // A null or empty cover shows the tv placeholder.
                    if (cover != null && cover.length() > 0) {
                        // These group keys differ from the movie case so the two layouts never
                        // share slots.
                        composerVal.startReplaceableGroup(-595433726);
                        // The cover is drawn with Crop over the full card, using the series name
                        // and the same trailing arguments as the movie poster.
                        ChannelUtils.channelLogo(series.getCover(),
                                series.getName(),
                                fill,
                                ContentScale.Companion.getCrop(),
                                0.0F,
                                composerVal,
                                1573248,
                                4024);
                        composerVal.endReplaceableGroup();
                    } else {
                        // No cover: tinted box with a placeholder icon
                        composerVal.startReplaceableGroup(-595155718);
                        // The same tinted, shaped background as the movie placeholder: surface
                        // color at 30% alpha inside SeriesLoader.shape.
                        final Modifier background = ComposeCalls.background(fill,
                                ColorPalette.withAlpha(ColorPalette.surface, 0.3F),
                                SeriesLoader.shape);
                        final Alignment iconAlignment = Alignments.center;
                        composerVal.startReplaceableGroup(733328855);
                        final MeasurePolicy iconPolicy = BoxLayouts.boxMeasurePolicy(iconAlignment,
                                false,
                                composerVal,
                                6);
                        composerVal.startReplaceableGroup(-1323940314);
                        final int iconKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerVal, 0);
                        final CompositionLocalMap iconLocalMap = composerVal.getCurrentCompositionLocalMap();
                        final ComposableLambda iconContent = ComposeHelpers3.composableLambda(background);
                        if (composerVal.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }

                        composerVal.startReusableNode();
                        if (composerVal.getInserting()) {
                            composerVal.createNode(factory);
                        } else {
                            composerVal.useNode();
                        }

                        // Applies the placeholder box's centred policy and its locals together
                        // before the key check.
                        final Composer iconComposer = ComposeHelpers2.applyPolicyAndLocals(composerVal,
                                iconPolicy,
                                setPolicy,
                                iconLocalMap,
                                setLocals);
                        if (iconComposer.getInserting()
                                || !ObjectsUtil.equal(iconComposer.rememberedValue(), iconKeyHash)) {
                            ComposeHelpers2.updateCompositeKey(iconKeyHash,
                                    iconComposer,
                                    iconKeyHash,
                                    setKey);
                        }

                        iconContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerVal)),
                                composerVal,
                                zero);
                        composerVal.startReplaceableGroup(2058660585);
                        // Series use CoroutineDelay.tvIcon as the placeholder, where movies use
                        // StringResources.placeholderIcon. Size and tint are the same in both.
                        final IconGraphic icon = CoroutineDelay.tvIcon();
                        final long color = ColorPalette.withAlpha(ColorPalette.primaryText, 0.7F);
                        Iconization.Icon(icon, null, ComposeCalls.size(spacingTokens, 32), color,
                                composerVal, 3504, 0);
                        ComposerGroups.endBoxGroups(composerVal);
                    }

                    final Alignment titleAlignment = Alignments.centerStart;
                    // The series band has the same geometry as the movie band: full width and 45%
                    // of the height, positioned centerStart.
                    final Modifier titleArea = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(
                            androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                                    column.align(spacingTokens, titleAlignment),
                                    1.0F
                            ),
                            0.45F
                    );

                    // The series card has the same four gradient stops as the movie card: accent,
                    // then base at 0.5, 0.85 and 0.95 alpha.
                    final long accent = ColorPalette.accent;
                    final ColorPalette color1 = new ColorPalette(accent);
                    final long base = ColorPalette.base;
                    final long mid1Value = ColorPalette.withAlpha(base, 0.5F);
                    final ColorPalette mid1 = new ColorPalette(mid1Value);
                    final long mid2Value = ColorPalette.withAlpha(base, 0.85F);
                    final ColorPalette mid2 = new ColorPalette(mid2Value);
                    final long color2Value = ColorPalette.withAlpha(base, 0.95F);

                    // Gradient behind the title text
                    final Modifier gradientBg =
                            ComposeCalls.background(
                                    titleArea,
                                    LegacyStrategy.linearGradient(ArrayUtils.toList(new ColorPalette[]{
                                            color1, mid1, mid2, new ColorPalette(color2Value)
                                    })),
                                    null,
                                    6
                            );
                    composerVal.startReplaceableGroup(733328855);
                    final MeasurePolicy titlePolicy = BoxLayouts.boxMeasurePolicy(titleAlignment,
                            false,
                            composerVal,
                            6);
                    // Opens the title node's wrapping group. It is closed by the second of the
                    // last two endReplaceableGroup calls in this case.
                    composerVal.startReplaceableGroup(-1323940314);
                    final int titleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerVal, 0);
                    final CompositionLocalMap titleLocalMap = composerVal.getCurrentCompositionLocalMap();
                    final ComposableLambda titleContent = ComposeHelpers3.composableLambda(gradientBg);
                    if (composerVal.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }

                    composerVal.startReusableNode();
                    if (composerVal.getInserting()) {
                        composerVal.createNode(factory);
                    } else {
                        composerVal.useNode();
                    }

                    final Composer titleComposer = ComposeHelpers2.applyPolicyAndLocals(composerVal,
                            titlePolicy,
                            setPolicy,
                            titleLocalMap,
                            setLocals);
                    if (titleComposer.getInserting() || !ObjectsUtil.equal(titleComposer.rememberedValue(),
                            titleKeyHash)) {
                        ComposeHelpers2.updateCompositeKey(titleKeyHash,
                                titleComposer,
                                titleKeyHash,
                                setKey);
                    }

                    ComposeHelpers2.invokeComposable(composerVal, titleContent, composerVal, zero, 2058660585);
                    final String name = series.getName();
                    final long textColor = ColorPalette.primaryText;
                    final long fontSize = ScaleHelpers.sp(4294967296L, 9.0F * scale);
                    final FontWeight weight = FontWeights.Normal;
                    final long lineHeight = ScaleHelpers.sp(4294967296L, scale * 11.0F);
                    // The full-width base for the text. Padding is added to it in the Text call
                    // below.
                    final Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(spacingTokens, 1.0F);
                    // The series title uses 6 of horizontal and vertical padding, which matches
                    // the movie card's uniform padding.
                    final float padding = 6;
                    // Shows at most two lines of the series name. Apart from the padding call, the
                    // arguments are the same as the movie title's.
                    TextFields.Text(name,
                            PaddingKt.padding_VpY3zN4(fullWidth, padding, padding),
                            textColor,
                            fontSize,
                            weight,
                            0L,
                            new TextOverflowValue(3),
                            lineHeight,
                            2,
                            false,
                            2,
                            0,
                            null,
                            null,
                            composerVal,
                            197040,
                            3120,
                            119248);
                    // Closes the series title box: the content group, the node and its two
                    // wrapping groups, in the same order as the movie case.
                    composerVal.endReplaceableGroup();
                    composerVal.endNode();
                    composerVal.endReplaceableGroup();
                    composerVal.endReplaceableGroup();
                    if (ComposeHelpers2.shouldEndTrace(composerVal)) {
                        // Ends the trace event only when shouldEndTrace reports that it should be
                        // ended.
                        ComposerKt.traceEventEnd();
                    }
                }

                // Unit is returned whether this series body skipped or drew.
                return Unit.INSTANCE;
            }
        }
    }
}
