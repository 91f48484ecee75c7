/*
 * Hosts the splash screen. It wraps the base context with the saved locale, locks the screen to
 * landscape, draws behind the system bars, and holds the platform splash while the view model
 * reports Loading. After that, Compose renders SplashContent for this activity. In onCreate,
 * installSplashScreen must come before super.onCreate, and the inset controller is used after it.
 */
package com.torbevio.cbplayer.feature.splash

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.core.InjectableSplashActivity
import app.core.LocaleManager
import app.core.SplashContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : InjectableSplashActivity() {
    /**
     * Scoped to this activity by viewModels(). The keep-on-screen condition below reads its
     * uiState on every check.
     */
    val viewModel: SplashViewModel by viewModels()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.applyLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fixed landscape orientation
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // CRÍTICO: desabilitar fitsSystemWindows para renderizar ATRÁS das barras
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Splash API must be installed before super.onCreate
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // Both flags set to false give light bar icons, meant to stay readable over content drawn
        // behind the bars.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = false

        // Hold OS splash until ViewModel emits a non-loading state
        splashScreen.setKeepOnScreenCondition {
            // If the state never leaves Loading, the OS splash is never dismissed.
            viewModel.uiState.value is SplashUiState.Loading
        }

        setContent {
            SplashContent(activity = this@SplashActivity)
        }
    }
}
