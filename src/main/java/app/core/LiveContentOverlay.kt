/*
 * Draws the player's on-screen controls on top of live or catch-up video and moves remote-control
 * D-pad focus between them. A top row holds a back button, a menu button in live mode only, and a
 * screen-mode button with an animated label. A bottom panel shows a badge, the item's title,
 * quality and caption buttons for live playback, a progress row for catch-up playback, and a
 * description. Focus flags live in the caller: each control writes its own focused flag into a
 * passed MutableState and moves focus by calling the passed FocusRequesters directly. Every focus
 * gain or key action also calls onInteraction.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.ClosedCaption
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cbplayer.wrplay.R

/**
 * Holds no state of its own beyond the flags it writes. isCatchup picks between the live layout
 * (menu button, quality row, caption toggle) and the catch-up layout (progress row).
 * selectedQuality both marks the selected quality button and decides which quality button gets
 * focus when moving down from the top row.
 */
@Composable
internal fun LiveContentOverlay(
    onInteraction: () -> Unit,
    onBack: () -> Unit,
    backFocus: FocusRequester,
    isCatchup: Boolean,
    screenModeFocus: FocusRequester,
    secondaryFocus: FocusRequester,
    seekBarFocus: FocusRequester,
    selectedQuality: String,
    fhdFocus: FocusRequester,
    hdFocus: FocusRequester,
    sdFocus: FocusRequester,
    backFocused: MutableState<Boolean>,
    onSecondaryClick: () -> Unit,
    onScreenModeClick: () -> Unit,
    secondaryFocused: MutableState<Boolean>,
    screenModeFocused: MutableState<Boolean>,
    showScreenModeLabel: Boolean,
    screenMode: ScreenMode,
    durationMs: Long,
    item: TmdbItem,
    toggleFocus: FocusRequester,
    onToggleClick: () -> Unit,
    onDismiss: () -> Unit,
    sdFocused: MutableState<Boolean>,
    onQualitySelected: (String) -> Unit,
    hdFocused: MutableState<Boolean>,
    fhdFocused: MutableState<Boolean>,
    toggleFocused: MutableState<Boolean>,
    isToggleActive: Boolean,
    positionMs: Long,
    onSeek: (Long) -> Unit,
) {
    // Children are stacked: the top gradient and the top button row align to TopCenter and the
    // bottom panel to BottomCenter, leaving the middle empty over the video.
    Box(modifier = Modifier.fillMaxSize()) {
        // تدرج علوي خلف صف الأزرار
        Box(
            Modifier
                .fillMaxWidth()
                .height(100.dp)
                .align(Alignment.TopCenter)
                .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.7f), Color.Transparent))),
        )

        // صف الأزرار العلوي
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The back button sits alone at the start, and SpaceBetween on the parent row pushes
            // the second group to the far end.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                IconButton(
                    onClick = onBack,
                    modifier = Modifier
                        .focusRequester(backFocus)
                        .onFocusChanged {
                            // This flag drives the button's own background below and is rewritten
                            // on every focus change, so it turns false as soon as focus leaves.
                            backFocused.value = it.isFocused
                            // Reporting interaction on focus gain means that moving around with
                            // the D-pad counts as activity, not only pressing buttons.
                            if (it.isFocused) onInteraction()
                        }
                        .focusable()
                        .onKeyEvent { event ->
                            if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                            // Each handled key returns true so the event stops here; unhandled
                            // keys such as Up or Back return false and are left to enclosing
                            // handlers.
                            when (event.key) {
                                // Enter and D-pad center call the same onBack callback as a click.
                                Key.DirectionCenter, Key.Enter -> { onBack(); true }
                                // In catch-up mode Right skips the menu button, because that
                                // button is not composed then.
                                Key.DirectionRight -> {
                                    (if (isCatchup) screenModeFocus else secondaryFocus).requestFocus()
                                    true
                                }
                                Key.DirectionDown -> {
                                    // In catch-up the seek bar exists only when durationMs is
                                    // positive, so with a zero duration the key is consumed and
                                    // focus stays here. In live mode focus lands on the selected
                                    // quality: "HD" goes to hdFocus, and any value other than "HD"
                                    // or "FHD", including an empty one, falls back to sdFocus.
                                    if (isCatchup) { if (durationMs > 0L) seekBarFocus.requestFocus() }
                                    else when (selectedQuality) {
                                        "HD" -> hdFocus
                                        "FHD" -> fhdFocus
                                        else -> sdFocus
                                    }.requestFocus()
                                    true
                                }
                                else -> false
                            }
                        }
                        .background(
                            if (backFocused.value) MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
                            else Color.Black.copy(alpha = 0.5f),
                            CircleShape,
                        ),
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
            }

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // زر إضافي يظهر في البث المباشر فقط
                if (!isCatchup) {
                    // Composed only in live mode, which is also the only mode in which the quality
                    // row and caption toggle send focus Up to secondaryFocus.
                    IconButton(
                        onClick = onSecondaryClick,
                        modifier = Modifier
                            .focusRequester(secondaryFocus)
                            .onFocusChanged {
                                secondaryFocused.value = it.isFocused
                                if (it.isFocused) onInteraction()
                            }
                            .focusable()
                            .onKeyEvent { event ->
                                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                                // Left and Right step along the top row in the order back, menu,
                                // screen mode.
                                when (event.key) {
                                    Key.DirectionCenter, Key.Enter -> { onSecondaryClick(); true }
                                    Key.DirectionLeft -> { backFocus.requestFocus(); true }
                                    Key.DirectionRight -> { screenModeFocus.requestFocus(); true }
                                    // Down goes to the button of the currently selected quality,
                                    // with the same fallback to SD as the back button.
                                    Key.DirectionDown -> {
                                        if (isCatchup) seekBarFocus.requestFocus()
                                        else when (selectedQuality) {
                                            "HD" -> hdFocus
                                            "FHD" -> fhdFocus
                                            else -> sdFocus
                                        }.requestFocus()
                                        true
                                    }
                                    else -> false
                                }
                            }
                            .background(
                                if (secondaryFocused.value) MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
                                else Color.Black.copy(alpha = 0.5f),
                                CircleShape,
                            ),
                    ) {
                        Icon(Icons.Default.Menu, contentDescription = null, tint = Color.White)
                    }
                }

                // زر وضع الشاشة مع تسمية متحركة
                Row(
                    modifier = Modifier
                        .background(
                            if (screenModeFocused.value) MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
                            else Color.Black.copy(alpha = 0.5f),
                            CircleShape,
                        )
                        .clickable { onScreenModeClick() }
                        .focusRequester(screenModeFocus)
                        .onFocusChanged {
                            screenModeFocused.value = it.isFocused
                            if (it.isFocused) onInteraction()
                        }
                        .focusable()
                        .onKeyEvent { event ->
                            if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                            // There is no Right handler, so the screen-mode control is the end of
                            // the top row for D-pad navigation.
                            when (event.key) {
                                Key.DirectionCenter, Key.Enter -> { onScreenModeClick(); true }
                                // This mirrors the back button's Right: in catch-up the menu
                                // button is absent, so focus goes straight to back.
                                Key.DirectionLeft -> {
                                    (if (isCatchup) backFocus else secondaryFocus).requestFocus()
                                    true
                                }
                                Key.DirectionDown -> {
                                    // Same rule as the back button: no move when durationMs is
                                    // zero in catch-up, otherwise the selected quality button.
                                    if (isCatchup) { if (durationMs > 0L) seekBarFocus.requestFocus() }
                                    else when (selectedQuality) {
                                        "HD" -> hdFocus
                                        "FHD" -> fhdFocus
                                        else -> sdFocus
                                    }.requestFocus()
                                    true
                                }
                                else -> false
                            }
                        }
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The circular background is applied before the 10 dp padding, so the circle
                    // encloses the icon, the label and that padding.
                    Icon(
                        Icons.Default.AspectRatio,
                        contentDescription = stringResource(R.string.screen_mode_label),
                        modifier = Modifier.size(24.dp),
                        tint = Color.White,
                    )
                    // The label expands sideways when showScreenModeLabel turns true and shrinks
                    // away when it turns false, so the pill grows and shrinks with it while the
                    // icon stays visible.
                    AnimatedVisibility(
                        visible = showScreenModeLabel,
                        enter = fadeIn() + expandHorizontally(),
                        exit = fadeOut() + shrinkHorizontally(),
                    ) {
                        // The 8 dp start padding sits inside the animated content, so the gap
                        // disappears together with the text.
                        Text(
                            text = screenMode.label,
                            modifier = Modifier.padding(start = 8.dp),
                            color = Color.White,
                            fontSize = 14.sp,
                        )
                    }
                }
            }
        }

        // اللوحة السفلية: الشارة والعنوان والجودة والتقدم والوصف
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f))))
                .clickable { onInteraction() }
                .padding(16.dp),
        ) {
            // The clickable panel behind this column only reports an interaction; it changes
            // neither focus nor playback.
            Column {
                Row(
                    modifier = Modifier.padding(bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A red rounded badge holding a small filled circle, followed by either the
                    // catch-up title or the live text, chosen by isCatchup.
                    Box(
                        Modifier
                            .background(Color.Red, RoundedCornerShape(4.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                Icons.Default.Circle,
                                contentDescription = null,
                                modifier = Modifier.size(10.dp),
                                tint = Color.White,
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = if (isCatchup) stringResource(R.string.catchup_title)
                                else stringResource(R.string.live_badge),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color.White,
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title whatever width the quality group leaves, and one
                    // line with an ellipsis keeps a long title from pushing those buttons off
                    // screen.
                    Text(
                        text = item.title,
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // أزرار الجودة تظهر في البث المباشر فقط
                    if (!isCatchup) {
                        Spacer(Modifier.width(12.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // A local composable shared by the three quality buttons; it captures
                            // the overlay's parameters, so each button reads selectedQuality and
                            // the focus requesters directly.
                            @Composable
                            fun qualityButton(
                                label: String,
                                focusRequester: FocusRequester,
                                isFocused: Boolean,
                                onFocusedChange: (Boolean) -> Unit,
                            ) {
                                // Selection is plain string equality with the label, so a
                                // selectedQuality of "hd" would mark no button.
                                val isSelected = selectedQuality == label
                                TextButton(
                                    onClick = {
                                        onInteraction()
                                        onQualitySelected(label)
                                    },
                                    modifier = Modifier
                                        .focusRequester(focusRequester)
                                        .onFocusChanged {
                                            // The caller-owned flag is updated through
                                            // onFocusedChange, while the background below reads
                                            // the isFocused value passed in at composition.
                                            onFocusedChange(it.isFocused)
                                            if (it.isFocused) onInteraction()
                                        }
                                        .focusable()
                                        .onKeyEvent { event ->
                                            if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                                            when (event.key) {
                                                // Enter reports the interaction before the
                                                // selection, the same order as onClick.
                                                Key.DirectionCenter, Key.Enter -> {
                                                    onInteraction()
                                                    onQualitySelected(label)
                                                    true
                                                }
                                                // Left walks FHD to HD to SD; on SD no branch
                                                // matches, but the key is still consumed, so focus
                                                // stays on SD instead of leaving the row.
                                                Key.DirectionLeft -> {
                                                    when (label) {
                                                        "HD" -> sdFocus.requestFocus()
                                                        "FHD" -> hdFocus.requestFocus()
                                                    }
                                                    true
                                                }
                                                // Right walks SD to HD to FHD, and from FHD, through
                                                // the else branch, on to the caption toggle.
                                                Key.DirectionRight -> {
                                                    when (label) {
                                                        "SD" -> hdFocus.requestFocus()
                                                        "HD" -> fhdFocus.requestFocus()
                                                        else -> toggleFocus.requestFocus()
                                                    }
                                                    true
                                                }
                                                // Up returns to the menu button, which is composed
                                                // whenever this live-only row is.
                                                Key.DirectionUp -> { secondaryFocus.requestFocus(); true }
                                                // Back dismisses the overlay here, while the top-row
                                                // buttons leave Back unhandled.
                                                Key.Back -> { onDismiss(); true }
                                                else -> false
                                            }
                                        }
                                        .defaultMinSize(minHeight = 32.dp)
                                        .background(
                                            when {
                                                // Focus wins over selection: a focused, selected
                                                // button shows the primary tint, and only an
                                                // unfocused selected one shows the lighter white
                                                // fill.
                                                isFocused -> MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
                                                isSelected -> Color.White.copy(alpha = 0.2f)
                                                else -> Color.White.copy(alpha = 0.08f)
                                            },
                                            RoundedCornerShape(14.dp),
                                        ),
                                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                                ) {
                                    // Bold marks the selected quality even while focus tints its
                                    // background.
                                    Text(
                                        text = label,
                                        color = Color.White,
                                        fontSize = 12.sp,
                                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                                    )
                                }
                            }

                            // This order sets only the on-screen layout; key navigation between
                            // the buttons is wired by label in the handlers above.
                            qualityButton("SD", sdFocus, sdFocused.value) { sdFocused.value = it }
                            qualityButton("HD", hdFocus, hdFocused.value) { hdFocused.value = it }
                            qualityButton("FHD", fhdFocus, fhdFocused.value) { fhdFocused.value = it }

                            // The caption toggle closes the live row; it has no Right handler, so
                            // Right is left to enclosing handlers.
                            TextButton(
                                onClick = {
                                    onInteraction()
                                    onToggleClick()
                                },
                                modifier = Modifier
                                    .focusRequester(toggleFocus)
                                    .onFocusChanged {
                                        // Same pattern as the other buttons: the flag feeds this
                                        // button's background below.
                                        toggleFocused.value = it.isFocused
                                        if (it.isFocused) onInteraction()
                                    }
                                    .focusable()
                                    .onKeyEvent { event ->
                                        if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                                        when (event.key) {
                                            // Enter reports the interaction before toggling,
                                            // matching onClick.
                                            Key.DirectionCenter, Key.Enter -> {
                                                onInteraction()
                                                onToggleClick()
                                                true
                                            }
                                            // Left returns to FHD, the reverse of FHD's Right.
                                            Key.DirectionLeft -> { fhdFocus.requestFocus(); true }
                                            Key.DirectionUp -> { secondaryFocus.requestFocus(); true }
                                            Key.Back -> { onDismiss(); true }
                                            else -> false
                                        }
                                    }
                                    .defaultMinSize(minHeight = 32.dp)
                                    .background(
                                        if (toggleFocused.value) MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
                                        else Color.White.copy(alpha = 0.08f),
                                        RoundedCornerShape(14.dp),
                                    ),
                                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                            ) {
                                // isToggleActive only dims the icon to half alpha when false; the
                                // button background reflects focus, not the toggle state.
                                Icon(
                                    Icons.Default.ClosedCaption,
                                    contentDescription = null,
                                    tint = if (isToggleActive) Color.White else Color.White.copy(alpha = 0.5f),
                                )
                            }
                        }
                    }
                }

                // شريط التقدم في وضع الاسترجاع فقط
                if (isCatchup && durationMs > 0L) {
                    // This row is composed only in catch-up mode with a positive durationMs. That
                    // keeps valueRange non-empty and matches the guards in the top-row Down
                    // handlers.
                    Spacer(Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Current position, formatted by formatPlaybackTime from milliseconds.
                        Text(
                            formatPlaybackTime(positionMs),
                            fontSize = 12.sp,
                            color = Color.White,
                        )
                        // positionMs is clamped into the slider range: 70_000 with a 60_000
                        // duration draws at 60_000, and a negative position draws at 0.
                        val clampedPosition = positionMs.coerceIn(0L, durationMs).toFloat()
                        // Seeking from the remote goes through the key handler below in fixed 10
                        // second steps rather than through dragging.
                        Slider(
                            value = clampedPosition,
                            onValueChange = {
                                onInteraction()
                                onSeek(it.toLong())
                            },
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 12.dp)
                                .focusRequester(seekBarFocus)
                                .onFocusChanged { if (it.isFocused) onInteraction() }
                                .focusable()
                                .onKeyEvent { event ->
                                    if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                                    when (event.key) {
                                        // Left seeks back 10 seconds, floored at 0: from 5_000 ms
                                        // it seeks to 0, not -5_000.
                                        Key.DirectionLeft -> {
                                            onInteraction()
                                            onSeek((positionMs - 10_000L).coerceAtLeast(0L))
                                            true
                                        }
                                        // Right seeks forward 10 seconds, capped at durationMs: at
                                        // 55_000 of 60_000 it seeks to 60_000. Both steps start
                                        // from the unclamped positionMs.
                                        Key.DirectionRight -> {
                                            onInteraction()
                                            onSeek((positionMs + 10_000L).coerceAtMost(durationMs))
                                            true
                                        }
                                        // Up goes to the screen-mode button, which is composed in
                                        // every mode.
                                        Key.DirectionUp -> { screenModeFocus.requestFocus(); true }
                                        Key.Back -> { onDismiss(); true }
                                        else -> false
                                    }
                                },
                            enabled = false,
                            valueRange = 0f..durationMs.toFloat(),
                        )
                        // Total duration on the right, formatted the same way as the position on
                        // the left.
                        Text(
                            formatPlaybackTime(durationMs),
                            fontSize = 12.sp,
                            color = Color.White,
                        )
                    }
                }

                Spacer(Modifier.height(4.dp))
                // الوصف أو نص بديل عند غيابه
                val description = item.overview?.takeIf { it.isNotBlank() }
                // An overview that is null or blank, such as one made only of spaces, falls back
                // to the schedule string resource; any other text shows in up to two lines with an
                // ellipsis.
                Text(
                    text = description ?: stringResource(R.string.live_schedule_cd),
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}
