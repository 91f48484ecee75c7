/*
 * Runs one of 23 behaviours picked by switchId when invoke is called with two arguments, using
 * first and second as the captured values. Most branches are composable bodies: they take a
 * Composer and a changed-flags Int, skip when nothing changed, and otherwise open groups and
 * layout nodes, emit children, and close everything in reverse order. Branches 3 and 9 are measure
 * blocks that take a SubcomposeContext and packed Constraints. Branch 6 handles a pointer change,
 * and branch 16 is a per-frame scroll step. Branch 3 builds a new instance with switchId 2 as its
 * subcomposed content, and branch 21 hands off to renderSportsTopBar.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.unit.dp
import com.cbplayer.wrplay.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavBackStackEntry
import androidx.compose.material3.Typography
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.gestures.ScrollScope

/**
 * Shared lambda class: [switchId] selects which composable content or helper
 * block runs, with [first] and [second] as its captured values.
 */
@OptIn(InternalComposeApi::class)
class ComposeContentLambda5(
    @JvmField val switchId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : LambdaBase(2), Lambda2 {

    /**
     * Draws a column holding one padded row: a button that calls first, an agenda icon, the
     * localized title, a flexible gap, and, when second is non-empty, a label naming the date. It
     * returns the shared unit result whether it composes or skips.
     */
    private fun renderSportsTopBar(firstArg: Any?, secondArg: Any?): Any {
        val composer = firstArg as Composer
        val changedFlags = (secondArg as Number).toInt()
        val zero = 0
        // When the changed bits masked by 0xb equal 2, no parameter changed, so the composer may
        // reuse the last output. For example, flags 2 give 2 and the group is skipped while
        // composer.skipping is true. Flags 6 give 2 as well, but flags 3 give 3, which forces
        // recomposition.
        if ((changedFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing runs only while a trace is recording; every traceEventStart here is paired
            // with the traceEventEnd after the groups close.
            if (isTraceInProgress()) traceEventStart(
                142584094,
                changedFlags,
                -1,
                "com.torbevio.cbplayer.feature.sports.SportsTopBar.<anonymous>.<anonymous> (SportsScreen.kt:183)"
            )
            // The captures must be a no-arg callback and a String; any other type throws
            // ClassCastException here, before anything is emitted.
            val onClick = first as () -> Unit
            val dateText = second as String
            // Opens the column's outer group. It must be matched by one of the endReplaceableGroup
            // calls at the bottom, in reverse order of opening.
            composer.startReplaceableGroup(-483455358)
            // The column measure policy stacks children from the top and aligns them to the start
            // edge.
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            // The compound key hash and the local map are read before the node is created or
            // reused, so the values written to the node belong to this position in the
            // composition.
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = NodeSetters.factory
            val modifier = EmptyModifier.instance
            val materializer = ComposeUtils.materializerOf(modifier)
            // A composer without an applier cannot create nodes, so composition stops here rather
            // than emitting into nothing.
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            // On first composition a new layout node is made through the shared factory. On later
            // passes the existing node at this slot is reused, so its state survives.
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            // Updater.set writes the measure policy only on insert or when the value differs from
            // the one stored, so unchanged policies cost no node update.
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written when the node is new or when the remembered hash differs,
            // which keeps saved state keyed to the node's current position.
            if (composer.inserting || !Checks.areEqual(
                    composer.rememberedValue(),
                    keyHash
                )
            ) NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            // Applies the materialized modifier to the column node and opens the content group
            // that its children are emitted into.
            NodeUpdates.materialize(composer, materializer, composer, zero, 2058660585)
            // The row takes the full width at fraction 1.0 and gets 16.dp of padding on every
            // side; the column itself uses the bare empty modifier.
            val rowModifier = ComposeCalls.fillMaxWidth(
                modifier,
                1.0f
            ).padding(16.dp)
            val verticalAlignment = Alignments.centerVertically
            composer.startReplaceableGroup(693286680)
            // Row children are laid out from the start and centred vertically, so the icon, title
            // and date line up on one axis.
            val rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterializer = ComposeUtils.materializerOf(rowModifier)
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            // The row reuses the same node factory as the column and follows the same
            // insert-or-reuse rule.
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            // Sets the row's measure policy and local map in one call and returns the composer
            // that the key-hash check below uses.
            val rowComposer =
                NodeUpdates.updateNode(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap)
            if (rowComposer.inserting || !Checks.areEqual(
                    rowComposer.rememberedValue(),
                    rowKeyHash
                )
            ) NodeUpdates.applyKeyHash(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
            // Applies the row's materialized modifier and opens its content group, in the same way
            // as the column's call above.
            NodeUpdates.materialize(composer, rowMaterializer, composer, zero, 2058660585)
            // The leading button runs the captured onClick when pressed. Its optional slots
            // receive null or false, and SportsIconContent supplies the icon drawn inside.
            IconButtons.iconButton(
                onClick,
                null,
                false,
                null,
                null,
                SportsIconContent.instance,
                composer,
                196608,
                30
            )
            // Fixed gap of 8 between the button and the agenda icon; the width call starts from
            // the empty modifier, not the row's modifier.
            Spacers.spacer(
                ComposeCalls.width(
                    modifier,
                    8f
                ), composer, 6
            )
            // The agenda icon is drawn at size 28 in the accent colour with a null description, so
            // it carries no label of its own for accessibility.
            val agendaIcon = SportsIcons.agendaIcon()
            val accent = AppColors.accent()
            IconButtons.icon(
                agendaIcon,
                null,
                ComposeCalls.size(modifier, 28f),
                accent,
                composer,
                432,
                0
            )
            Spacers.spacer(
                ComposeCalls.width(
                    modifier,
                    12f
                ), composer, 6
            )
            // The title is looked up through the composer so that it follows the current locale
            // configuration.
            val title = ComposeResources.localizedString(composer, R.string.sports_agenda_title)
            // Reads the theme typography from its composition local, which subscribes this scope
            // to typography changes; the trace pair wraps only that read.
            if (isTraceInProgress()) traceEventStart(
                -942794935,
                0,
                -1,
                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)"
            )
            val typography = composer.consume(TypographyLocals.local) as Typography
            if (isTraceInProgress()) traceEventEnd()
            // The title uses the typography's titleStyle and is drawn in white with a bold weight.
            val titleStyle = typography.titleStyle
            val bold = FontWeightValue.bold
            Texts.text(
                title,
                null,
                ColorValues.white,
                0,
                bold,
                0,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                composer,
                196992,
                0,
                65498
            )
            // A spacer with weight 1.0 takes up all the space left over in the row, which pushes
            // the optional date label to the far end.
            Spacers.spacer(
                LayoutUtil.weight(
                    modifier,
                    1.0f
                ), composer, 0
            )
            // Wrapping the optional label in its own group keeps the slot layout stable when
            // second switches between empty and non-empty across recompositions.
            composer.startReplaceableGroup(-350103707)
            // An empty date string emits no label and no text node at all. Any non-empty string is
            // parsed, and an unparseable one still yields a label, though an empty one.
            if (dateText.length > 0) {
                // Both format strings are loaded before parsing, so each pass that shows a date
                // reads them, even though only one is used.
                val todayFormat = ComposeResources.localizedString(composer, R.string.today_with_date)
                val tomorrowFormat = ComposeResources.localizedString(composer, R.string.tomorrow_with_date)
                // Labels the date as today, tomorrow or its weekday, followed by dd/MM
                val label = try {
                    // The text must begin with a year-month-day pattern. A ParseException, or any
                    // other exception from the steps below, is caught and turns the label into an
                    // empty string.
                    val date: Date? =
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateText)
                    // A null parse result also yields an empty label, matching the exception path.
                    if (date != null) {
                        // The current moment and the parsed date are held in two Calendars in the
                        // default time zone, so the comparisons below use local days.
                        val today = Calendar.getInstance()
                        val target = Calendar.getInstance()
                        target.time = date
                        // The day and month are rendered with two digits each and a slash, and
                        // this text appears in every one of the three label forms.
                        val dayMonth = SimpleDateFormat("dd/MM", Locale.getDefault()).format(date)
                        // Calendar field 1 is YEAR and field 6 is DAY_OF_YEAR, so equal values on
                        // both mean the date falls on the current local day. In that case dayMonth
                        // is the only argument passed to the today format.
                        if (today.get(1) == target.get(1) && today.get(6) == target.get(6)) String.format(
                            todayFormat,
                            *arrayOf(dayMonth)
                        ) else {
                            // A copy of today is moved forward one day. Calendar.add rolls across
                            // the year end, so on the last day of a year the copy lands on day 1
                            // of the next year, and comparing both fields still matches.
                            val tomorrow = Calendar.getInstance()
                            tomorrow.time = today.time
                            tomorrow.add(6, 1)
                            if (tomorrow.get(1) == target.get(1) && tomorrow.get(6) == target.get(6)) String.format(
                                tomorrowFormat,
                                *arrayOf(dayMonth)
                            ) else {
                                // Dates other than today or tomorrow are named by their full
                                // weekday in the default locale.
                                val weekday = SimpleDateFormat("EEEE", Locale.getDefault()).format(date)
                                // Only the first character is upper-cased, using Locale.ROOT, so
                                // for example lunes becomes Lunes, followed by a space and
                                // dayMonth. An empty weekday name is kept as it is.
                                StringBuilder().append(
                                    if (weekday.length > 0) weekday[0]
                                        .uppercase(Locale.ROOT) + weekday.substring(1) else weekday
                                ).append(' ').append(dayMonth).toString()
                            }
                        }
                    } else ""
                } catch (e: Exception) {
                    ""
                }
                if (isTraceInProgress()) traceEventStart(
                    -942794935,
                    0,
                    -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)"
                )
                // Typography is read again inside the date branch, so this read exists only while
                // the label group is present.
                val dateTypography = composer.consume(TypographyLocals.local) as Typography
                if (isTraceInProgress()) traceEventEnd()
                // The date label uses subtitleStyle with the accent colour, 16.sp and a bold
                // weight. An empty label from a failed parse is still emitted as a text node.
                val dateStyle = dateTypography.subtitleStyle
                val dateWeight = FontWeightValue.bold
                Texts.text(
                    label,
                    null,
                    AppColors.accent(),
                    ComposeShortcuts.sp(16),
                    dateWeight,
                    0,
                    null,
                    0,
                    0,
                    false,
                    0,
                    0,
                    null,
                    dateStyle,
                    composer,
                    199680,
                    0,
                    65490
                )
            }
            // Closing runs in reverse order of opening: the date group first, then the row's
            // groups and node, then the column's. There are seven group ends and two node ends,
            // and removing or reordering one breaks the group structure.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) traceEventEnd()
        }
        // Every path, skipped or composed, returns the same unit result object.
        return UnitResult.instance
    }

    /**
     * Dispatches on switchId. firstArg and secondArg are cast to what the chosen branch expects,
     * and a mismatch throws ClassCastException. The values the branches return are either the
     * shared unit result or a measure result.
     */
    override operator fun invoke(firstArg: Any?, secondArg: Any?): Any {
        // The empty modifier and the unit result are fetched once and shared by all branches. The
        // unit result also serves as the fixed slot id in branch 3.
        val emptyModifier = EmptyModifier.instance
        val result = UnitResult.instance
        // The captured fields are read into locals once, and each branch casts them to its own
        // types.
        val firstCapture = first
        val secondCapture = second
        when (switchId) {
            // Builds a dialog surface: a box sized for a dialog, carrying pane-title semantics,
            // that hosts the captured content.
            0 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                val zero = 0
                // This branch masks with 3 rather than 0xb. For example, flags 2 skip while the
                // composer is skipping, and flags 1 or 0 recompose.
                if ((changedFlags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -777289724,
                        changedFlags,
                        -1,
                        "androidx.compose.material3.BasicAlertDialog.<anonymous> (AndroidAlertDialog.android.kt:160)"
                    )
                    // The pane title is a localized string that is read on each composition and
                    // then used as the key for the semantics block below.
                    val paneTitle = ComposeUtils.string(composer, R.string.m3c_dialog)
                    val modifier = firstCapture as Modifier
                    val minWidth = DialogSizes.minWidth
                    val sizedModifier = ComposeCalls.dialogSize(modifier)
                    // The semantics block is rebuilt only when paneTitle changed or nothing is
                    // stored yet, so the same title reuses the same instance across
                    // recompositions.
                    composer.startReplaceableGroup(-874813489)
                    val changed = composer.changed(paneTitle)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = DialogSemantics(paneTitle, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val semantics = remembered as Lambda1
                    composer.endReplaceableGroup()
                    // The semantics block is appended to the dialog-size modifier with
                    // mergeDescendants false, so the box's children keep their own semantics
                    // nodes.
                    val dialogModifier = sizedModifier.then(AppendedSemanticsElement(false, semantics))
                    val content = secondCapture as Lambda2
                    composer.startReplaceableGroup(733328855)
                    // The box policy aligns children to the top-start corner and receives true as
                    // its flag, which sets how the box handles minimum constraints for its
                    // children.
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, true, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = NodeSetters.factory
                    val materializer = ComposeUtils.materializerOf(dialogModifier)
                    if (composer.applier == null) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(boxPolicy, NodeSetters.setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || !Checks.areEqual(
                            composer.rememberedValue(),
                            keyHash
                        )
                    ) NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    // Applies the dialog modifier to the box node and opens the content group that
                    // the dialog content fills.
                    NodeUpdates.materialize(composer, materializer, composer, zero, 2058660585)
                    // Content receives 0 as its changed flags, so it compares its own parameters
                    // instead of relying on the caller.
                    content.invoke(composer, zero)
                    // Closes the content group, the box node and the two layout groups, in the
                    // reverse of the order they were opened.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            // Lays out popup content in a single node whose size is reported back to the captured
            // PopupLayout, and whose visibility waits for the popup's position.
            1 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                val popupView = firstCapture as PopupLayout
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        1302892335,
                        changedFlags,
                        -1,
                        "androidx.compose.ui.window.Popup.<anonymous>.<anonymous>.<anonymous> (AndroidPopup.android.kt:247)"
                    )
                    // The popup semantics are appended without merging descendants, ahead of the
                    // size-change element in the modifier chain.
                    val semantics = PopupSemantics.instance
                    val semanticsModifier = AppendedSemanticsElement(false, semantics)
                    // The size callback is tied to the captured popup view, so each size change of
                    // the content is passed back to it.
                    val sizeCallback = PopupSizeCallback(popupView, 1)
                    // Alpha is 0 while the popup cannot calculate its position and 1 once it can,
                    // so content is never visible at a wrong position.
                    val popupModifier = UiExtras.alpha(
                        semanticsModifier.then(
                            SizeChangedElement(
                                sizeCallback, if (!isDebugInspectorInfoEnabled) NoInspectorInfo else InspectorInfoBlock(
                                    sizeCallback,
                                    2
                                )
                            )
                        ), if (!popupView.canCalculatePosition) 0.0f else 1.0f
                    )
                    // The content is wrapped in a composable lambda whose body reads the captured
                    // State. Reading it there means a state change recomposes only that lambda,
                    // not this whole branch.
                    val content = composableLambda(
                        composer,
                        606497925,
                        true,
                        StateContent(secondCapture as State<*>, 2)
                    )
                    composer.startReplaceableGroup(1406149896)
                    // The popup's own measure policy sizes the single node. It is a shared
                    // instance, so the Updater writes it only when the node is inserted.
                    val popupPolicy = PopupMeasurePolicy.instance
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = NodeSetters.factory
                    val materializer = ComposeUtils.materializerOf(popupModifier)
                    if (composer.applier == null) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(popupPolicy, NodeSetters.setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || !Checks.areEqual(
                            composer.rememberedValue(),
                            keyHash
                        )
                    ) NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    // The skippable form of materialization applies the popup modifier with 0 as
                    // the changed flags, then opens the content group.
                    NodeUpdates.materializeSkippable(
                        0,
                        materializer,
                        SkippableUpdater<ComposeUiNode>(composer),
                        composer,
                        2058660585
                    )
                    // The wrapped content is invoked with flags 6, then the content group, the
                    // node and the outer groups close.
                    content.invoke(composer, 6)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            // Content body of a constraints-aware box. It calls the captured three-argument
            // content with the captured ConstrainedBoxScope, which branch 3 supplies.
            2 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                // The same 0xb skip rule as the other composable branches applies before the
                // content is invoked.
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -1945019079,
                        changedFlags,
                        -1,
                        "androidx.compose.foundation.layout.BoxWithConstraints.<anonymous>.<anonymous>.<anonymous> (BoxWithConstraints.kt:68)"
                    )
                    (firstCapture as Lambda3).invoke(secondCapture as ConstrainedBoxScope, composer, 0)
                    if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            3 -> {
                // Measure block. The packed constraints value and the subcompose scope are
                // combined into a ConstrainedBoxScope, so the content composed below can read the
                // incoming constraints.
                val scope = firstArg as SubcomposeContext
                val constraints = (secondArg as Constraints).value
                val boxScope = ConstrainedBoxScope(scope, constraints)
                // Subcomposes a branch-2 instance whose first capture is this branch's content and
                // whose second is the new scope. Because the slot id is always the same unit
                // object, each measure pass recomposes the same slot instead of creating a new
                // one.
                val measurables = scope.subcompose(
                    result,
                    composableLambdaInstance(
                        -1945019079, true,
                        ComposeContentLambda5(
                            2, secondCapture, boxScope
                        )
                    )
                )
                // The captured layout policy measures the subcomposed children with the same scope
                // and constraints, and its result is the value of this measure block.
                return (firstCapture as LayoutPolicy).measure(scope, measurables, constraints)
            }

            // Button content: a row with the button's minimum width and height and the captured
            // padding, with children centred both ways.
            4 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                // The mask here is 3, as in branches 0 and 13.
                if ((changedFlags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        1327513942,
                        changedFlags,
                        -1,
                        "androidx.compose.material3.Button.<anonymous>.<anonymous> (Button.kt:134)"
                    )
                    // The minimum size comes before the padding in the chain, so the padding is
                    // applied inside the space the minimum size reserves.
                    val modifier = ComposeCalls.defaultMinSize(
                        emptyModifier,
                        ButtonSizes.minWidth, ButtonSizes.minHeight
                    ).padding(firstCapture as PaddingValues)
                    val arrangement = Arrangements.center
                    val alignment = Alignments.centerVertically
                    val content = secondCapture as Lambda3
                    composer.startReplaceableGroup(693286680)
                    // The row centres its children horizontally and vertically, and passes 54 as
                    // its changed flags.
                    val rowPolicy = RowLayout.measurePolicy(arrangement, alignment, composer, 54)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = NodeSetters.factory
                    val materializer = ComposeUtils.materializerOf(modifier)
                    if (composer.applier == null) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(rowPolicy, NodeSetters.setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || !Checks.areEqual(
                            composer.rememberedValue(),
                            keyHash
                        )
                    ) NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    NodeUpdates.materializeSkippable(
                        0,
                        materializer,
                        SkippableUpdater<ComposeUiNode>(composer),
                        composer,
                        2058660585
                    )
                    // The captured content runs in the shared row scope with flags 6, so it can
                    // use row-only modifiers such as weight.
                    content.invoke(RowScopeValue.instance, composer, 6)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            // Dialog host body. It renders the captured dialog destination's content for the
            // captured back stack entry.
            5 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -497631156,
                        changedFlags,
                        -1,
                        "androidx.navigation.compose.DialogHost.<anonymous>.<anonymous>.<anonymous> (DialogHost.kt:66)"
                    )
                    (firstCapture as DialogDestination).content.invoke(secondCapture as NavBackStackEntry, composer, 8)
                    if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            // Drag callback. It feeds each pointer change to a velocity tracker, consumes the
            // change, and records the latest offset.
            6 -> {
                val change = firstArg as PointerInputChange
                // secondArg arrives as a boxed offset; its packed value is what gets stored below.
                val position = (secondArg as OffsetBox).value
                // The change is added to the tracker before it is consumed, so the tracker sees
                // the position while it is still unconsumed.
                VelocityTracking.addPosition(firstCapture as VelocityTrackerState, change)
                // Consuming marks the change as handled, so other pointer handlers see it as
                // already used.
                change.consume()
                (secondCapture as LongRef).element = position
                return result
            }

            // Body of one subcomposition slot. While the captured node state is active it composes
            // the captured content, and otherwise it deactivates the group so the content's state
            // is kept without running it.
            7 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -1750409193,
                        changedFlags,
                        -1,
                        "androidx.compose.ui.layout.LayoutNodeSubcompositionsState.subcompose.<anonymous>.<anonymous>.<anonymous> (SubcomposeLayout.kt:477)"
                    )
                    // Reading the active flag from state subscribes this scope, so flipping it
                    // recomposes this branch.
                    val active = (firstCapture as SubcomposeNodeState).active.value as Boolean
                    val isActive = active
                    val content = secondCapture as Lambda2
                    // The reusable group uses 207 as its key and the active flag as its data, so
                    // switching between active and inactive changes the group's data key.
                    composer.startReusableGroup(207, active)
                    val changed = composer.changed(isActive)
                    // composer.changed records the flag for the next comparison, and that result
                    // tells deactivateToEndGroup whether the flag just changed.
                    if (isActive) content.invoke(composer, 0) else composer.deactivateToEndGroup(
                        changed
                    ); composer.endReusableGroup()
                    if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            // Body of one lazy-layout item. It finds where the cached key currently sits in the
            // item provider and either composes that item or deactivates the group when the key is
            // gone.
            8 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                val factory = firstCapture as LazyLayoutItemContentFactory
                val item = secondCapture as CachedItem
                // hasItem starts true and turns false only when the key has no index in the
                // provider.
                var hasItem = true
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        1403994769,
                        changedFlags,
                        -1,
                        "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent.createContentLambda.<anonymous> (LazyLayoutItemContentFactory.kt:91)"
                    )
                    // The provider is fetched afresh on each composition, so count, key and index
                    // lookups use the current data set.
                    val provider = factory.itemProvider.invoke() as ItemProvider
                    // For example, with lastKnownIndex 5 and one item inserted above, getKey(5)
                    // returns a different key. getIndex then finds 6, and 6 is stored for the next
                    // pass.
                    var index = item.lastKnownIndex
                    val key = item.key
                    // The cached index is stale when it no longer points at this key
                    if (index >= provider.itemCount() || provider.getKey(index) != key) {
                        // The cached index is updated only when a real index is found. When the
                        // key has been removed, getIndex returns -1 and the last known index stays
                        // unchanged.
                        index = provider.getIndex(key)
                        if (index != -1) item.lastKnownIndex = index
                    }; if (index == -1) hasItem = false; composer.startReusableGroup(207, hasItem)
                    // Recording hasItem means the next pass can tell a newly vanished item from
                    // one that was already gone when it calls deactivateToEndGroup.
                    val changed = composer.changed(hasItem)
                    if (hasItem) ComposeResources.itemContent(
                        provider,
                        factory.stateHolder,
                        index,
                        item.key,
                        composer,
                        0
                    ) else composer.deactivateToEndGroup(changed); composer.endReusableGroup()
                    // The disposable effect is keyed on the item key, so it is disposed and
                    // started again only when this content is reused for a different key.
                    DisposableEffect(key, EffectCallback(item, 26), composer, 8)
                    if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            // Measure block for a lazy layout. It wraps the captured content factory and the
            // subcompose scope into one measure scope and hands the constraints to the captured
            // measure function.
            9 -> {
                val scope = firstArg as SubcomposeContext
                val constraints = (secondArg as Constraints).value
                val measureScope = LazyMeasureScope(firstCapture as LazyLayoutItemContentFactory, scope)
                // The constraints are boxed again before the call, and the function's return value
                // must be a MeasureResult.
                return (secondCapture as Lambda2).invoke(measureScope, Constraints(constraints)) as MeasureResult
            }

            // Provides a saveable state holder to lazy content. It remembers a holder, stores it
            // in the captured wrapper, and then composes the captured content with that wrapper.
            10 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                val wrapper = firstCapture as SaveableHolderWrapper
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        1863926504,
                        changedFlags,
                        -1,
                        "androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider.<anonymous> (LazySaveableStateHolder.kt:49)"
                    )
                    // rememberSaveableStateHolder keeps the same holder across recompositions at
                    // this position.
                    val holder: SaveableStateHolder =
                        rememberSaveableStateHolder(
                            composer,
                            0
                        )
                    // The holder is stored before the content runs, so content reading holderState
                    // during this pass already sees it.
                    wrapper.holderState.value = holder
                    (secondCapture as Lambda3).invoke(wrapper, composer, 8)
                    if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            // Search button for a channel list. It is shown only when the captured query string is
            // non-empty, and it gets a focus-dependent border and a click that calls into the
            // model.
            11 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                val model = secondCapture as LiveTvModel
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -172419913,
                        changedFlags,
                        -1,
                        "com.torbevio.cbplayer.feature.livetv.SearchChannelsInterface.<anonymous>.<anonymous> (LiveTVScreen.kt:1698)"
                    )
                    // With an empty query nothing inside the if is emitted, so the button
                    // disappears entirely.
                    if ((firstCapture as String).length > 0) {
                        composer.startReplaceableGroup(-206045138)
                        var rememberedState = composer.rememberedValue()
                        val companion = Composer.Companion
                        // The focus flag starts false and is remembered without keys, so it lasts
                        // as long as this position stays in the composition.
                        if (rememberedState == companion.Empty) {
                            rememberedState = mutableStateOf(false)
                            composer.updateRememberedValue(rememberedState)
                        }
                        val state = rememberedState as MutableState<Boolean>; composer.endReplaceableGroup(); composer.startReplaceableGroup(
                        -206041919
                    ); val changed = composer.changed(model); var rememberedClick = composer.rememberedValue()
                        // The click action is rebuilt only when the model instance changes or
                        // nothing is stored yet.
                        if (changed || rememberedClick == companion.Empty) {
                            rememberedClick = ModelAction(model, 5)
                            composer.updateRememberedValue(rememberedClick)
                        }; val onClick = rememberedClick as Lambda0; composer.endReplaceableGroup(); composer.startReplaceableGroup(
                        -206038273
                    ); var rememberedFocus = composer.rememberedValue()
                        // The focus handler captures the remembered state once and is never
                        // rebuilt, because the state object it writes to never changes.
                        if (rememberedFocus == companion.Empty) {
                            rememberedFocus = StateLambdas(26, state)
                            composer.updateRememberedValue(rememberedFocus)
                        }; val onFocusChanged = rememberedFocus as Lambda1; composer.endReplaceableGroup(); val focusModifier =
                        ComposeCalls.onFocusChanged(
                            emptyModifier,
                            onFocusChanged
                        ); composer.startReplaceableGroup(-206032213)
                        val borderColor: Long
                        // When the button is focused, the border is the theme's primary colour at
                        // 0.5 alpha, read from the colour scheme local; when it is not focused,
                        // the border is transparent.
                        if (state.value) {
                            if (isTraceInProgress()) traceEventStart(
                                -561618718,
                                0,
                                -1,
                                "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)"
                            )
                            val colorScheme = composer.consume(LocalColorScheme.local) as ColorSchemeValues
                            if (isTraceInProgress()) traceEventEnd()
                            borderColor = ColorValues.withAlpha(
                                colorScheme.primary,
                                0.5f
                            )
                        } else borderColor = ColorValues.transparent
                        // The focus border is built from the focus-change modifier and the chosen
                        // colour. The icon lambda is given the same state, so the icon can also
                        // follow focus.
                        IconButtons.iconButton(
                            onClick,
                            FocusModifiers.focusBorder(composer, focusModifier, borderColor),
                            false,
                            null,
                            null,
                            composableLambda(
                                composer,
                                -1748320593,
                                true,
                                SearchIconContent(0, state)
                            ),
                            composer,
                            196608,
                            28
                        )
                    }; if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            // Trailing indicator for a login form. Three cases are checked in order: refreshing,
            // updated, and idle.
            12 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        661635511,
                        changedFlags,
                        -1,
                        "com.torbevio.cbplayer.feature.login.LoginForm.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:676)"
                    )
                    val uiState = firstCapture as LoginUiState
                    // isRefreshing wins over isUpdated, so a state with both set shows the
                    // spinner.
                    if (uiState.isRefreshing) {
                        // White circular progress indicator of size 22 with a stroke value of 2.
                        composer.startReplaceableGroup(-1395679192); ProgressIndicators.circular(
                        ComposeCalls.size(emptyModifier, 22f),
                        ColorValues.white,
                        2,
                        0,
                        0,
                        composer,
                        438,
                        24
                    ); composer.endReplaceableGroup()
                    } else if (uiState.isUpdated) {
                        // After an update, a check icon of size 26 in the success colour is shown,
                        // with a localized content description.
                        composer.startReplaceableGroup(-316123109); val icon = UiExtras.checkIcon(); val description =
                            ComposeResources.localizedString(
                                composer,
                                R.string.cd_panel_updated
                            ); val tint = AppColors.success; IconButtons.icon(
                        icon,
                        description,
                        ComposeCalls.size(emptyModifier, 26f),
                        tint,
                        composer,
                        384,
                        0
                    ); composer.endReplaceableGroup()
                    } else {
                        // In the idle case a refresh icon is shown. It is full white when the
                        // captured flag is true and white at 0.6 alpha otherwise; that flag state
                        // must hold a Boolean.
                        composer.startReplaceableGroup(-315787100); val icon = ComposeUtils.refreshIcon(); val description =
                            ComposeResources.localizedString(
                                composer,
                                R.string.cd_panel_refresh
                            ); val tint =
                        if ((secondCapture as MutableState<*>).value as Boolean) ColorValues.white else ColorValues.withAlpha(ColorValues.white, 0.6f); IconButtons.icon(
                        icon,
                        description,
                        ComposeCalls.size(emptyModifier, 26f),
                        tint,
                        composer,
                        384,
                        0
                    ); composer.endReplaceableGroup()
                    }; if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            // Theme content wrapper. It provides the captured typography's bodyStyle as the
            // current text style around the captured content.
            13 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                // The mask here is 3, as in branches 0 and 4.
                if ((changedFlags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -1066563262,
                        changedFlags,
                        -1,
                        "androidx.compose.material3.MaterialTheme.<anonymous> (MaterialTheme.kt:71)"
                    )
                    Texts.provideTextStyle((firstCapture as Typography).bodyStyle, secondCapture as Lambda2, composer, 0)
                    if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            // Movie search button. It uses the same layout as the channel search branch, but its
            // click action and icon lambda are built with different selector values.
            14 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                val model = secondCapture as MoviesModel
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        478016637,
                        changedFlags,
                        -1,
                        "com.torbevio.cbplayer.feature.movies.SearchInterface.<anonymous>.<anonymous> (MoviesScreen.kt:1010)"
                    )
                    // An empty query string hides the button.
                    if ((firstCapture as String).length > 0) {
                        composer.startReplaceableGroup(-131601869)
                        var rememberedState = composer.rememberedValue()
                        val companion = Composer.Companion
                        // The remembered focus flag starts false and is kept for as long as this
                        // position stays in the composition.
                        if (rememberedState == companion.Empty) {
                            rememberedState = mutableStateOf(false)
                            composer.updateRememberedValue(rememberedState)
                        }
                        val state = rememberedState as MutableState<Boolean>; composer.endReplaceableGroup(); composer.startReplaceableGroup(
                        -131598650
                    ); val changed = composer.changed(model); var rememberedClick = composer.rememberedValue()
                        // The click action is recreated only when the movies model instance
                        // changes.
                        if (changed || rememberedClick == companion.Empty) {
                            rememberedClick = ModelAction(model, 7)
                            composer.updateRememberedValue(rememberedClick)
                        }; val onClick = rememberedClick as Lambda0; composer.endReplaceableGroup(); composer.startReplaceableGroup(
                        -131595004
                    ); var rememberedFocus = composer.rememberedValue()
                        if (rememberedFocus == companion.Empty) {
                            rememberedFocus = StateHandlers(13, state)
                            composer.updateRememberedValue(rememberedFocus)
                        }; val onFocusChanged = rememberedFocus as Lambda1; composer.endReplaceableGroup(); val focusModifier =
                        ComposeCalls.onFocusChanged(
                            emptyModifier,
                            onFocusChanged
                        ); composer.startReplaceableGroup(-131588944)
                        val borderColor: Long
                        // When focused, the border is the primary colour at half alpha; when not
                        // focused, it is transparent.
                        if (state.value) {
                            if (isTraceInProgress()) traceEventStart(
                                -561618718,
                                0,
                                -1,
                                "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)"
                            )
                            val colorScheme = composer.consume(LocalColorScheme.local) as ColorSchemeValues
                            if (isTraceInProgress()) traceEventEnd()
                            borderColor = ColorValues.withAlpha(
                                colorScheme.primary,
                                0.5f
                            )
                        } else borderColor = ColorValues.transparent
                        IconButtons.iconButton(
                            onClick,
                            FocusModifiers.focusBorder(composer, focusModifier, borderColor),
                            false,
                            null,
                            null,
                            composableLambda(
                                composer,
                                -147023483,
                                true,
                                SearchIconContent(3, state)
                            ),
                            composer,
                            196608,
                            28
                        )
                    }; if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            // Navigation host body. It calls the captured entry's destination content with the
            // captured animation scope, the entry, and changed flags 72.
            15 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -1425390790,
                        changedFlags,
                        -1,
                        "androidx.navigation.compose.NavHost.<anonymous>.<anonymous> (NavHost.kt:306)"
                    )
                    // The entry's destination must be a ComposeDestination; any other destination
                    // type throws at the cast.
                    val entry = firstCapture as NavBackStackEntry
                    (entry.destination as ComposeDestination).content.invoke(
                        secondCapture as AnimatedContentScope, entry, composer,
                        72
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }; return result
            }

            // Per-frame scroll step driven by an animated value. firstArg is the current value;
            // secondArg, which is converted but discarded, is unused.
            16 -> {
                val current = (firstArg as Number).toFloat()
                (secondArg as Number).toFloat()
                // The FloatRef holds the value already scrolled so far, so each frame asks only
                // for the distance since then.
                val offset = firstCapture as FloatRef
                val previous = offset.element
                // Only the consumed amount is added. For example, with previous 10 and current 25
                // the request is 15; if scrollBy consumes just 5 the ref becomes 15, and a
                // following frame at 40 asks for 25.
                offset.element = previous + (secondCapture as ScrollScope).scrollBy(current - previous)
                return result
            }

            // Series search button. It uses the same layout as the channel and movie search
            // branches, with its own selector values for the click and the icon.
            17 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                val model = secondCapture as SeriesModel
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -733284898,
                        changedFlags,
                        -1,
                        "com.torbevio.cbplayer.feature.series.SearchSeriesInterface.<anonymous>.<anonymous> (SeriesScreen.kt:993)"
                    )
                    // The button is shown only for a non-empty query string.
                    if ((firstCapture as String).length > 0) {
                        composer.startReplaceableGroup(1539135472)
                        var rememberedState = composer.rememberedValue()
                        val companion = Composer.Companion
                        if (rememberedState == companion.Empty) {
                            rememberedState = mutableStateOf(false)
                            composer.updateRememberedValue(rememberedState)
                        }
                        val state = rememberedState as MutableState<Boolean>; composer.endReplaceableGroup(); composer.startReplaceableGroup(
                        1539138691
                    ); val changed = composer.changed(model); var rememberedClick = composer.rememberedValue()
                        // The click action is recreated only when the series model instance
                        // changes.
                        if (changed || rememberedClick == companion.Empty) {
                            rememberedClick = ModelAction(model, 24)
                            composer.updateRememberedValue(rememberedClick)
                        }; val onClick = rememberedClick as Lambda0; composer.endReplaceableGroup(); composer.startReplaceableGroup(
                        1539142337
                    ); var rememberedFocus = composer.rememberedValue()
                        if (rememberedFocus == companion.Empty) {
                            rememberedFocus = StateUpdaters(9, state)
                            composer.updateRememberedValue(rememberedFocus)
                        }; val onFocusChanged = rememberedFocus as Lambda1; composer.endReplaceableGroup(); val focusModifier =
                        ComposeCalls.onFocusChanged(
                            emptyModifier,
                            onFocusChanged
                        ); composer.startReplaceableGroup(1539148397)
                        val borderColor: Long
                        // The border follows the remembered focus flag: primary colour at 0.5
                        // alpha when focused, transparent otherwise.
                        if (state.value) {
                            if (isTraceInProgress()) traceEventStart(
                                -561618718,
                                0,
                                -1,
                                "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)"
                            )
                            val colorScheme = composer.consume(LocalColorScheme.local) as ColorSchemeValues
                            if (isTraceInProgress()) traceEventEnd()
                            borderColor = ColorValues.withAlpha(
                                colorScheme.primary,
                                0.5f
                            )
                        } else borderColor = ColorValues.transparent
                        IconButtons.iconButton(
                            onClick,
                            FocusModifiers.focusBorder(composer, focusModifier, borderColor),
                            false,
                            null,
                            null,
                            composableLambda(
                                composer,
                                871085286,
                                true,
                                SearchIconContent(4, state)
                            ),
                            composer,
                            196608,
                            28
                        )
                    }; if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            // Language choice dialog body. It is a full-width lazy column with 6 of spacing
            // between rows, filled from the captured list and selection state.
            18 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        887760459,
                        changedFlags,
                        -1,
                        "com.torbevio.cbplayer.feature.settings.AppLanguageDialog.<anonymous> (SettingsScreen.kt:1837)"
                    )
                    // LanguageListContent gets the list and the mutable state that rows read and
                    // change; both captures must have the expected types.
                    ComposeShortcuts.lazyColumn(
                        ComposeCalls.fillMaxWidth(
                            emptyModifier,
                            1.0f
                        ),
                        null,
                        null,
                        Arrangements.spacedBy(6),
                        null,
                        null,
                        false,
                        LanguageListContent(
                            firstCapture as ArrayList<*>,
                            secondCapture as MutableState<*>,
                            1
                        ),
                        composer,
                        24582,
                        238
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            // Parental categories dialog body. An empty list shows a localized message in white,
            // and a non-empty one shows a spaced lazy column of categories.
            19 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                val categories = firstCapture as List<*>
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        1332252163,
                        changedFlags,
                        -1,
                        "com.torbevio.cbplayer.feature.settings.ParentalCategoriesDialog.<anonymous> (SettingsScreen.kt:1889)"
                    )
                    // The two cases use different group keys, so moving between empty and
                    // non-empty replaces the content instead of reusing it.
                    if (categories.isEmpty()) {
                        composer.startReplaceableGroup(767966338)
                        Texts.text(
                            ComposeResources.localizedString(composer, R.string.settings_no_categories),
                            null,
                            ColorValues.white,
                            0,
                            null,
                            0,
                            null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            384,
                            0,
                            131066
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(768122795)
                        // The category rows get the same list and the captured mutable state, with
                        // 6 of spacing between rows.
                        ComposeShortcuts.lazyColumn(
                            ComposeCalls.fillMaxWidth(
                                emptyModifier,
                                1.0f
                            ),
                            null,
                            null,
                            Arrangements.spacedBy(6),
                            null,
                            null,
                            false,
                            CategoryListContent(
                                4,
                                categories,
                                secondCapture as MutableState<*>
                            ),
                            composer,
                            24582,
                            238
                        )
                        composer.endReplaceableGroup()
                    }; if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            // Settings icon button. It calls the captured callback when clicked, and its border
            // follows a focus flag that the caller passes in rather than one remembered here.
            20 -> {
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                val state = secondCapture as MutableState<Boolean>
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        1952425212,
                        changedFlags,
                        -1,
                        "com.torbevio.cbplayer.feature.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:621)"
                    )
                    val onClick = firstCapture as () -> Unit
                    composer.startReplaceableGroup(552550012)
                    var rememberedFocus = composer.rememberedValue()
                    // The focus handler is remembered once and writes to the captured state, so
                    // focus changes recompose this branch through state.value.
                    if (rememberedFocus == Composer.Empty) {
                        rememberedFocus = StateUpdaters(28, state)
                        composer.updateRememberedValue(rememberedFocus)
                    }; val onFocusChanged = rememberedFocus as Lambda1; composer.endReplaceableGroup(); val focusModifier =
                    ComposeCalls.onFocusChanged(
                        emptyModifier,
                        onFocusChanged
                    ); composer.startReplaceableGroup(552556040)
                    val borderColor: Long
                    // When the state is true, the border is the primary colour at half alpha; when
                    // it is false, the border is transparent.
                    if (state.value) {
                        if (isTraceInProgress()) traceEventStart(
                            -561618718,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)"
                        )
                        val colorScheme = composer.consume(LocalColorScheme.local) as ColorSchemeValues
                        if (isTraceInProgress()) traceEventEnd()
                        borderColor = ColorValues.withAlpha(
                            colorScheme.primary,
                            0.5f
                        )
                    } else borderColor = ColorValues.transparent
                    // SettingsIconContent supplies the icon, and the optional slots receive null
                    // or false.
                    IconButtons.iconButton(
                        onClick,
                        FocusModifiers.focusBorder(composer, focusModifier, borderColor),
                        false,
                        null,
                        null,
                        SettingsIconContent.instance,
                        composer,
                        196608,
                        28
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }
                return result
            }

            21 -> {
                // Switch id 21 runs the sports top bar, which reads first and second itself.
                return renderSportsTopBar(firstArg, secondArg)
            }

            else -> {
                // Every switchId outside 0 to 21 lands here: a web view icon button with the same
                // focus-border layout as branch 20.
                val composer = firstArg as Composer
                val changedFlags = (secondArg as Number).toInt()
                val state = secondCapture as MutableState<Boolean>
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -2131056226,
                        changedFlags,
                        -1,
                        "com.torbevio.cbplayer.feature.settings.WebViewScreen.<anonymous>.<anonymous> (WebViewScreen.kt:65)"
                    )
                    val onClick = firstCapture as () -> Unit
                    composer.startReplaceableGroup(-360091537)
                    var rememberedFocus = composer.rememberedValue()
                    // The focus handler is remembered once and updates the captured Boolean state
                    // when focus changes.
                    if (rememberedFocus == Composer.Empty) {
                        rememberedFocus = StateActions(14, state)
                        composer.updateRememberedValue(rememberedFocus)
                    }; val onFocusChanged = rememberedFocus as Lambda1; composer.endReplaceableGroup(); val focusModifier =
                    ComposeCalls.onFocusChanged(
                        emptyModifier,
                        onFocusChanged
                    ); composer.startReplaceableGroup(-360086017)
                    val borderColor: Long
                    // The border is the primary colour at 0.5 alpha while the state is true, and
                    // transparent otherwise.
                    if (state.value) {
                        if (isTraceInProgress()) traceEventStart(
                            -561618718,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)"
                        )
                        val colorScheme = composer.consume(LocalColorScheme.local) as ColorSchemeValues
                        if (isTraceInProgress()) traceEventEnd()
                        borderColor = ColorValues.withAlpha(
                            colorScheme.primary,
                            0.5f
                        )
                    } else borderColor = ColorValues.transparent
                    // WebViewIconContent supplies the icon, and pressing the button runs the
                    // captured callback.
                    IconButtons.iconButton(
                        onClick,
                        FocusModifiers.focusBorder(composer, focusModifier, borderColor),
                        false,
                        null,
                        null,
                        WebViewIconContent.instance,
                        composer,
                        196608,
                        28
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }; return result
            }
        }
    }
}
