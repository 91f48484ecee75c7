/*
 * Composes the player's top overlay as a tree of layout nodes. Each node is opened with the same
 * sequence of group start, measure policy, node creation or reuse and property updates, and the
 * nodes are closed in reverse order at the end. A full-size Box holds a gradient strip and a
 * padded Row, and that Row holds a weighted back-button row, a weighted title column and a
 * weighted, end-arranged screen-mode button. The captured mutable states are read during
 * composition, so changing them recomposes the affected parts, and the handlers built here receive
 * the same states and focus requesters.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.focus.FocusRequester;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.cbplayer.wrplay.R;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;

/* Top bar of the video player: back button, title with optional subtitle and the screen-mode selector. */
public final class VideoPlayerContentLayout extends LambdaBase implements ComposableFunction {
    /**
     * Its value sets the back button's background, and the back button's remembered focus callback
     * captures the state itself.
     */
    public final MutableState isControlsVisible;
    /**
     * Not read here; it is passed to the back key handler and to the screen-mode key handler.
     */
    public final MutableState isSeeking;
    /**
     * Attached to the back button and also passed to the screen-mode key handler.
     */
    public final FocusRequester focusRequester;
    public final String subtitle;
    /**
     * Its value sets the screen-mode button's highlight, and the remembered focus callback of that
     * button captures the state.
     */
    public final MutableState isModeMenuVisible;
    public final String title;
    /**
     * Passed to the mode key and click handlers and to the option list shown by
     * AnimatedVisibility.
     */
    public final MutableState screenMode;
    /**
     * Its value decides whether AnimatedVisibility shows the mode options; the key and click
     * handlers also receive it.
     */
    public final MutableState showScreenModes;
    /**
     * Attached to the screen-mode button and passed to the back key handler.
     */
    public final FocusRequester seekFocusRequester;
    public final Context context;
    public final LambdaBase onToggle;
    /**
     * Together with context, it is passed only to the screen-mode key and click handlers.
     */
    public final String lang;

    public VideoPlayerContentLayout(FocusRequester focusRequester, ZeroArgFunction onToggle, MutableState isControlsVisible, FocusRequester seekFocusRequester, MutableState isSeeking, String title, String subtitle, MutableState isModeMenuVisible, Context context, String lang, MutableState screenMode, MutableState showScreenModes) {
        // The 3 matches invoke's three arguments: the scope, the composer and the change flags.
        super(3);
        this.focusRequester = focusRequester;
        // The argument must be a LambdaBase at runtime or this cast throws ClassCastException; it
        // is cast back to ZeroArgFunction wherever the handlers are built.
        this.onToggle = (LambdaBase) onToggle;
        this.isControlsVisible = isControlsVisible;
        this.seekFocusRequester = seekFocusRequester;
        this.isSeeking = isSeeking;
        this.title = title;
        this.subtitle = subtitle;
        this.isModeMenuVisible = isModeMenuVisible;
        this.context = context;
        this.lang = lang;
        this.screenMode = screenMode;
        this.showScreenModes = showScreenModes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FocusState scope = (FocusState) obj;
        Composer composer = (Composer) obj2;
        // The incoming change flags are used only for tracing; every content lambda below receives
        // num, which is zero, instead.
        int intValue = ((Number) obj3).intValue();
        Integer num = 0;
        // The trace start and the traceEventEnd at the end run under the same check, so they stay
        // paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(619488012, intValue, -1, "com.torbevio.cbplayer.feature.player.VideoPlayerContent.<anonymous>.<anonymous> (PlayerScreen.kt:2985)");
        }
        // The outer Box fills all available size, using a fraction of 1.0.
        FillElement l = FillElement.Companion.size(1.0f);
        // Opens the outer Box's group. Every start here has a matching end near the bottom, in
        // reverse order, so adding or removing a child means editing both places.
        composer.startReplaceableGroup(733328855);
        // Children with no alignment of their own are placed at the top-start corner.
        MeasurePolicy measurePolicy = BoxLayouts.rememberBoxMeasurePolicy(Alignments.topStart, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // The key hash and the composition locals are read before the node exists, so they can be
        // written into it right after it is created or reused.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        // The factory used to build a layout node when a slot is being inserted; every node in
        // this method uses the same factory.
        Function0 function02 = UiNodeOps.constructor;
        ComposableLambda composableLambdaImpl = ComposeHelpers3.materializerOf(l);
        // No node can be emitted without an applier, so invalidApplier is called before any node
        // work.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On the first composition a node is created; on recomposition the existing node at this
        // slot is reused, which keeps whatever it already holds.
        if (composer.getInserting()) {
            composer.createNode(function02);
        } else {
            composer.useNode();
        }
        Composer constructor_impl = Updater.constructor_impl(composer);
        Function2 setMeasurePolicy = UiNodeOps.setMeasurePolicy;
        // The measure policy and the composition locals are written on every pass, each through
        // the setter function handed to Updater.
        Updater.set_impl_2(constructor_impl, measurePolicy, setMeasurePolicy);
        Function2 setCompositionLocals = UiNodeOps.setCompositionLocals;
        Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, setCompositionLocals);
        Function2 function2 = UiNodeOps.setCompositeKeyHash;
        // The key hash is written only when inserting or when the stored value differs, which
        // skips an update on recompositions where it is unchanged.
        if (constructor_impl.getInserting() || !ObjectsUtil.areEqual(constructor_impl.rememberedValue(), currentCompositeKeyHash)) {
            ComposeNodeUtils.updateCompositeKeyHash(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, function2);
        }
        // Runs the Box's content with num as the change flags and opens the content group keyed
        // 2058660585, which the closing sequence ends.
        ComposeNodeUtils.invokeContent(composer, composableLambdaImpl, composer, num, 2058660585);
        Modifier o = SpacingTokens.EMPTY;
        // A full-width strip 100 high becomes the first child of the Box, so children emitted
        // later draw above it.
        Modifier modifier = ComposeCalls.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(o, 1.0f), 100);
        Alignment biasAlignment = Alignments.center;
        androidx.compose.foundation.layout.BoxScopeInstance lVar = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        Modifier modifier2 = lVar.align(modifier, biasAlignment);
        // The gradient goes from black at 70 percent alpha to transparent. j holds TRANSPARENT and
        // is reused as the unhighlighted background of both buttons.
        long gradientStart = ColorPalette.withAlpha(ColorPalette.BLACK, 0.7f);
        ColorPalette colorPalette = new ColorPalette(gradientStart);
        long j = ColorPalette.TRANSPARENT;
        BoxLayouts.box(ComposeCalls.background(modifier2, LegacyStrategy.verticalGradient(ArrayUtils.toList(new ColorPalette[]{colorPalette, new ColorPalette(j)})), null, 6), composer, 0);
        // The control row shares the strip's alignment and is padded by f, which is 16.
        Modifier compose18 = lVar.align(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(o, 1.0f), biasAlignment);
        float f = 16;
        Modifier utils4 = PaddingKt.padding_3ABfNKs(compose18, f);
        RowArrangement start = Arrangements.START;
        Alignment.Vertical horizontal = Alignments.centerVertically;
        // A start-arranged, vertically centred Row for the back button, the title and the mode
        // button, opened with the same node sequence as the Box.
        composer.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy2 = RowLayouts.rowMeasurePolicy(start, horizontal, composer, 54);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        ComposableLambda composableLambdaImpl2 = ComposeHelpers3.materializerOf(utils4);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(function02);
        } else {
            composer.useNode();
        }
        // initNode writes the measure policy and composition locals in one call, the same work the
        // Box did step by step.
        Composer constructor_impl2 = ComposeNodeUtils.initNode(composer, measurePolicy2, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
        if (constructor_impl2.getInserting() || !ObjectsUtil.areEqual(constructor_impl2.rememberedValue(), currentCompositeKeyHash2)) {
            ComposeNodeUtils.updateCompositeKeyHash(currentCompositeKeyHash2, constructor_impl2, currentCompositeKeyHash2, function2);
        }
        ComposeNodeUtils.invokeContent(composer, composableLambdaImpl2, composer, num, 2058660585);
        // The first weighted child is a Row with 8 spacing that holds only the back button and is
        // closed right after it.
        Modifier g3 = LayoutWeights.weight(o, 1.0f);
        SpacedArrangement size2 = Arrangements.spacedBy(8);
        composer.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy3 = RowLayouts.rowMeasurePolicy(size2, horizontal, composer, 54);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
        ComposableLambda composableLambdaImpl3 = ComposeHelpers3.materializerOf(g3);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(function02);
        } else {
            composer.useNode();
        }
        Composer constructor_impl3 = ComposeNodeUtils.initNode(composer, measurePolicy3, setMeasurePolicy, currentCompositionLocalMap3, setCompositionLocals);
        if (constructor_impl3.getInserting() || !ObjectsUtil.areEqual(constructor_impl3.rememberedValue(), currentCompositeKeyHash3)) {
            ComposeNodeUtils.updateCompositeKeyHash(currentCompositeKeyHash3, constructor_impl3, currentCompositeKeyHash3, function2);
        }
        ComposeNodeUtils.invokeContent(composer, composableLambdaImpl3, composer, num, 2058660585);
        // A 48 by 48 back button. Attaching focusRequester lets the handlers that hold that
        // requester move focus here.
        Modifier backSize = ComposeCalls.size(o, 48);
        FocusRequester focusRequester = this.focusRequester;
        Modifier backFocus = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(backSize, focusRequester);
        // This group holds only the remembered focus callback and is closed right after it is
        // remembered.
        composer.startReplaceableGroup(312374328);
        // Created only when the slot is empty, so it is never rebuilt. It still sees later values
        // because it holds the MutableState object rather than a copied value.
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        Object emptyValue = companion.getEmpty();
        MutableState controlsVisible = this.isControlsVisible;
        if (rememberedValue == emptyValue) {
            rememberedValue = new StateLambda(26, controlsVisible);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        Modifier backFocusable = ComposeHelpers.applyFocusModifier(composer, backFocus, (SingleArgFunction) rememberedValue, true, null);
        composer.startReplaceableGroup(312379790);
        LambdaBase onToggle = this.onToggle;
        // A different onToggle or an empty slot rebuilds the key handler. seekFocusRequester and
        // isSeeking are captured when it is built.
        boolean changed = composer.changed(onToggle);
        Object rememberedValue2 = composer.rememberedValue();
        State state = controlsVisible;
        FocusRequester seekFocusRequester = this.seekFocusRequester;
        MutableState isSeeking = this.isSeeking;
        if (changed || rememberedValue2 == companion.getEmpty()) {
            rememberedValue2 = new BackKeyEventLambda((ZeroArgFunction) onToggle, seekFocusRequester, isSeeking);
            composer.updateRememberedValue(rememberedValue2);
        }
        SingleArgFunction backKeyHandler = (SingleArgFunction) rememberedValue2;
        composer.endReplaceableGroup();
        Modifier backKeys = androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(backFocusable, backKeyHandler);
        long backBackground;
        // Reading the state here subscribes this composition to it: true gives the primary colour
        // at 50 percent alpha, false gives transparent.
        if ((Boolean) state.getValue()) {
            backBackground = ColorPalette.withAlpha(AppColors.getPrimaryColor(), 0.5f);
        } else {
            backBackground = j;
        }
        // The circular background is added after the key and focus modifiers, so it covers the 48
        // size set at the start of the chain.
        Modifier backStyled = ComposeCalls.background(backKeys, backBackground, CornerShapes.CIRCLE);
        composer.startReplaceableGroup(312431659);
        boolean changed1 = composer.changed(onToggle);
        Object rememberedValue3 = composer.rememberedValue();
        // The click action is keyed on onToggle in the same way as the key handler, so both are
        // rebuilt together.
        if (changed1 || rememberedValue3 == companion.getEmpty()) {
            rememberedValue3 = new SwitchedFunction0((ZeroArgFunction) onToggle, 7);
            composer.updateRememberedValue(rememberedValue3);
        }
        ZeroArgFunction onBackClick = (ZeroArgFunction) rememberedValue3;
        composer.endReplaceableGroup();
        Modifier backClickable = ComposeCalls.clickable(backStyled, false, onBackClick, 7);
        Alignment iconAlignment = Alignments.contentCenter;
        composer.startReplaceableGroup(733328855);
        // The arrow icon is centred inside the 48 box.
        MeasurePolicy backMeasurePolicy = BoxLayouts.rememberBoxMeasurePolicy(iconAlignment, false, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int backCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap backCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposableLambda backContent = ComposeHelpers3.materializerOf(backClickable);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(function02);
        } else {
            composer.useNode();
        }
        Composer backNode = ComposeNodeUtils.initNode(composer, backMeasurePolicy, setMeasurePolicy, backCompositionLocalMap, setCompositionLocals);
        if (backNode.getInserting() || !ObjectsUtil.areEqual(backNode.rememberedValue(), backCompositeKeyHash)) {
            ComposeNodeUtils.updateCompositeKeyHash(backCompositeKeyHash, backNode, backCompositeKeyHash, function2);
        }
        // Here the content lambda is invoked directly, unlike in the nodes above, so its
        // 2058660585 group is opened explicitly on the next line.
        backContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, num);
        composer.startReplaceableGroup(2058660585);
        ImageVector backIcon = CoroutineBuildersKt.arrowBack();
        // The label is read from string resources through the composer.
        String backLabel = StringResources.stringResource(composer, R.string.common_back);
        long current3 = ColorPalette.WHITE;
        float f2 = 24;
        // Draws the arrow in white at size 24, which is f2; the same size and tint are reused for
        // the mode icon.
        IconButtons.icon(backIcon, backLabel, ComposeCalls.size(o, f2), current3, composer, 3456, 0);
        // Closes, in order, the icon content group, the back Box node and its two groups, and then
        // the spaced Row's content group, node and two groups.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // 12 serves both as the width of the spacers on each side of the title and as the mode
        // button's second padding value.
        float f3 = 12;
        SemanticsUtils.spacer(ComposeCalls.width(o, f3), composer, 6);
        Modifier g4 = LayoutWeights.weight(o, 1.0f);
        HorizontalAlignment horizontal2 = Alignments.start;
        // A weighted Column for the text, top-arranged and start-aligned, so the title and
        // subtitle stack at the start of its space.
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicy4 = ColumnLayout.measurePolicy(Arrangements.TOP, horizontal2, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
        ComposableLambda composableLambdaImpl4 = ComposeHelpers3.materializerOf(g4);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(function02);
        } else {
            composer.useNode();
        }
        Composer constructor_impl4 = ComposeNodeUtils.initNode(composer, measurePolicy4, setMeasurePolicy, currentCompositionLocalMap4, setCompositionLocals);
        if (constructor_impl4.getInserting() || !ObjectsUtil.areEqual(constructor_impl4.rememberedValue(), currentCompositeKeyHash4)) {
            ComposeNodeUtils.updateCompositeKeyHash(currentCompositeKeyHash4, constructor_impl4, currentCompositeKeyHash4, function2);
        }
        ComposeNodeUtils.invokeContent(composer, composableLambdaImpl4, composer, num, 2058660585);
        long sp4 = ResultUtils.sp(16);
        FontWeight normal4 = TextWeight.TITLE;
        Modifier modifier4 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(o, 1.0f);
        TextAlignmentValue layoutLambdaImpl = new TextAlignmentValue(3);
        // The title is white, 16 sp, TITLE weight and spans the column's full width.
        TextFields.Text(this.title, modifier4, current3, sp4, normal4, 0L, layoutLambdaImpl, 0L, 2, false, 1, 0, null, null, composer, 200112, 3120, 120272);
        // The subtitle has its own group, so showing or hiding it does not shift the slots of the
        // calls that follow.
        composer.startReplaceableGroup(312477646);
        String subtitle = this.subtitle;
        // Null, empty and whitespace-only subtitles are all skipped; a subtitle of "  " shows
        // nothing.
        if (subtitle != null && !StringUtils.isBlank(subtitle)) {
            // White at 80 percent alpha and 12 sp, with the other text arguments the same as the
            // title's.
            long current4 = ColorPalette.withAlpha(current3, 0.8f);
            long sp5 = ResultUtils.sp(12);
            FontWeight sp6 = TextWeight.BODY;
            TextFields.Text(subtitle, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(o, 1.0f), current4, sp5, sp6, 0L, new TextAlignmentValue(3), 0L, 2, false, 1, 0, null, null, composer, 200112, 3120, 120272);
        }
        // Closes the subtitle group, then the Column's content group, node and two groups.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        SemanticsUtils.spacer(ComposeCalls.width(o, f3), composer, 6);
        // The third weighted child is END-arranged, so the mode button sits at the end edge of its
        // equal share of the width.
        Modifier g5 = LayoutWeights.weight(o, 1.0f);
        LegacyStrategy horizontal3 = Arrangements.END;
        composer.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy5 = RowLayouts.rowMeasurePolicy(horizontal3, horizontal, composer, 54);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
        ComposableLambda composableLambdaImpl5 = ComposeHelpers3.materializerOf(g5);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(function02);
        } else {
            composer.useNode();
        }
        Composer constructor_impl5 = ComposeNodeUtils.initNode(composer, measurePolicy5, setMeasurePolicy, currentCompositionLocalMap5, setCompositionLocals);
        if (constructor_impl5.getInserting() || !ObjectsUtil.areEqual(constructor_impl5.rememberedValue(), currentCompositeKeyHash5)) {
            ComposeNodeUtils.updateCompositeKeyHash(currentCompositeKeyHash5, constructor_impl5, currentCompositeKeyHash5, function2);
        }
        ComposeNodeUtils.invokeContent(composer, composableLambdaImpl5, composer, num, 2058660585);
        // seekFocusRequester is attached to the mode button, so a request on it focuses this
        // control.
        Modifier o2 = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(o, seekFocusRequester);
        composer.startReplaceableGroup(312519546);
        Object rememberedValue10 = composer.rememberedValue();
        Object empty = companion.getEmpty();
        MutableState modeMenuVisible2 = this.isModeMenuVisible;
        // Remembered once per slot, like the back button's focus callback, but this one holds
        // isModeMenuVisible.
        if (rememberedValue10 == empty) {
            rememberedValue10 = new StateLambda(27, modeMenuVisible2);
            composer.updateRememberedValue(rememberedValue10);
        }
        composer.endReplaceableGroup();
        Modifier applyFocusModifier = ComposeHelpers.applyFocusModifier(composer, o2, (SingleArgFunction) rememberedValue10, true, null);
        Context context = this.context;
        String lang = this.lang;
        MutableState screenMode = this.screenMode;
        MutableState showScreenModes = this.showScreenModes;
        // The modifiers apply in written order: the remembered focus modifier, key handling
        // through a new KeyEventLambda, a background of 50 percent primary while the mode-menu
        // state is true (transparent otherwise) with rounded corners of 24, a click through
        // PointerLambda, and finally padding of 16 and 12. The key and click lambdas are built
        // anew on every composition.
        Modifier padding_VpY3zN4 = PaddingKt.padding_VpY3zN4(ComposeCalls.clickable(ComposeCalls.background(androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(applyFocusModifier, new KeyEventLambda(context, lang, focusRequester, isSeeking, screenMode, showScreenModes)), ((Boolean) modeMenuVisible2.getValue()).booleanValue() ? ColorPalette.withAlpha(AppColors.getPrimaryColor(), 0.5f) : j, CornerShapes.rounded(f2)), false, new PointerLambda(context, lang, screenMode, showScreenModes, 5), 7), f, f3);
        composer.startReplaceableGroup(693286680);
        // A Row with LEFT arrangement and vertical centring that holds the mode icon and the
        // animated option list.
        MeasurePolicy measurePolicy6 = RowLayouts.rowMeasurePolicy(Arrangements.LEFT, horizontal, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
        ComposableLambda composableLambdaImpl6 = ComposeHelpers3.materializerOf(padding_VpY3zN4);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(function02);
        } else {
            composer.useNode();
        }
        Composer constructor_impl6 = ComposeNodeUtils.initNode(composer, measurePolicy6, setMeasurePolicy, currentCompositionLocalMap6, setCompositionLocals);
        if (constructor_impl6.getInserting() || !ObjectsUtil.areEqual(constructor_impl6.rememberedValue(), currentCompositeKeyHash6)) {
            ComposeNodeUtils.updateCompositeKeyHash(currentCompositeKeyHash6, constructor_impl6, currentCompositeKeyHash6, function2);
        }
        // Invokes the content directly and opens its 2058660585 group explicitly, as the back
        // button does.
        composableLambdaImpl6.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, num);
        composer.startReplaceableGroup(2058660585);
        // Same 24-size white icon as the back arrow, labelled with the screen_mode_label string.
        IconButtons.icon(ScreenIcons.screenModeIcon(), StringResources.stringResource(composer, R.string.screen_mode_label), ComposeCalls.size(o, f2), current3, composer, 3456, 0);
        // The options show only while showScreenModes is true. The enter and exit transitions each
        // combine two animation specs, and the content lambda is keyed -201169109 so recomposition
        // reuses it with screenMode.
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility((Boolean) showScreenModes.getValue(), null, Animations.createWithDefaults(null, 3).plus(Animations.createBasicStore()), Animations.createStore(null, 3).plus(Animations.createDefaultStore()), null, ComposableLambdaKt.composableLambda(composer, -201169109, true, new ModifierElement(screenMode, 7)), composer, 1600518, 18);
        // The closing run ends the mode Row, the END Row, the control Row and the outer Box in
        // that order, each as content group, node and then two groups. Removing any of these calls
        // leaves the composer unbalanced.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Returns Unit; everything this method builds goes into the composer.
        return UnitValue.INSTANCE;
    }
}
