/*
 * Draws one of two composable content blocks chosen by the constructor used: a PIN prompt with a
 * text field bound to a string state, or a series card with cover art, optional progress and badge
 * overlays, and a name over a gradient. Both branches build layout nodes by hand in the same
 * order: open a group, compute a measure policy, read the composite key hash and local map, create
 * or reuse the node, apply setters, then emit children. The two constructors fill the shared
 * fields with different types, and invoke casts them back by variant. Text sizes for the body copy
 * are multiplied by the scale field.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.ZIndexElement;

import com.cbplayer.wrplay.R;

import java.io.Serializable;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.OutlinedTextFieldDefaults;

/**
 * A three-argument composable lambda whose meaning of state, extra and subtitle depends on
 * variant; the 3 given to the base constructor matches the three arguments invoke receives.
 */
public final class ContentSlotLambda extends LambdaBase implements ComposableFunction {
    // 0: PIN prompt content, 1: series card content
    public final int variant;
    /**
     * Multiplier for most text sizes; with scale 1.25 the PIN message becomes 14 × 1.25 = 17.5 and
     * the card name 9 × 1.25 = 11.25, while the PIN title stays at a fixed 20.
     */
    public final float scale;
    /**
     * Optional; in the PIN prompt it is drawn as a red error line under the field, on the card as
     * a badge in the top-start corner, and nothing is drawn when null.
     */
    public final String subtitle;
    /**
     * Holds the string state behind the text field for variant 0, or the series object for variant
     * 1; invoke casts it without checks, so the type must match the variant.
     */
    public final Object state;
    /**
     * The text button's click callback for variant 0, or the nullable progress fraction for
     * variant 1.
     */
    public final Serializable extra;

    /**
     * Builds the PIN prompt variant; the state's value is what the text field shows and edits.
     */
    public ContentSlotLambda(float f, String str, MutableState mutableState, ZeroArgFunction zeroArgFunction) {
        super(3);
        this.variant = 0;
        this.scale = f;
        this.subtitle = str;
        this.state = mutableState;
        // The callback must also be a LambdaBase, otherwise this cast throws ClassCastException;
        // invoke later casts it back to ZeroArgFunction for the button.
        this.extra = (LambdaBase) zeroArgFunction;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedFlags) {
        int variantIndex = this.variant;
        Unit unit = UnitValue.INSTANCE;
        float f = this.scale;
        Serializable serializable = this.extra;
        Object stateOrSeries = this.state;
        // The base Modifier every chain in this method starts from, so each layout modifier is
        // built fresh from it rather than from another element's modifier.
        Modifier spacingTokens = SpacingTokens.INSTANCE;
        switch (variantIndex) {
            case 0:
                ComposeScope composeScope = (ComposeScope) scope;
                Composer composer = (Composer) composerObject;
                int flags = ((Number) changedFlags).intValue();
                Integer num = 0;
                // When the changed flags pass this test and the composer reports it may skip,
                // nothing is emitted and the composer jumps past this group; otherwise the full
                // prompt is rebuilt.
                if ((flags & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-889396699, flags, -1, "com.torbevio.cbplayer.feature.player.osd.OsdPinPrompt.<anonymous>.<anonymous> (OsdPinPrompt.kt:49)");
                    }
                    // A 24 padding on all sides wraps the column of prompt content.
                    Modifier paddedModifier = PaddingKt.padding_3ABfNKs(spacingTokens, 24);
                    HorizontalAlign horizontalAlign = Alignments.centerHorizontally;
                    MutableState mutableState = (MutableState) stateOrSeries;
                    LambdaBase lambdaBase = (LambdaBase) serializable;
                    // Start of a hand-built column: the measure policy is computed inside a
                    // replaceable group, then the node is either created on first insert or reused
                    // on recomposition.
                    composer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = ColumnMeasure.columnPolicy(Arrangements.columnArrangement, horizontalAlign, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    UiNodeFactory.companion.getClass();
                    Function0 nodeConstructor = UiNodeSetters.factory;
                    ComposableLambda columnContent = LayoutUtil.materializer(paddedModifier);
                    // The applier must exist before nodes are emitted; invalidApplier reports the
                    // failure otherwise.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first composition a new node comes from the factory; on later passes the
                    // existing node is reused so its state survives.
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer columnComposer = Updater.constructor_impl(composer);
                    Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
                    Function2 setLocalMap = UiNodeSetters.setLocalMap;
                    Updater.set_impl_2(columnComposer, currentCompositionLocalMap, setLocalMap);
                    Function2 setKeyHash = UiNodeSetters.setKeyHash;
                    // The key hash is written only on insert or when it differs from the
                    // remembered one, which avoids rewriting it on every recomposition.
                    if (columnComposer.getInserting() || !ObjectsUtil.isEqual(columnComposer.rememberedValue(), currentCompositeKeyHash)) {
                        ComposeUtil.updateKeyHash(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setKeyHash);
                    }
                    // Emits the column's children through the materialized modifier content; the
                    // group key passed here is closed again by endNode at the end of the branch.
                    ComposeUtil.startContent(composer, columnContent, composer, num, 2058660585);
                    String title = StringResources.getString(composer, R.string.osd_pin_title);
                    long white = ColorPalette.white;
                    TextFields.text(title, null, white, ResultUtils.sp(20), TextWeight.bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    ClassReferenceHelper.spacer(ComposeCalls.height(spacingTokens, 8), composer, 6);
                    // The message is drawn in white at 70% alpha, and its size follows scale,
                    // unlike the fixed 20 title above.
                    TextFields.text(StringResources.getString(composer, R.string.osd_pin_message), null, ColorPalette.withAlpha(white, 0.7f), ResultUtils.textUnit(4294967296L, 14.0f * f), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131058);
                    ClassReferenceHelper.spacer(ComposeCalls.height(spacingTokens, 24), composer, 6);
                    // Reading the state value during composition ties this block to the state, so
                    // a change to the entered text recomposes the field.
                    String str = (String) mutableState.getValue();
                    TextTransform textTransform = new TextTransform(0);
                    InputOptions inputOptions = new InputOptions(8, 0, 27);
                    OutlinedTextFieldDefaults fieldColors = OutlinedTextFieldDefaults.INSTANCE;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                    }
                    ProvidableCompositionLocal colorSchemeLocal = LocalColorScheme.local;
                    // The app colour scheme is read from the composition local; its primary colour
                    // is passed to the field colours along with a 30% white for one of the outline
                    // states.
                    AppColorScheme colorScheme = (AppColorScheme) composer.consume(colorSchemeLocal);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    long primary = colorScheme.primary;
                    long fadedWhite = ColorPalette.withAlpha(white, 0.3f);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                    }
                    AppColorScheme colorScheme2 = (AppColorScheme) composer.consume(colorSchemeLocal);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextFieldColorSet fieldColorSet = OutlinedFieldColors.colors(white, white, 0L, 0L, 0L, 0L, colorScheme2.primary, primary, fadedWhite, 0L, white, white, composer, 54, 2122311420);
                    Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(spacingTokens, 1.0f);
                    composer.startReplaceableGroup(-1894873347);
                    // The value-change setter is remembered: it is created and stored only when
                    // the slot is empty on first composition, so later recompositions reuse the
                    // same function bound to the same state.
                    Object setter = composer.rememberedValue();
                    if (setter == Composer.Companion.getEmpty()) {
                        setter = new StateSetter(15, mutableState);
                        composer.updateRememberedValue(setter);
                    }
                    Function1 onValueChange = (Function1) setter;
                    composer.endReplaceableGroup();
                    // The field shows the current state text and writes edits back through the
                    // remembered setter, filling the full width.
                    TextInputs.textField(str, onValueChange, fullWidth, false, false, null, ComposableSingletons.lambdaOne, null, null, null, null, false, textTransform, inputOptions, null, true, 0, 0, null, null, fieldColorSet, composer, 1573296, 12779520, 0, 4014008);
                    // The optional error line sits in its own replaceable group so the composer
                    // keeps a stable structure whether or not the subtitle is present.
                    composer.startReplaceableGroup(-1894837188);
                    String str2 = this.subtitle;
                    if (str2 != null) {
                        ClassReferenceHelper.spacer(ComposeCalls.height(spacingTokens, 8), composer, 6);
                        // Error text is drawn at 12 × scale with an 8 spacer above it; with scale
                        // 1.5 that is 18.
                        TextFields.text(str2, null, AppColors.errorColor, ResultUtils.textUnit(4294967296L, 12.0f * f), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                    }
                    composer.endReplaceableGroup();
                    ClassReferenceHelper.spacer(ComposeCalls.height(spacingTokens, 24), composer, 6);
                    Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(spacingTokens, 1.0f);
                    ArrangementSpec rowArrangement = Arrangements.rowArrangement;
                    // A full-width row with top alignment holds the action button, built with the
                    // same node steps as the column.
                    composer.startReplaceableGroup(693286680);
                    MeasurePolicy rowPolicy = RowMeasure.rowPolicy(rowArrangement, Alignments.top, composer, 6);
                    composer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    ComposableLambda rowContent = LayoutUtil.materializer(rowModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // Creates the row's updater and applies the same measure-policy and local-map
                    // setters that the column applied inline.
                    Composer rowComposer = ComposeUtil.setupNode(composer, rowPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
                    if (rowComposer.getInserting() || !ObjectsUtil.isEqual(rowComposer.rememberedValue(), currentCompositeKeyHash2)) {
                        ComposeUtil.updateKeyHash(currentCompositeKeyHash2, rowComposer, currentCompositeKeyHash2, setKeyHash);
                    }
                    ComposeUtil.startContent(composer, rowContent, composer, num, 2058660585);
                    PaddingValues paddingValues = ButtonStyles.contentPadding;
                    // The button's click runs the callback stored in extra; its label comes from a
                    // shared composable singleton and its text is white at 70% alpha.
                    Buttons.textButton((ZeroArgFunction) lambdaBase, null, false, null, ButtonStyles.textButtonColors(composer, ColorPalette.withAlpha(white, 0.7f)), null, null, ComposableSingletons.lambdaTwo, composer, 805306368, 494);
                    // Closes the open nodes and groups; its result decides whether the trace
                    // section opened at the start of this branch is ended.
                    if (ComposeUtil.endNode(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            default:
                ComposeScope composeScope2 = (ComposeScope) scope;
                Composer composer2 = (Composer) composerObject;
                int flags2 = ((Number) changedFlags).intValue();
                BoxAlign bottomCenter = Alignments.bottomCenter;
                Integer num2 = 0;
                // Same skip test as the PIN branch: when it passes and the composer may skip, the
                // card body is not re-emitted.
                if ((flags2 & 81) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(585148326, flags2, -1, "com.torbevio.cbplayer.feature.series.SeriesCard.<anonymous> (SeriesScreen.kt:856)");
                    }
                    // One fill-size modifier serves both the outer box and the cover image or
                    // placeholder, so all of them fill the card.
                    FillElement fillElement = FillElement.Companion.size(1.0f);
                    XtreamSeries xtreamSeries = (XtreamSeries) stateOrSeries;
                    // Progress is optional; a null value skips the percentage badge and progress
                    // bar below.
                    Number progress = (Float) serializable;
                    composer2.startReplaceableGroup(733328855);
                    BoxAlign topStart = Alignments.topStart;
                    // The outer box stacks its children from the top-start corner; overlays then
                    // align themselves through the box scope.
                    MeasurePolicy boxPolicy = BoxMeasure.boxPolicy(topStart, false, composer2, 0);
                    composer2.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
                    UiNodeFactory.companion.getClass();
                    Function0 nodeConstructor2 = UiNodeSetters.factory;
                    ComposableLambda boxContent = LayoutUtil.materializer(fillElement);
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeConstructor2);
                    } else {
                        composer2.useNode();
                    }
                    Composer boxComposer = Updater.constructor_impl(composer2);
                    Function2 setMeasurePolicy2 = UiNodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(boxComposer, boxPolicy, setMeasurePolicy2);
                    Function2 setLocalMap2 = UiNodeSetters.setLocalMap;
                    Updater.set_impl_2(boxComposer, currentCompositionLocalMap3, setLocalMap2);
                    Function2 setKeyHash2 = UiNodeSetters.setKeyHash;
                    if (boxComposer.getInserting() || !ObjectsUtil.isEqual(boxComposer.rememberedValue(), currentCompositeKeyHash3)) {
                        ComposeUtil.updateKeyHash(currentCompositeKeyHash3, boxComposer, currentCompositeKeyHash3, setKeyHash2);
                    }
                    ComposeUtil.startContent(composer2, boxContent, composer2, num2, 2058660585);
                    String cover = xtreamSeries.getCover();
                    // A cover is drawn only when its string is neither null nor empty; an empty
                    // string falls through to the placeholder branch.
                    if (cover != null && cover.length() != 0) {
                        // The two cover branches use different group keys so the composer can swap
                        // between image and placeholder cleanly.
                        composer2.startReplaceableGroup(997168260);
                        String coverUrl = xtreamSeries.getCover();
                        String name = xtreamSeries.getName();
                        ImagePaint fallbackPainter = ResultUtils.painter(R.drawable.capaematualizacao, composer2, 0);
                        // The same drawable is supplied twice, once as the loading painter and
                        // once as the fallback, so that image shows both while loading and on
                        // failure, and the image is cropped to fill.
                        ChannelUtils.asyncImage(coverUrl, name, fillElement, ResultUtils.painter(R.drawable.capaematualizacao, composer2, 0), fallbackPainter, null, null, ImageScale.crop, composer2, 37248, 64480);
                        composer2.endReplaceableGroup();
                    } else {
                        // No cover: draw a tinted placeholder with a centered icon
                        composer2.startReplaceableGroup(997605794);
                        // The placeholder box is filled with gray at 30% alpha in the shape from
                        // SeriesLoader and centres its content.
                        Modifier placeholderModifier = ComposeCalls.background(fillElement, ColorPalette.withAlpha(ColorPalette.gray, 0.3f), SeriesLoader.shape);
                        BoxAlign center = Alignments.center;
                        composer2.startReplaceableGroup(733328855);
                        MeasurePolicy placeholderPolicy = BoxMeasure.boxPolicy(center, false, composer2, 6);
                        composer2.startReplaceableGroup(-1323940314);
                        int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap currentCompositionLocalMap4 = composer2.getCurrentCompositionLocalMap();
                        ComposableLambda placeholderContent = LayoutUtil.materializer(placeholderModifier);
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeConstructor2);
                        } else {
                            composer2.useNode();
                        }
                        Composer placeholderComposer = ComposeUtil.setupNode(composer2, placeholderPolicy, setMeasurePolicy2, currentCompositionLocalMap4, setLocalMap2);
                        if (placeholderComposer.getInserting() || !ObjectsUtil.isEqual(placeholderComposer.rememberedValue(), currentCompositeKeyHash4)) {
                            ComposeUtil.updateKeyHash(currentCompositeKeyHash4, placeholderComposer, currentCompositeKeyHash4, setKeyHash2);
                        }
                        // Unlike the other boxes, the placeholder's children are started by
                        // invoking the materialized content directly and then opening the content
                        // group by hand; closeBox ends that group and the node.
                        placeholderContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, num2);
                        composer2.startReplaceableGroup(2058660585);
                        ImageVector placeholderIcon = CoroutineDelay.placeholderIcon();
                        long iconTint = ColorPalette.withAlpha(ColorPalette.white, 0.7f);
                        // A 32-size icon tinted white at 70% alpha marks the missing cover.
                        IconButtons.icon(placeholderIcon, null, ComposeCalls.size(spacingTokens, 32), iconTint, composer2, 3504, 0);
                        StringFormats.closeBox(composer2);
                    }
                    composer2.startReplaceableGroup(32199811);
                    androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    // The badge shows the fraction as a whole percent, truncated toward zero:
                    // 0.456 gives (int) 45.6 = 45, so "45%"; no clamping is done, so 1.2 would
                    // read "120%".
                    if (progress != null) {
                        float fraction = progress.floatValue();
                        String percentText = ComposeUtil.appendWithSuffix(new StringBuilder(), (int) (100 * fraction), '%');
                        long white2 = ColorPalette.white;
                        long badgeSize = ResultUtils.sp(9);
                        FontWeight badgeWeight = TextWeight.bold;
                        // The percent badge is aligned to the box's top-end corner with padding 5,
                        // then given a primary-coloured rounded background with inner padding 4 by
                        // 1.
                        Modifier percentModifier = boxScope.align(spacingTokens, Alignments.topEnd).then(new ZIndexElement());
                        float badgePadding = 5;
                        Modifier paddedPercent = PaddingKt.padding_3ABfNKs(percentModifier, badgePadding);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                        }
                        ProvidableCompositionLocal colorSchemeLocal2 = LocalColorScheme.local;
                        AppColorScheme colorScheme3 = (AppColorScheme) composer2.consume(colorSchemeLocal2);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        TextFields.text(percentText, PaddingKt.padding_VpY3zN4(ComposeCalls.background(paddedPercent, colorScheme3.primary, CornerShapes.rounded(3)), 4, 1), white2, badgeSize, badgeWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 200064, 0, 131024);
                        composer2.startReplaceableGroup(1023670391);
                        // The progress provider is remembered and rebuilt only when the fraction
                        // changes or on first composition, so the bar gets a new value source
                        // exactly when progress moves.
                        boolean changed = composer2.changed(fraction);
                        Object rememberedProgress = composer2.rememberedValue();
                        if (changed || rememberedProgress == Composer.Companion.getEmpty()) {
                            rememberedProgress = new ProgressProvider(fraction, 2);
                            composer2.updateRememberedValue(rememberedProgress);
                        }
                        ZeroArgFunction progressProvider = (ZeroArgFunction) rememberedProgress;
                        composer2.endReplaceableGroup();
                        // The bar spans the full width at the bottom centre with height 5, reusing
                        // the badge padding value as its height.
                        Modifier barModifier = ComposeCalls.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(boxScope.align(spacingTokens, bottomCenter).then(new ZIndexElement()), 1.0f), badgePadding);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                        }
                        AppColorScheme colorScheme4 = (AppColorScheme) composer2.consume(colorSchemeLocal2);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        // The bar uses the primary colour for the filled part and white at 30%
                        // alpha for the track.
                        BorderDrawer.progressBar(progressProvider, barModifier, colorScheme4.primary, ColorPalette.withAlpha(white2, 0.3f), composer2, 3072, 16);
                    }
                    composer2.endReplaceableGroup();
                    composer2.startReplaceableGroup(32226638);
                    String str3 = this.subtitle;
                    // The subtitle badge mirrors the percent badge but sits at top-start, in
                    // onPrimary text on a primary background.
                    if (str3 != null) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                        }
                        ProvidableCompositionLocal colorSchemeLocal3 = LocalColorScheme.local;
                        AppColorScheme colorScheme5 = (AppColorScheme) composer2.consume(colorSchemeLocal3);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        long badgeTextColor = colorScheme5.onPrimary;
                        long subtitleSize = ResultUtils.sp(9);
                        FontWeight subtitleWeight = TextWeight.bold;
                        Modifier subtitleModifier = PaddingKt.padding_3ABfNKs(boxScope.align(spacingTokens, topStart).then(new ZIndexElement()), 5);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                        }
                        AppColorScheme colorScheme6 = (AppColorScheme) composer2.consume(colorSchemeLocal3);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        TextFields.text(str3, PaddingKt.padding_VpY3zN4(ComposeCalls.background(subtitleModifier, colorScheme6.primary, CornerShapes.rounded(3)), 4, 1), badgeTextColor, subtitleSize, subtitleWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131024);
                    }
                    composer2.endReplaceableGroup();
                    // Bottom gradient behind the series name
                    Modifier gradientArea = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(boxScope.align(spacingTokens, bottomCenter), 1.0f), 0.45f);
                    long transparent = ColorPalette.transparent;
                    ColorPalette transparentColor = new ColorPalette(transparent);
                    long black = ColorPalette.black;
                    long black50 = ColorPalette.withAlpha(black, 0.5f);
                    ColorPalette color50 = new ColorPalette(black50);
                    long black85 = ColorPalette.withAlpha(black, 0.85f);
                    ColorPalette color85 = new ColorPalette(black85);
                    long black95 = ColorPalette.withAlpha(black, 0.95f);
                    // Four colour stops run from transparent through black at 50%, 85% and 95%
                    // alpha, so the name area darkens toward the bottom edge.
                    Modifier gradientModifier = ComposeCalls.background(gradientArea, ArrangementSpec.gradient(ArrayUtils.listOf(new ColorPalette[]{transparentColor, color50, color85, new ColorPalette(black95)})), null, 6);
                    composer2.startReplaceableGroup(733328855);
                    // The gradient box puts its children at bottom centre, so the name sits on the
                    // darkest part.
                    MeasurePolicy gradientPolicy = BoxMeasure.boxPolicy(bottomCenter, false, composer2, 6);
                    composer2.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap5 = composer2.getCurrentCompositionLocalMap();
                    ComposableLambda gradientContent = LayoutUtil.materializer(gradientModifier);
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeConstructor2);
                    } else {
                        composer2.useNode();
                    }
                    Composer gradientComposer = ComposeUtil.setupNode(composer2, gradientPolicy, setMeasurePolicy2, currentCompositionLocalMap5, setLocalMap2);
                    if (gradientComposer.getInserting() || !ObjectsUtil.isEqual(gradientComposer.rememberedValue(), currentCompositeKeyHash5)) {
                        ComposeUtil.updateKeyHash(currentCompositeKeyHash5, gradientComposer, currentCompositeKeyHash5, setKeyHash2);
                    }
                    ComposeUtil.startContent(composer2, gradientContent, composer2, num2, 2058660585);
                    String seriesName = xtreamSeries.getName();
                    long nameColor = ColorPalette.white;
                    // Name size is 9 × scale and line height 11 × scale; with scale 1.2 these are
                    // 10.8 and 13.2.
                    long nameSize = ResultUtils.textUnit(4294967296L, f * 9.0f);
                    FontWeight nameWeight = TextWeight.medium;
                    long lineHeight = ResultUtils.textUnit(4294967296L, 11.0f * f);
                    Modifier nameModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(spacingTokens, 1.0f);
                    float namePadding = 6;
                    // The name is drawn white in medium weight across the full width with padding
                    // 6 on both axes.
                    TextFields.text(seriesName, PaddingKt.padding_VpY3zN4(nameModifier, namePadding, namePadding), nameColor, nameSize, nameWeight, 0L, new TextAlignment(3), lineHeight, 2, false, 2, 0, null, null, composer2, 197040, 3120, 119248);
                    if (ComposeUtil.endNode(composer2)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
        }
    }

    /**
     * Builds the series-card variant; progress may be null and scale sizes the name text.
     */
    public ContentSlotLambda(XtreamSeries xtreamSeries, Float f, String str, float f2) {
        super(3);
        this.variant = 1;
        this.state = xtreamSeries;
        this.extra = f;
        this.subtitle = str;
        this.scale = f2;
    }
}
