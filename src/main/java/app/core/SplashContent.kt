/*
 * Shows the splash screen inside the app theme, always in its light variant because darkTheme is
 * fixed to false, driven by the activity's view model.
 */
package app.core

import androidx.compose.runtime.Composable
import com.torbevio.cbplayer.feature.splash.SplashActivity
import com.torbevio.cbplayer.feature.splash.SplashScreen

/**
 * The splash activity's content: the splash screen, in the app theme, on the activity's own view
 * model.
 */
@Composable
fun SplashContent(activity: SplashActivity) {
    AppTheme(darkTheme = false) {
        SplashScreen(viewModel = activity.viewModel)
    }
}
