/*
 * Runs one of several composable bodies, each given two arguments plus a packed changed-flags
 * integer, and each reading the captured value and the compact flag. Cases 0, 1 and 5 build and
 * return a Modifier inside a replaceable group: a drawn selection handle, a clickable and a scroll
 * container. Cases 2, 3, 4 and the default emit UI and return Unit, and they skip their work when
 * the flags report no change and the composer is skipping. Every branch wraps its work in optional
 * trace start and end calls. Each group a branch opens must be closed before it returns, or the
 * composer's slot table falls out of step.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.ScrollingLayoutElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.cbplayer.wrplay.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.Indication;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.gestures.ScrollableDefaults;
import androidx.compose.foundation.OverscrollEffect;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.foundation.layout.ColumnScope;

// Holds the bodies of several composable lambdas; switchIndex picks the one to run.
public final class ComposeLambdaHost extends LambdaBase implements ComposableFunction {
    /**
     * Selects the branch in invoke. Values 0 to 5 have their own case; any other value runs the
     * slider track branch.
     */
    public final int switchIndex;
    /**
     * Cast differently in each branch: to SelectionHandle, ZeroArgFunction, EpgProgram,
     * MutableState of Boolean, String, SwipeTarget or RangeCallback. A value of the wrong type
     * throws ClassCastException when that branch runs.
     */
    public final Object captured;
    /**
     * Its effect depends on the branch: an input to the handle drawing, an argument to clickable,
     * a flag for the program row, smaller icon and text sizes, a bold label, vertical rather than
     * horizontal scrolling, or a flag for the slider track.
     */
    public final boolean compact;

    /**
     * The 3 passed to LambdaBase matches the three parameters invoke takes.
     */
    public ComposeLambdaHost(boolean compact, Object captured, int switchIndex) {
        super(3); this.switchIndex = switchIndex;
        this.compact = compact;
        this.captured = captured;
    }

    /**
     * Same fields as the other constructor with captured and compact in the opposite order, so a
     * caller can pass them either way.
     */
    public ComposeLambdaHost(Object captured, boolean compact, int switchIndex) {
        super(3); this.switchIndex = switchIndex;
        this.captured = captured;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object parameter) {
        int switchIndex = this.switchIndex;
        // Only the default branch reads this. It is ORed into the changed flags when the slider
        // state differs from the last composition; 2 is used when it is the same.
        int rate = 4;
        Unit unit = Unit.INSTANCE;
        final boolean compact = this.compact;
        Object captured = this.captured;

        switch (switchIndex) {
            case 0: {
                Modifier modifier = (Modifier) firstArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) secondArg;
                int changedParameter = ((Number) parameter).intValue();
                SelectionHandle handle = (SelectionHandle) captured;
                
                // Opens the group that the endReplaceableGroup just before the return closes. The
                // two must stay paired on every path.
                composer.startReplaceableGroup(-196777734);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-196777734, changedParameter, -1, "androidx.compose.foundation.text.selection.drawSelectionHandle.<anonymous> (AndroidSelectionHandles.android.kt:110)");
                }
                
                // The handle color comes from the composition local, so a new color provided
                // higher in the tree reaches this branch on recomposition.
                long handleColor = ((ColorProvider) composer.consume(LocalColorKey.local)).handleColor;
                composer.startReplaceableGroup(442417347);
                // Bitwise OR rather than || makes all three changed calls run each time. Each call
                // uses a slot in the composer, so short-circuiting would shift later slots. If any
                // of the three inputs changed, a new draw lambda is built.
                boolean dirty = composer.changed(handleColor) | composer.changedInstance(handle) | composer.changed(compact);
                Object localVal$iv = composer.rememberedValue();
                // Empty means nothing has been remembered yet, which is the first composition at
                // this call site.
                if (dirty || localVal$iv == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    localVal$iv = new SelectionHandleDrawLambda(handleColor, handle, compact);
                    composer.updateRememberedValue(localVal$iv);
                }
                Function1 drawBlock = (Function1) localVal$iv;
                composer.endReplaceableGroup();
                
                // drawBehind paints the lambda's output beneath any content drawn by the modifier
                // it is added to.
                Modifier finalModifier = androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier, drawBlock);

                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
                composer.endReplaceableGroup();
                return finalModifier;
            }
            
            case 1: {
                Modifier $this$composed = (Modifier) firstArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) secondArg;
                int $composeR = ((Number) parameter).intValue();
                
                composer.startReplaceableGroup(-756081143);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-756081143, $composeR, -1, "androidx.compose.foundation.clickable.<anonymous> (Clickable.kt:98)");
                }
                Indication indication$iv$iv = (Indication) composer.consume(LocalIndication.local);
                // The InteractionSource is remembered once at this call site and reused on
                // recompositions, so press and focus state are not lost between frames.
                composer.startReplaceableGroup(-492369756);
                Object requireComposed$iv = composer.rememberedValue();
                if (requireComposed$iv == Composer.Companion.getEmpty()) {
                    requireComposed$iv = new InteractionSource();
                    composer.updateRememberedValue(requireComposed$iv);
                }
                composer.endReplaceableGroup();
                InteractionSource mutableInteractionSource$iv$iv = (InteractionSource) requireComposed$iv;
                
                // Builds the clickable from a fresh base modifier, the remembered
                // InteractionSource, the indication read from LocalIndication, the compact flag
                // and the captured function.
                Modifier composedModifier = ComposeCalls.clickable(SpacingTokens.INSTANCE, mutableInteractionSource$iv$iv, indication$iv$iv, this.compact, null, (ZeroArgFunction) captured);
                
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceableGroup();
                return composedModifier;
            }

            case 2: {
                ColumnScope columnScopeInstance = (ColumnScope) firstArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) secondArg;
                int changedProp = ((Number) parameter).intValue();
                
                // The mask 81 (0x51) keeps the bits being tested. A result of 16 with a skipping
                // composer means the body can be skipped. For example, changed = 0 gives 0, which
                // is not 16, so the body always runs.
                if ((changedProp & 81) != 16 || !composer.getSkipping()) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1593645439, changedProp, -1, "com.torbevio.cbplayer.feature.livetv.EpgSection.<anonymous>.<anonymous>.<anonymous> (LiveTVScreen.kt:2089)");
                    }
                    
                    EpgProgram program = (EpgProgram) captured;
                    
                    // Delegates all drawing of the program to programRow, passing 0 as its changed
                    // flags.
                    LiveTvComponents.programRow(program, compact, composer, 0);
                    
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            
            case 3: {
                RowScope columnScope = (RowScope) firstArg;
                Composer composer = (Composer) secondArg;
                int changed = ((Number) parameter).intValue();
                // A boxed zero, passed as the extra argument to each materialize call below.
                Integer integer = 0;
                
                // The same test as the 81 mask in the other branches, written in hex, with the
                // skip path first.
                if ((changed & 0x51) == 0x10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1575255419, changed, -1, "com.torbevio.cbplayer.feature.login.LoginForm.<anonymous>.<anonymous> (LoginScreen.kt:863)");
                    }
                    
                    // Size fraction 1.0 makes the background box fill the space it is given.
                    FillElement $this$product$iv = FillElement.Companion.size(1.0f);
                    MutableState useAnimation = (MutableState) captured;
                    boolean isAnimationActive = ((Boolean) useAnimation.getValue()).booleanValue();
                    
                    List<ColorPalette> brushColors;
                    // The two colors swap order with the state: while it is true the gradient runs
                    // from primary to secondary, otherwise from secondary to primary.
                    if (isAnimationActive) {
                        long primaryColor = AppColors.getPrimaryColor();
                        brushColors = ArrayUtils.listOf(
                            new ColorPalette[]{new ColorPalette(primaryColor), new ColorPalette(((ColorPalette) AppColors.secondaryColor.getValue()).value)}
                        );
                    } else {
                        long secondaryColor = ((ColorPalette) AppColors.secondaryColor.getValue()).value;
                        ColorPalette first = new ColorPalette(secondaryColor);
                        long primaryColor = AppColors.getPrimaryColor();
                        brushColors = ArrayUtils.listOf(
                            new ColorPalette[]{first, new ColorPalette(primaryColor)}
                        );
                    }
                    
                    // A linear gradient with 12 dp rounded corners; this is the modifier the box
                    // below is created with.
                    Modifier l0 = ComposeCalls.background($this$product$iv, Gradient.linear(14, brushColors), CornerRadiusDefaults.ofDp(12), 4);
                    
                    BiasAlignment centerAlignment = Layouts.center;
                    composer.startReplaceableGroup(733328855);
                    // Box measure policy that centers its children, built within the group opened
                    // just before it.
                    MeasurePolicy boxPolicy = BoxHelper.boxMeasurePolicy(centerAlignment, false, composer, 6);
                    
                    // Opens the layout node group. The key hash and local map read here are stored
                    // on the node below.
                    composer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Function0 constructor = ComposeNodeFactories.constructor;
                    ComposableLambda boxContent = ChannelUtils.materializerOf(l0);
                    
                    // A composer with no applier cannot create nodes, so invalidApplier is called
                    // before any node work.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    
                    // Inserting means this node is being composed for the first time, so a new
                    // node is created; otherwise the node from the last composition is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    
                    Composer composer1 = Updater.constructor_impl(composer);
                    Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
                    // Sets the measure policy, then the local map, on the current node.
                    Updater.set_impl_2(composer1, boxPolicy, setMeasurePolicy);
                    
                    Function2 setLocalMap = ComposeNodeFactories.setCompositionLocalMap;
                    Updater.set_impl_2(composer1, localMap, setLocalMap);
                    
                    Function2 setKeyHash = ComposeNodeFactories.setCompositeKeyHash;
                    // The key hash is written only for a new node, or when it differs from the
                    // remembered value, which avoids a write on every recomposition.
                    if (composer1.getInserting() || !ObjectsUtil.areEqual(composer1.rememberedValue(), compositeKeyHash)) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer1, compositeKeyHash, setKeyHash);
                    }
                    
                    // Emits the box's content from the materializer built from the gradient
                    // modifier.
                    ComposeHelpers.materialize(composer, boxContent, composer, integer, 2058660585);
                    
                    HorizontalAlignment alignment$iv = HorizontalAlignments.arrangement;
                    VerticalBias verticalAlignment$iv = Layouts.centerVertically;
                    
                    composer.startReplaceableGroup(693286680);
                    // Row measure policy using HorizontalAlignments.arrangement and vertical
                    // centering, built within the group opened just before it.
                    MeasurePolicy rowPolicy = RowHelper.rowMeasurePolicy(alignment$iv, verticalAlignment$iv, composer, 54);
                    
                    composer.startReplaceableGroup(-1323940314);
                    int key2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier spacingTokens = SpacingTokens.INSTANCE;
                    // The row's materializer is built from the bare SpacingTokens.INSTANCE
                    // modifier, not from the box's gradient modifier.
                    ComposableLambda rowContent = ChannelUtils.materializerOf(spacingTokens);
                    
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    
                    // updateNode applies the row's measure policy and local map in one call, in
                    // place of the separate set_impl_2 calls used for the box.
                    Composer composer2 = ComposeHelpers.updateNode(composer, rowPolicy, setMeasurePolicy, localMap2, setLocalMap);
                    if (composer2.getInserting() || !ObjectsUtil.areEqual(composer2.rememberedValue(), key2)) {
                        ComposeHelpers.setCompositeKeyHash(key2, composer2, key2, setKeyHash);
                    }
                    
                    ComposeHelpers.materialize(composer, rowContent, composer, integer, 2058660585);
                    
                    // The icon is built only the first time and cached in the static
                    // SeriesLoader.accountCircle, so later compositions reuse the same
                    // ImageVector.
                    ImageVector accountCircleIcon = SeriesLoader.accountCircle;
                    if (accountCircleIcon == null) {
                        // The 24 by 24 values set both the default size and the viewport, which is
                        // the coordinate space of the path points below.
                        ImageVectorBuilder imageVectorBuilderA = new ImageVectorBuilder("Filled.AccountCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = ColorUnits.defaultFillType;
                        Brush fill = SolidBrush.of(ColorPalette.BLACK);
                        androidx.compose.ui.graphics.vector.PathBuilder pathBuilder = StringBuilders.startPath(12.0f, 2.0f);
                        pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                        pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                        pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 6.0f);
                        pathBuilder.curveToRelative(1.93f, 0.0f, 3.5f, 1.57f, 3.5f, 3.5f);
                        pathBuilder.reflectiveCurveTo(13.93f, 13.0f, 12.0f, 13.0f);
                        pathBuilder.reflectiveCurveToRelative(-3.5f, -1.57f, -3.5f, -3.5f);
                        pathBuilder.reflectiveCurveTo(10.07f, 6.0f, 12.0f, 6.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 20.0f);
                        pathBuilder.curveToRelative(-2.03f, 0.0f, -4.43f, -0.82f, -6.14f, -2.88f);
                        pathBuilder.curveTo(7.55f, 15.8f, 9.68f, 15.0f, 12.0f, 15.0f);
                        pathBuilder.reflectiveCurveToRelative(4.45f, 0.8f, 6.14f, 2.12f);
                        pathBuilder.curveTo(16.43f, 19.18f, 14.03f, 20.0f, 12.0f, 20.0f);
                        pathBuilder.close();
                        
                        // Adds the finished path nodes, filled with the solid black brush, to the
                        // builder before the vector is built.
                        ImageVectorBuilder.addPath(imageVectorBuilderA, pathBuilder.getNodes(), fill);
                        accountCircleIcon = imageVectorBuilderA.build();
                        SeriesLoader.accountCircle = accountCircleIcon;
                    }

                    String contentDesc = StringResources.stringResource(composer, R.string.login_my_accounts);
                    long white = ColorPalette.WHITE;
                    // The icon is 20 in compact mode and 24 otherwise; the spacer after it is a
                    // fixed 8.
                    Modifier sizeMod = ComposeCalls.size(spacingTokens, compact ? 20 : 24);
                    
                    IconButtons.icon(accountCircleIcon, contentDesc, sizeMod, white, composer, 0x00000C00, 0);
                    
                    Modifier spacerSpacer = ComposeCalls.width(spacingTokens, 8);
                    ClassReferenceHelper.spacer(spacerSpacer, composer, 6);
                    
                    // The same string resource supplies both the icon's content description and
                    // the visible label.
                    String labelText = StringResources.stringResource(composer, R.string.login_my_accounts);
                    // The label is 14 sp in compact mode and 16 sp otherwise, in semibold white.
                    TextFields.text(labelText, null, white, compact ? ResultUtils.sp(14) : ResultUtils.sp(16), TextWeight.semiBold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131026);

                    // There is no endReplaceableGroup or node end call in this branch, so the
                    // groups and nodes opened for the box and row are left to
                    // ComposeHelpers.endLayoutGroups. Its result also decides whether
                    // traceEventEnd runs.
                    if (ComposeHelpers.endLayoutGroups(composer)) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }

            case 4: {
                RowScope columnScopeInstance = (RowScope) firstArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) secondArg;
                int changedProperties = ((Number) parameter).intValue();
                
                // The same skip test as the program row branch: a masked value of 16 together with
                // a skipping composer jumps to the group end.
                if ((changedProperties & 81) != 16 || !composer.getSkipping()) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1729676815, changedProperties, -1, "com.torbevio.cbplayer.feature.player.LiveContentOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.qualityButton.<anonymous> (PlayerScreen.kt:1763)");
                    }
                    
                    String label = (String) captured;
                    
                    // White label at 13 sp, bold when compact and normal weight otherwise.
                    TextFields.text(label, null, ColorPalette.WHITE, ResultUtils.sp(13), compact ? TextWeight.bold : TextWeight.normal, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0x00000D80, 0, 131026);
                    
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 5: {
                SwipeTarget swipeTarget = (SwipeTarget) captured;
                Modifier $this$composed = (Modifier) firstArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) secondArg;
                int $composeR = ((Number) parameter).intValue();
                
                composer.startReplaceableGroup(1478351300);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(1478351300, $composeR, -1, "androidx.compose.foundation.scroll.<anonymous> (Scroll.kt:272)");
                }
                
                // Gets the platform's default overscroll effect for this composition.
                OverscrollEffect overscrollEffect = ScrollableDefaults.INSTANCE.overscrollEffect(composer, 6);
                composer.startReplaceableGroup(773894976);
                // Remembers a coroutine scope tied to this composition. The canceller is what gets
                // stored, so the scope is cancelled when this call site leaves the composition,
                // and any launched scroll work ends with it.
                composer.startReplaceableGroup(-492369756);
                Object requireComposed$iv$iv$iv = composer.rememberedValue();
                if (requireComposed$iv$iv$iv == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    CoroutineScope coroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                    CompositionScopedCoroutineScopeCanceller localVal$iv$iv$iv = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
                    composer.updateRememberedValue(localVal$iv$iv$iv);
                    requireComposed$iv$iv$iv = localVal$iv$iv$iv;
                }
                composer.endReplaceableGroup();
                
                CompositionScopedCoroutineScopeCanceller coroutineScopeCanceller = (CompositionScopedCoroutineScopeCanceller) requireComposed$iv$iv$iv;
                CoroutineScope coroutineScope2 = coroutineScopeCanceller.getCoroutineScope();
                composer.endReplaceableGroup();
                
                // compact picks the axis: true gives vertical scrolling, false gives horizontal.
                Orientation orientation = compact ? Orientation.Vertical : Orientation.Horizontal;
                
                // Semantics handler built from the axis flag, the swipe target and the remembered
                // scope. It is merged into the chain through appendSemantics.
                ScrollLambda semanticsHandler = new ScrollLambda(compact, swipeTarget, coroutineScope2, 5);
                Modifier semanticModifier = SemanticsHelper.appendSemantics(SpacingTokens.INSTANCE, false, semanticsHandler);
                
                // True unless the layout is right-to-left and the scroll is horizontal. For
                // example, RTL with Horizontal gives false, while RTL with Vertical gives true.
                boolean flagVal = ((LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection())) != LayoutDirection.Rtl || orientation == Orientation.Vertical;
                
                // Uses the swipe target's own interactionSource, so interaction state is shared
                // with the target rather than remembered here.
                Modifier scrollablePart = ComposeCalls.scrollable(
                    SpacingTokens.INSTANCE, 
                    swipeTarget, 
                    orientation, 
                    overscrollEffect, 
                    true, 
                    flagVal, 
                    null, 
                    swipeTarget.interactionSource
                );
                
                ScrollingLayoutElement layoutElement = new ScrollingLayoutElement(swipeTarget, compact);
                
                // Modifiers are chained outermost first: semantics, then the clip on the scroll
                // axis, then overscroll, then scroll input, then the layout element that measures
                // and places the content.
                Modifier finalModifier = semanticModifier
                    .then(orientation == Orientation.Vertical ? ScrollModifiers.verticalClip : ScrollModifiers.horizontalClip)
                    .then(overscrollEffect.effectModifier())
                    .then(scrollablePart)
                    .then(layoutElement);

                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
                composer.endReplaceableGroup();
                return finalModifier;
            }

            default: {
                SliderState sliderState = (SliderState) firstArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) secondArg;
                int changed = ((Number) parameter).intValue();
                
                // If the low flag bits are 0, the caller did not say whether the slider state
                // changed, so it is checked here. For example, changed = 0 with a changed state
                // becomes 4; with an unchanged state it becomes 2.
                if ((changed & 6) == 0) {
                    changed |= !composer.changed(sliderState) ? 2 : rate;
                }
                
                // The mask 0x13 equal to 0x12 marks the state as unchanged. For example, changed =
                // 18 while the composer is skipping jumps to the group end, and changed = 20 runs
                // the body.
                if ((changed & 0x13) != 0x12 || !composer.getSkipping()) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1843234110, changed, -1, "androidx.compose.material3.Slider.<anonymous> (Slider.kt:175)");
                    }
                    // Forwards only the state bits (changed & 14) together with the fixed flag
                    // 24576 to the track call.
                    Layouts.sliderDefaults.track(sliderState, null, (RangeCallback) captured, this.compact, composer, (changed & 14) | 24576);
                    
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
