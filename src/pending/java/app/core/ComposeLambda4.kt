/*
 * Supplies the bodies of four three-argument composable lambdas through one class. Each
 * constructor stores its captured values in the shared primary, secondary and flag fields and sets
 * variant, and invoke dispatches on variant. Variants 0 and 1 emit an account row on the Composer
 * taken from p2, using hand-written node and group calls: an avatar initial, the name, an optional
 * current badge, a server line and, for accounts that are not current, a focus-tinted switch
 * button. Variant 2 emits a slider thumb, and the last branch builds and returns a scrollable
 * Modifier for a text field. Remembered slots (focus state, click callbacks, scroll state) survive
 * recomposition and are rebuilt only when the inputs checked with composer.changed differ, and
 * each start group call must be closed in reverse order.
 */
package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import com.cbplayer.wrplay.R
import java.util.Locale
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SliderDefaults
import androidx.compose.ui.unit.LayoutDirection

// Three-argument composable lambda shared by several call sites; [variant] selects the body.
class ComposeLambda4 : ArityLambda, Callback3 {
    /**
     * Branch selector read by invoke. The first two constructors fix it at 2 and 3, and the third
     * passes the caller's value through, which branches 0 and 1 expect. Any value other than 0, 1
     * or 2, including 3, falls to the text-field scroll branch.
     */
    val variant: Int
    /**
     * Holds the interaction source for variant 2, the scroll position for the text-field branch,
     * and the switch callback for variants 0 and 1. invoke casts it to the type its branch needs,
     * so a value of the wrong type throws ClassCastException at composition time.
     */
    val primary: Any?
    val flag: Boolean
    /**
     * Holds the slider palette for variant 2, the interaction source for the text-field branch,
     * and the AccountInfo for variants 0 and 1.
     */
    val secondary: Any?

    constructor(interactions: MutableInteractionSource, colors: SliderPalette, enabled: Boolean) : super(3)
    {
        // super(3) declares arity three, matching the three parameters invoke receives.
        this.variant = 2
        this.primary = interactions
        this.secondary = colors
        this.flag = enabled
    }

    /**
     * Builds the text-field scroll lambda. Variant 3 has no case of its own in invoke, so the else
     * branch handles it. Here flag means enabled, and it is combined with the position's maximum
     * offset before scrolling is allowed.
     */
    constructor(position: TextScrollPosition, enabled: Boolean, interactions: MutableInteractionSource) : super(3)
    {
        this.variant = 3
        this.primary = position
        this.flag = enabled
        this.secondary = interactions
    }

    /**
     * Builds the account-row lambda. The caller passes variant 0 for the login dialog or 1 for the
     * settings dialog. flag holds isCurrent, which picks the avatar colour, shows the current
     * badge and hides the switch button.
     */
    constructor(isCurrent: Boolean, onSwitch: Callback1, account: AccountInfo, variant: Int) : super(3)
    {
        this.variant = variant
        this.flag = isCurrent
        this.primary = onSwitch
        this.secondary = account
    }

    /**
     * In every branch p2 must be the Composer and p3 a Number carrying the change bits. Branches 0
     * to 2 return UnitValue.INSTANCE because they only emit UI, while the else branch returns the
     * Modifier it builds.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
    {
        when (this.variant)
        {
            // Account row of the switch-account dialog on the login screen
            0 ->
            {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val zero: Int = 0
                // When the masked change bits equal 16 and the composer allows skipping, the
                // previous output is kept and no work is done. For example, changed = 16 gives 16
                // and 0x51 = 16, so the body may skip, while changed = 17 gives 17, so the body
                // runs.
                if ((changed and 0x51) == 16 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    // Tracing calls run only while a trace is recording; the matching
                    // traceEventEnd runs inside finishRow's check at the end of the branch.
                    if (isTraceInProgress())
                    {
                        traceEventStart(2122803243, changed, -1, "com.torbevio.cbplayer.feature.login.SwitchAccountDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:1045)")
                    }
                    val modifier = Modifier
                    val fullWidth = ComposeCalls.fillMaxWidth(modifier, 1.0f)
                    val spacing = 12f
                    // The 12 value is reused: it is the dp padding around the whole row here and,
                    // later, the width of the spacer between the avatar and the text column.
                    val rowModifier = fullWidth.padding(spacing.dp)
                    val centerVertically = Alignments.centerVertically
                    // The click callback below captures these two values, and they are also
                    // compared through composer.changed to decide when that callback must be
                    // rebuilt.
                    val onSwitch = this.primary as Callback1
                    val account = this.secondary as AccountInfo
                    composer.startReplaceableGroup(693286680)
                    val start = Arrangements.start
                    // The outer row lays its children from the start edge and centres them
                    // vertically; the same start arrangement and alignment are reused for the
                    // inner name row.
                    val rowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = NodeSetters.createNode
                    val rowContent = LayoutMaterializer.materializerOf(rowModifier)
                    // Emitting a node needs an applier; with none attached, invalidApplier is
                    // called before any node work.
                    if (composer.applier == null)
                    {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new layout node is created from the shared factory;
                    // on later passes the existing node in the slot table is reused.
                    if (composer.inserting)
                    {
                        composer.createNode(nodeFactory)
                    }
                    else
                    {
                        composer.useNode()
                    }
                    // The updater writes the measure policy and the composition-local map into the
                    // current node; the same setter objects are passed to applyNode for the nested
                    // box, column and name row.
                    val rowUpdater = Updater<Any?>(composer)
                    val setPolicy = NodeSetters.setMeasurePolicy
                    rowUpdater.set(rowPolicy, setPolicy)
                    val setLocals = NodeSetters.setLocalMap
                    rowUpdater.set(localMap, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The compound key hash is written only on insertion or when the remembered
                    // hash differs, so an unchanged row skips this setter on recomposition.
                    if (composer.inserting || !Equality.same(composer.rememberedValue(), keyHash))
                    {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The row modifier's materializer runs here, and the avatar, spacer, column
                    // and button emitted next become the row's children.
                    ComposeHelpers.invokeMaterializer(composer, rowContent, composer, zero, 2058660585)
                    // The avatar is a 44-unit square clipped to a circle, so the background
                    // applied next fills a round disc.
                    val avatarModifier = ClipModifiers.clip(ComposeCalls.size(modifier, 44f), AppShapes.circle)
                    val isCurrent = this.flag
                    // The current account's avatar uses the accent colour and any other account
                    // uses the muted colour, so the active entry stands out.
                    val avatarBackground = ComposeCalls.background(avatarModifier, if (isCurrent) AppColors.accent() else AppColors.muted, Widgets.rectangle)
                    val center = Alignments.center
                    composer.startReplaceableGroup(733328855)
                    // The avatar box centres its single child, the initial letter.
                    val boxPolicy = BoxLayout.measurePolicy(center, false, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxContent = LayoutMaterializer.materializerOf(avatarBackground)
                    if (composer.applier == null)
                    {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting)
                    {
                        composer.createNode(nodeFactory)
                    }
                    else
                    {
                        composer.useNode()
                    }
                    val boxComposer = ComposeHelpers.applyNode(composer, boxPolicy, setPolicy, boxLocalMap, setLocals)
                    if (boxComposer.inserting || !Equality.same(boxComposer.rememberedValue(), boxKeyHash))
                    {
                        ComposeHelpers.updateKeyHash(boxKeyHash, boxComposer, boxKeyHash, setKeyHash)
                    }
                    ComposeHelpers.invokeMaterializer(composer, boxContent, composer, zero, 2058660585)
                    val name = account.name
                    // Empty names give null instead of indexing, which avoids an out-of-range read
                    // on name[0].
                    val initial: Char? = if (name.length == 0) null else name[0]
                    // The first character is upper-cased with Locale.ROOT so the result does not
                    // depend on the device language. For example, a name starting with "m" shows
                    // "M", and an empty name shows "U".
                    val initialText = if (initial != null) initial.toString().uppercase(Locale.ROOT) else "U"
                    val textColor = Palette.textPrimary
                    val bold = FontWeights.bold
                    Texts.text(initialText, null, textColor, UiKit.sp(18), bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                    // These ends close the avatar box's content, its node and its groups, in
                    // reverse order of opening. Dropping or reordering one leaves the slot table
                    // unbalanced for everything emitted after it.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // The fixed 12-unit gap separates the avatar from the text column.
                    Spacers.spacer(ComposeCalls.width(modifier, spacing), composer, 6)
                    // A weight of 1 makes the column take all width left after the avatar, spacer
                    // and any switch button, which pushes the button to the trailing edge.
                    val columnModifier = LayoutUtil.weight(modifier, 1.0f)
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnContent = LayoutMaterializer.materializerOf(columnModifier)
                    if (composer.applier == null)
                    {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting)
                    {
                        composer.createNode(nodeFactory)
                    }
                    else
                    {
                        composer.useNode()
                    }
                    val columnComposer = ComposeHelpers.applyNode(composer, columnPolicy, setPolicy, columnLocalMap, setLocals)
                    if (columnComposer.inserting || !Equality.same(columnComposer.rememberedValue(), columnKeyHash))
                    {
                        ComposeHelpers.updateKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash)
                    }
                    ComposeHelpers.invokeMaterializer(composer, columnContent, composer, zero, 2058660585)
                    // The name row sits inside the column and uses the plain modifier, so it is
                    // only as wide as the name plus the optional badge.
                    composer.startReplaceableGroup(693286680)
                    val nameRowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val nameRowKeyHash = composer.compoundKeyHash
                    val nameRowLocalMap = composer.currentCompositionLocalMap
                    val nameRowContent = LayoutMaterializer.materializerOf(modifier)
                    if (composer.applier == null)
                    {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting)
                    {
                        composer.createNode(nodeFactory)
                    }
                    else
                    {
                        composer.useNode()
                    }
                    val nameRowComposer = ComposeHelpers.applyNode(composer, nameRowPolicy, setPolicy, nameRowLocalMap, setLocals)
                    if (nameRowComposer.inserting || !Equality.same(nameRowComposer.rememberedValue(), nameRowKeyHash))
                    {
                        ComposeHelpers.updateKeyHash(nameRowKeyHash, nameRowComposer, nameRowKeyHash, setKeyHash)
                    }
                    ComposeHelpers.invokeMaterializer(composer, nameRowContent, composer, zero, 2058660585)
                    Texts.text(account.name, null, textColor, 0L, FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034)
                    // The badge is wrapped in its own replaceable group so that the slots after it
                    // keep their positions whether or not the badge is emitted.
                    composer.startReplaceableGroup(-623384860)
                    if (isCurrent)
                    {
                        Spacers.spacer(ComposeCalls.width(modifier, 8f), composer, 6)
                        // The badge uses a 12 sp accent text resolved from resources, matching the
                        // accent used for the current avatar.
                        Texts.text(StringResources.stringResource(composer, R.string.login_account_current), null, AppColors.accent(), UiKit.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    }
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    val serverValue = account.server
                    // An empty server string counts as absent, as in length 0 giving null.
                    val server: String? = if (serverValue.length <= 0) null else serverValue
                    // The resource lookup sits in its own group so its slot is present or absent
                    // consistently between passes. Example: server "" shows the default-server
                    // string, while "eu1" shows "eu1".
                    composer.startReplaceableGroup(1683467141)
                    val serverText = if (server == null) StringResources.stringResource(composer, R.string.login_server_default) else server
                    composer.endReplaceableGroup()
                    Texts.text(serverText, null, Palette.textSecondary, UiKit.sp(12), null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818)
                    // These ends close the column and its groups, mirroring the starts made when
                    // the column was opened.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // The whole button section sits in a group, so switching isCurrent between
                    // passes replaces this block without shifting later slots.
                    composer.startReplaceableGroup(-1759289527)
                    // The current account gets no switch button, since switching to it would do
                    // nothing useful from this row.
                    if (!isCurrent)
                    {
                        composer.startReplaceableGroup(-1759288182)
                        // The focus flag is created once as a state holding false and then read
                        // from the slot on every later pass, so focus survives recomposition.
                        var focusedValue = composer.rememberedValue()
                        if (focusedValue === Composer.Empty)
                        {
                            focusedValue = mutableStateOf(false)
                            composer.updateRememberedValue(focusedValue)
                        }
                        val focused = focusedValue as MutableState<*>
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(-1759283420)
                        // The non-short-circuit or makes both changed calls run every time, so
                        // each records its argument in its own slot even when the first already
                        // reports a change.
                        val inputsChanged = composer.changed(onSwitch) or composer.changed(account)
                        var clickValue = composer.rememberedValue()
                        if (inputsChanged || clickValue === Composer.Empty)
                        {
                            // The click action is rebuilt only when onSwitch or the account
                            // changes, or on first composition, so a stable row keeps the same
                            // callback instance.
                            clickValue = AccountAction(onSwitch, account, 1)
                            composer.updateRememberedValue(clickValue)
                        }
                        val onClick = clickValue as Callback0
                        // The focus handler is created only when its slot is empty. It captures
                        // the focused state object, which itself never changes identity, so the
                        // handler never needs rebuilding.
                        var focusValue = ComposeHelpers.nextGroupValue(composer, -1759277972)
                        if (focusValue === Composer.Empty)
                        {
                            focusValue = StateUpdater(6, focused)
                            composer.updateRememberedValue(focusValue)
                        }
                        val onFocus = focusValue as Callback1
                        composer.endReplaceableGroup()
                        // While the button is focused, its background becomes the focus tint at 30
                        // percent alpha, otherwise it is clear. The button content is a composable
                        // lambda that also receives the focused state.
                        Widgets.iconButton(onClick,
                            ComposeCalls.background(ComposeCalls.onFocusChanged(modifier, onFocus),
                                if (focused.value as Boolean) Palette.withAlpha(AppColors.focusTint, 0.3f) else Palette.clear, AppShapes.shape()),
                            false, null, null,
                            composableLambda(composer, -111045809, true, StateContentLambda(2, focused)),
                            composer, 196608, 28)
                    }
                    // Closes the remaining row groups and reports whether tracing is active
                    if (GroupHelpers.finishRow(composer))
                    {
                        traceEventEnd()
                    }
                }
                return UnitValue.INSTANCE
            }
            // Account row of the switch-account dialog on the settings screen
            1 ->
            {
                // This branch follows the same row structure as branch 0, but under its own group
                // keys and trace label. It differs in casting primary to SwitchAccountAction and
                // in using ArgsAction and FocusUpdater for the callbacks.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val zero: Int = 0
                // The skip rule matches branch 0: masked bits equal to 16 plus a skipping composer
                // keep the previous output.
                if ((changed and 0x51) == 16 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    if (isTraceInProgress())
                    {
                        traceEventStart(-2009687423, changed, -1, "com.torbevio.cbplayer.feature.settings.SwitchAccountDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:2489)")
                    }
                    val modifier = Modifier
                    val fullWidth = ComposeCalls.fillMaxWidth(modifier, 1.0f)
                    val spacing = 12f
                    val rowModifier = fullWidth.padding(spacing.dp)
                    val centerVertically = Alignments.centerVertically
                    val onSwitch = this.primary as SwitchAccountAction
                    val account = this.secondary as AccountInfo
                    composer.startReplaceableGroup(693286680)
                    val start = Arrangements.start
                    val rowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = NodeSetters.createNode
                    val rowContent = LayoutMaterializer.materializerOf(rowModifier)
                    if (composer.applier == null)
                    {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting)
                    {
                        composer.createNode(nodeFactory)
                    }
                    else
                    {
                        composer.useNode()
                    }
                    val rowUpdater = Updater<Any?>(composer)
                    val setPolicy = NodeSetters.setMeasurePolicy
                    rowUpdater.set(rowPolicy, setPolicy)
                    val setLocals = NodeSetters.setLocalMap
                    rowUpdater.set(localMap, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || !Equality.same(composer.rememberedValue(), keyHash))
                    {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.invokeMaterializer(composer, rowContent, composer, zero, 2058660585)
                    // The avatar here uses the same 44-unit circle and current-versus-muted
                    // colouring as branch 0, so both dialogs render identical avatars.
                    val avatarModifier = ClipModifiers.clip(ComposeCalls.size(modifier, 44f), AppShapes.circle)
                    val isCurrent = this.flag
                    val avatarBackground = ComposeCalls.background(avatarModifier, if (isCurrent) AppColors.accent() else AppColors.muted, Widgets.rectangle)
                    val center = Alignments.center
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy = BoxLayout.measurePolicy(center, false, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxContent = LayoutMaterializer.materializerOf(avatarBackground)
                    if (composer.applier == null)
                    {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting)
                    {
                        composer.createNode(nodeFactory)
                    }
                    else
                    {
                        composer.useNode()
                    }
                    val boxComposer = ComposeHelpers.applyNode(composer, boxPolicy, setPolicy, boxLocalMap, setLocals)
                    if (boxComposer.inserting || !Equality.same(boxComposer.rememberedValue(), boxKeyHash))
                    {
                        ComposeHelpers.updateKeyHash(boxKeyHash, boxComposer, boxKeyHash, setKeyHash)
                    }
                    ComposeHelpers.invokeMaterializer(composer, boxContent, composer, zero, 2058660585)
                    val name = account.name
                    val initial: Char? = if (name.length == 0) null else name[0]
                    // Same initial rule as branch 0: the first character upper-cased with
                    // Locale.ROOT, or "U" for an empty name.
                    val initialText = if (initial != null) initial.toString().uppercase(Locale.ROOT) else "U"
                    val textColor = Palette.textPrimary
                    val bold = FontWeights.bold
                    Texts.text(initialText, null, textColor, UiKit.sp(18), bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    Spacers.spacer(ComposeCalls.width(modifier, spacing), composer, 6)
                    val columnModifier = LayoutUtil.weight(modifier, 1.0f)
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnContent = LayoutMaterializer.materializerOf(columnModifier)
                    if (composer.applier == null)
                    {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting)
                    {
                        composer.createNode(nodeFactory)
                    }
                    else
                    {
                        composer.useNode()
                    }
                    val columnComposer = ComposeHelpers.applyNode(composer, columnPolicy, setPolicy, columnLocalMap, setLocals)
                    if (columnComposer.inserting || !Equality.same(columnComposer.rememberedValue(), columnKeyHash))
                    {
                        ComposeHelpers.updateKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash)
                    }
                    ComposeHelpers.invokeMaterializer(composer, columnContent, composer, zero, 2058660585)
                    composer.startReplaceableGroup(693286680)
                    val nameRowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val nameRowKeyHash = composer.compoundKeyHash
                    val nameRowLocalMap = composer.currentCompositionLocalMap
                    val nameRowContent = LayoutMaterializer.materializerOf(modifier)
                    if (composer.applier == null)
                    {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting)
                    {
                        composer.createNode(nodeFactory)
                    }
                    else
                    {
                        composer.useNode()
                    }
                    val nameRowComposer = ComposeHelpers.applyNode(composer, nameRowPolicy, setPolicy, nameRowLocalMap, setLocals)
                    if (nameRowComposer.inserting || !Equality.same(nameRowComposer.rememberedValue(), nameRowKeyHash))
                    {
                        ComposeHelpers.updateKeyHash(nameRowKeyHash, nameRowComposer, nameRowKeyHash, setKeyHash)
                    }
                    ComposeHelpers.invokeMaterializer(composer, nameRowContent, composer, zero, 2058660585)
                    Texts.text(account.name, null, textColor, 0L, FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034)
                    // The badge group is kept so that the slot layout does not depend on
                    // isCurrent, as in the login row.
                    composer.startReplaceableGroup(1416999064)
                    if (isCurrent)
                    {
                        Spacers.spacer(ComposeCalls.width(modifier, 8f), composer, 6)
                        Texts.text(StringResources.stringResource(composer, R.string.login_account_current), null, AppColors.accent(), UiKit.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    }
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    val serverValue = account.server
                    // A zero-length server falls back to the default-server resource, looked up
                    // inside the following group.
                    val server: String? = if (serverValue.length <= 0) null else serverValue
                    composer.startReplaceableGroup(1127220025)
                    val serverText = if (server == null) StringResources.stringResource(composer, R.string.login_server_default) else server
                    composer.endReplaceableGroup()
                    Texts.text(serverText, null, Palette.textSecondary, UiKit.sp(12), null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1679508733)
                    // Only accounts other than the current one get a focusable switch button.
                    if (!isCurrent)
                    {
                        composer.startReplaceableGroup(1679510078)
                        var focusedValue = composer.rememberedValue()
                        if (focusedValue === Composer.Empty)
                        {
                            focusedValue = mutableStateOf(false)
                            composer.updateRememberedValue(focusedValue)
                        }
                        val focused = focusedValue as MutableState<*>
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(1679514840)
                        // Both changed calls always run because of the eager or, which keeps one
                        // slot per input.
                        val inputsChanged = composer.changed(onSwitch) or composer.changed(account)
                        var clickValue = composer.rememberedValue()
                        if (inputsChanged || clickValue === Composer.Empty)
                        {
                            // The click action wraps onSwitch and the account, and is rebuilt only
                            // when either one changes.
                            clickValue = ArgsAction(17, onSwitch, account)
                            composer.updateRememberedValue(clickValue)
                        }
                        val onClick = clickValue as Callback0
                        var focusValue = ComposeHelpers.nextGroupValue(composer, 1679520288)
                        if (focusValue === Composer.Empty)
                        {
                            // Created once per slot; because it captures the stable focused state,
                            // it stays valid across recompositions.
                            focusValue = FocusUpdater(3, focused)
                            composer.updateRememberedValue(focusValue)
                        }
                        val onFocus = focusValue as Callback1
                        composer.endReplaceableGroup()
                        // The focus tint and content lambda mirror branch 0, driven by this row's
                        // own focused state.
                        Widgets.iconButton(onClick,
                            ComposeCalls.background(ComposeCalls.onFocusChanged(modifier, onFocus),
                                if (focused.value as Boolean) Palette.withAlpha(AppColors.focusTint, 0.3f) else Palette.clear, AppShapes.shape()),
                            false, null, null,
                            composableLambda(composer, 333765285, true, StateContentLambda(6, focused)),
                            composer, 196608, 28)
                    }
                    // Closes the remaining row groups and reports whether tracing is active
                    if (GroupHelpers.finishRow(composer))
                    {
                        traceEventEnd()
                    }
                }
                return UnitValue.INSTANCE
            }
            // Slider thumb
            2 ->
            {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The slider thumb checks only the bits under 0x11. For example, changed = 18
                // gives 18 and 0x11 = 16, so a skipping composer keeps the old thumb, while
                // changed = 17 gives 17, so it redraws.
                if ((changed and 0x11) == 16 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    if (isTraceInProgress())
                    {
                        traceEventStart(308249025, changed, -1, "androidx.compose.material3.Slider.<anonymous> (Slider.kt:168)")
                    }
                    // The thumb gets the stored interaction source, palette and enabled flag in
                    // the order the first constructor received them.
                    SliderDefaults.thumb(this.primary as MutableInteractionSource, null, this.secondary as SliderPalette, this.flag, 0L, composer, 196608)
                    if (isTraceInProgress())
                    {
                        traceEventEnd()
                    }
                }
                return UnitValue.INSTANCE
            }
            // Scrollable modifier for a text field
            else ->
            {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val position = this.primary as TextScrollPosition
                // This branch has no skip check and always runs, wrapping its whole body in one
                // replaceable group that is closed just before the return.
                composer.startReplaceableGroup(805428266)
                if (isTraceInProgress())
                {
                    traceEventStart(805428266, changed, -1, "androidx.compose.foundation.text.textFieldScrollable.<anonymous> (TextFieldScroll.kt:68)")
                }
                // The layout direction is read from the composition local, so a direction change
                // triggers recomposition of this branch.
                val isRtl = if (composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl) 1 else 0
                // Vertical orientation always gives true. For horizontal, left-to-right gives true
                // and right-to-left gives false.
                val reverseDirection = position.orientationState.value as Orientation == Orientation.Vertical || isRtl == 0
                composer.startReplaceableGroup(753734506)
                // The delta handler is rebuilt whenever the position object changes, so it always
                // writes to the current position.
                val positionChanged = composer.changed(position)
                var deltaValue = composer.rememberedValue()
                if (positionChanged || deltaValue === Composer.Empty)
                {
                    deltaValue = ScrollDeltaHandler(position, 23)
                    composer.updateRememberedValue(deltaValue)
                }
                val onDelta = deltaValue as Callback1
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-180460798)
                if (isTraceInProgress())
                {
                    traceEventStart(-180460798, 0, -1, "androidx.compose.foundation.gestures.rememberScrollableState (ScrollableState.kt:143)")
                }
                composer.startReplaceableGroup(-492369756)
                // The state holding the latest handler is created once. It is overwritten on every
                // pass, so the long-lived scroll state below always forwards deltas to the newest
                // handler.
                var latestValue = composer.rememberedValue()
                if (latestValue === Composer.Empty)
                {
                    latestValue = mutableStateOf(onDelta)
                    composer.updateRememberedValue(latestValue)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val latestDelta = latestValue as MutableState<Callback1>
                latestDelta.value = onDelta
                composer.startReplaceableGroup(-492369756)
                // The scroll state is created only on first composition. Its relay reads the
                // handler through latestDelta, so it stays current without being recreated.
                var scrollValue = composer.rememberedValue()
                if (scrollValue === Composer.Empty)
                {
                    val relay = StateRelay(latestDelta, 5)
                    val created = DefaultScrollState(relay)
                    composer.updateRememberedValue(created)
                    scrollValue = created
                }
                composer.endReplaceableGroup()
                val scrollState = scrollValue as ScrollStateApi
                // This trace end pairs with the nested trace start for the scrollable-state
                // section, and the group end that follows closes that section's group.
                if (isTraceInProgress())
                {
                    traceEventEnd()
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(511388516)
                // The eager or runs both changed calls, and the field scroll state is rebuilt if
                // either the scroll state or the position is replaced.
                val stateChanged = composer.changed(scrollState) or composer.changed(position)
                var fieldStateValue = composer.rememberedValue()
                if (stateChanged || fieldStateValue === Composer.Empty)
                {
                    fieldStateValue = FieldScrollState(scrollState, position)
                    composer.updateRememberedValue(fieldStateValue)
                }
                composer.endReplaceableGroup()
                val fieldScrollState = fieldStateValue as FieldScrollState
                val orientation = position.orientationState.value as Orientation
                // Scrolling is enabled only if the stored flag is true and there is content to
                // scroll. For example, maxOffset 0 disables scrolling even when flag is true,
                // while maxOffset 40 with flag true enables it.
                val scrollEnabled = this.flag && position.maxOffset.floatValue != 0.0f
                val interactions = this.secondary as MutableInteractionSource
                // The result is built on a fresh Modifier rather than a caller chain, so the
                // caller attaches it to its own modifier.
                val result = ComposeCalls.scrollable(Modifier, fieldScrollState, orientation, null, scrollEnabled, reverseDirection, null, interactions)
                if (isTraceInProgress())
                {
                    traceEventEnd()
                }
                composer.endReplaceableGroup()
                // Unlike the other branches, this one returns the built Modifier, after closing
                // the outer group opened at the start of the branch.
                return result
            }
        }
    }
}
