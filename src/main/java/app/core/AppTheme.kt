/*
 * Builds a Material3 colour scheme, light or dark, from the app palette and wraps the content in
 * MaterialTheme with it.
 */
package app.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The app's Material theme. Primary, secondary and tertiary come from the panel's branding colours
 * (AppColors' states), so a branding change recolours every screen; backgrounds and surfaces are
 * the fixed light or dark ones.
 */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    // The branding states are read during composition, so a change to any of them recomposes
    // AppTheme and rebuilds the scheme.
    val colorScheme = if (darkTheme) {
        // The branches differ only in background, surface and surfaceVariant; primary, secondary,
        // tertiary, their on-colours and error are the same in both.
        darkColorScheme(
            primary = AppColors.primaryState.value,
            onPrimary = AppColors.onPrimary,
            secondary = AppColors.secondaryState.value,
            onSecondary = AppColors.onSecondary,
            tertiary = AppColors.tertiaryState.value,
            background = AppColors.darkBackground,
            surface = AppColors.darkSurface,
            surfaceVariant = AppColors.darkSurfaceVariant,
            error = AppColors.red
        )
    } else {
        lightColorScheme(
            primary = AppColors.primaryState.value,
            onPrimary = AppColors.onPrimary,
            secondary = AppColors.secondaryState.value,
            onSecondary = AppColors.onSecondary,
            tertiary = AppColors.tertiaryState.value,
            background = AppColors.lightBackground,
            surface = AppColors.lightSurface,
            surfaceVariant = AppColors.lightSurfaceVariant,
            error = AppColors.red
        )
    }
    // Every slot not passed above keeps the default of darkColorScheme or lightColorScheme.
    MaterialTheme(colorScheme = colorScheme, content = content)
}
