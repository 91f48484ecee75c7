package app.core

import androidx.compose.ui.graphics.Color

/*
 * Colours of the login form and its dialogs. The accents follow the branding colours of
 * AppColors (state-backed, so a branding change recomposes the screens that read them).
 */

/** First colour of the accent gradients, focus borders and cursors. */
val AccentPrimary: Color get() = AppColors.primaryState.value

/** Second colour of the accent gradients. */
val AccentSecondary: Color get() = AppColors.secondaryState.value

/** The accent of list rows and badges in dialogs. */
val AccentColor: Color get() = AppColors.primaryState.value

/** Background of the form pane (drawn at half alpha over the screen's background). */
val PanelBackground: Color get() = AppColors.deepBlack

/** Background of dialogs. */
val DialogBackground: Color get() = AppColors.darkNavy

/** Field errors and error messages. */
val ErrorAccent: Color get() = AppColors.red
