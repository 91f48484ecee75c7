/*
 * Renders one collapsible settings section in Compose: a full-width clickable header row and,
 * below it, a body that appears only while expanded. The instance is a three-argument lambda
 * taking scope, composer and changed flags, and its fields supply the click callback, expanded
 * flag, header state, leading icon, title, arrow rotation and body. invoke opens a column node
 * that animates its size, builds the header row inside it, then hands the body to
 * AnimatedVisibility keyed on the expanded flag. Composer groups and nodes are opened and closed
 * in strict nesting order, so any added call must keep each start matched by its end.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.cbplayer.wrplay.R;

import java.util.ArrayList;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.ui.unit.IntSize;

public final class ExpandableSectionContent extends LambdaBase implements ComposableFunction {
    public final ZeroArgFunction onClick;
    public final boolean expanded;
    /**
     * Given to StateUpdateAction2 only when the header's handler is first created; the remembered
     * handler keeps that first reference across recompositions.
     */
    public final MutableState headerState;
    public final ImageVector icon;
    public final String title;
    /**
     * Read as a Number on each composition and used as the arrow's rotation in degrees; reading it
     * during composition makes the header recompose when it changes.
     */
    public final State arrowRotation;
    public final ComposableFunction content;
    public ExpandableSectionContent(ZeroArgFunction zeroArgFunction, boolean isExpanded, MutableState mutableState, ImageVector imageVector, String str, State state, ComposableFunction composableFunction) {
        // Arity 3 matches invoke's scope, composer and changed-flags arguments.
        super(3);
        onClick = zeroArgFunction;
        expanded = isExpanded;
        headerState = mutableState;
        icon = imageVector;
        title = str;
        arrowRotation = state;
        content = composableFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope composeScope = (ComposeScope) obj;
        Composer composer = (Composer) obj2;
        // Changed-flag bits from the caller; together with getSkipping they decide whether the
        // whole body can be skipped.
        int iIntValue = ((Number) obj3).intValue();
        // Boxed zero passed as the changed flags to the column and row content lambdas.
        Integer numValueOf = 0;
        // When the flags report no relevant change and the composer allows skipping, the previous
        // output is kept and nothing below runs.
        if ((iIntValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are emitted only while a trace is in progress, so normal runs pay only
            // this check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(636252552, iIntValue, -1, "com.torbevio.cbplayer.feature.settings.ExpandableSection.<anonymous> (SettingsScreen.kt:1962)");
            }
            // Size changes of the column, such as the body appearing, are animated instead of
            // jumping.
            Modifier columnModifier = ComposeCalls.animateContentSize();
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.columnDefault, SharedDefaults.columnAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The key hash and local map are read before the node is created so they can be
            // written into it.
            int iCurrentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            LocalDefaults.DefaultLocal.getClass();
            Function0 nodeFactory = UiNodeDefaults.nodeFactory;
            ComposableLambda columnContent = ComposeHelpers3.materializerOf(columnModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is made from nodeFactory; on recomposition
            // the node already in this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            Function2 composeSingletonLambda = UiNodeDefaults.setMeasurePolicy;
            Updater.set_impl_2(composerConstructor_impl, columnPolicy, composeSingletonLambda);
            Function2 composeSingletonLambda2 = UiNodeDefaults.setLocalMap;
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, composeSingletonLambda2);
            Function2 composeSingletonLambda3 = UiNodeDefaults.setKeyHash;
            // The key hash is written only when inserting or when the stored value differs, so an
            // unchanged node is not rewritten.
            if (composerConstructor_impl.getInserting() || !ObjectsUtil.areEqual(composerConstructor_impl.rememberedValue(), iCurrentCompositeKeyHash)) {
                ComposeHelpers2.updateKeyHash(iCurrentCompositeKeyHash, composerConstructor_impl, iCurrentCompositeKeyHash, composeSingletonLambda3);
            }
            // Starts the column content with its materialized modifier; the header row below
            // becomes the column's first child.
            ComposeHelpers2.startContent(composer, columnContent, composer, numValueOf, 2058660585);
            Modifier spacingTokens = SpacingTokens.INSTANCE;
            Modifier fillWidthModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(spacingTokens, 1.0f);
            composer.startReplaceableGroup(-86250993);
            Object objRememberedValue = composer.rememberedValue();
            Object stateHandler = objRememberedValue;
            // The empty sentinel appears only when this slot holds no remembered value, so the
            // handler is built once and later compositions reuse the stored one.
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                StateUpdateAction2 stateUpdateAction2 = new StateUpdateAction2(14, headerState);
                composer.updateRememberedValue(stateUpdateAction2);
                stateHandler = stateUpdateAction2;
            }
            composer.endReplaceableGroup();
            // Wrapping order matters: the state handler sits on the full-width modifier, the click
            // handler wraps that, and the 20 units of padding come after the clickable, so the
            // padded area also responds to taps.
            Modifier rowModifier = PaddingKt.padding_3ABfNKs(ComposeCalls.clickable(ComposeHelpers.withStateHandler(composer, fillWidthModifier, (SingleArgFunction) stateHandler, true, null), false, onClick, 7), 20);
            VerticalBias verticalBias = SharedDefaults.rowAlignment;
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.rowDefault, verticalBias, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            int iCurrentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            ComposableLambda rowContent = ComposeHelpers3.materializerOf(rowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // setupNode writes the row's measure policy and local map, reusing the setters taken
            // for the column node.
            Composer rowComposer = ComposeHelpers2.setupNode(composer, rowPolicy, composeSingletonLambda, currentCompositionLocalMap2, composeSingletonLambda2);
            if (rowComposer.getInserting() || !ObjectsUtil.areEqual(rowComposer.rememberedValue(), iCurrentCompositeKeyHash2)) {
                ComposeHelpers2.updateKeyHash(iCurrentCompositeKeyHash2, rowComposer, iCurrentCompositeKeyHash2, composeSingletonLambda3);
            }
            // Applies the row modifier to the node before its children are emitted.
            rowContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, numValueOf);
            composer.startReplaceableGroup(2058660585);
            long primaryColor = AppColors.getPrimaryColor();
            Modifier iconModifier = ComposeCalls.size(spacingTokens, 28);
            // The leading icon is 28 units square, tinted with the primary color, and has no
            // content description, so accessibility treats it as decorative.
            IconButtons.icon(icon, null, iconModifier, primaryColor, composer, 432, 0);
            // A 16-unit horizontal gap separates the icon from the title.
            SemanticsUtils.spacer(ComposeCalls.width(spacingTokens, 16), composer, 6);
            long titleColor = ColorPalette.titleText;
            long titleSize = ResultUtils.toTextUnit(18);
            FontWeight fontWeight = TextWeight.titleWeight;
            // Weight 1 gives the title all width left after the icon, spacer and arrow, which
            // pushes the arrow to the row's end.
            Modifier titleModifier = LazyListBuilder.weight(spacingTokens, 1.0f);
            TextFields.text(title, titleModifier, titleColor, titleSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
            // The arrow vector is built once and kept in a static field; later compositions,
            // including those of other sections, reuse the cached instance.
            ImageVector imageVector = PlayerComposables.cachedArrowDown;
            if (imageVector == null) {
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultUnit = ColorUnits.defaultUnit;
                Brush solidBrush = SolidBrush.of(ColorPalette.pathFill);
                // The path commands are gathered into one list and added as a single path filled
                // with a solid brush.
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new MoveToCommand(7.41f, 8.59f));
                arrayList.add(new LineToCommand(12.0f, 13.17f));
                arrayList.add(new RelativeLineToCommand(4.59f, -4.58f));
                arrayList.add(new LineToCommand(18.0f, 10.0f));
                arrayList.add(new RelativeLineToCommand(-6.0f, 6.0f));
                arrayList.add(new RelativeLineToCommand(-6.0f, -6.0f));
                arrayList.add(new RelativeLineToCommand(1.41f, -1.41f));
                arrayList.add(ScaleSpec.defaultInstance);
                ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, solidBrush);
                imageVector = imageVectorBuilder.build();
                PlayerComposables.cachedArrowDown = imageVector;
            }
            boolean isExpanded = expanded;
            int groupKey = -461172232;
            int labelRes = R.string.common_collapse;
            // The arrow's description names the action a tap would take: expanded gives the
            // collapse label, collapsed the expand label, and each branch has its own group key so
            // the two lookups use distinct composer groups.
            if (!isExpanded) {
                groupKey = -461170762;
                labelRes = R.string.common_expand;
            }
            String label = ComposeHelpers.stringResource(composer, groupKey, labelRes, composer);
            long arrowTint = ColorPalette.arrowTint;
            Modifier arrowModifier = ComposeCalls.size(spacingTokens, 24);
            ImageVector imageVector2 = imageVector;
            String str = label;
            float fFloatValue = ((Number) arrowRotation.getValue()).floatValue();
            Modifier rotatedModifier = arrowModifier;
            // Rotation is added only for a non-zero angle, so 0 leaves the modifier chain as it
            // is; a value of 180, for example, turns the downward arrow to point up.
            if (fFloatValue != 0.0f) {
                rotatedModifier = androidx.compose.ui.draw.RotateKt.rotate(arrowModifier, fFloatValue);
            }
            IconButtons.icon(imageVector2, str, rotatedModifier, arrowTint, composer, 3072, 0);
            // These four calls close, in reverse order, the row's inner content group, the row
            // node and the two groups opened for the row, so they must mirror the starts above.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            EnterTransition exitTransition = ChannelDefaults.createLatestStore();
            Object animationDefaults = IntSize.Companion;
            // Spring spec for the size change used by the expand transition below.
            SpringSpec expandSpec = SeriesLoader.createSpec(1, new SizeCompare(ButtonTheme.packSize(1, 1)));
            VerticalBias verticalBias2 = SharedDefaults.expandBias;
            // The body is composed only while isExpanded is true, with the transitions animating
            // it in and out; composableLambda with a fixed key keeps the body lambda's identity
            // across recompositions.
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(isExpanded, null, exitTransition, ChannelDefaults.expandTransition(verticalBias2.equals(SharedDefaults.startBias) ? SharedDefaults.startAlignment : verticalBias2.equals(verticalBias2) ? SharedDefaults.sameAlignment : SharedDefaults.fallbackAlignment, new ModifierInspectorLambda(1, 14), expandSpec), null, ComposableLambdaKt.composableLambda(composer, 1948425430, true, new ComposeLambda6(content, 9)), composer, 1600518, 18);
            if (ErrorMessages.isTracing(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit because the lambda emits UI rather than producing a value.
        return Unit.INSTANCE;
    }
}
