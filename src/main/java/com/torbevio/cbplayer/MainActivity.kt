package com.torbevio.cbplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.core.AppTheme
import app.core.AuthRepository
import app.core.InjectableActivity
import app.core.LocaleManager
import app.core.MainActivityTask
import app.core.PlayerPool
import app.core.Screen
import app.core.StreamUrlCache
import app.core.VpnConnectionManager
import com.torbevio.cbplayer.navigation.CBPlayerNavGraph
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The main screen: it hosts the navigation graph (login, loading, dashboard and everything after
 * it), keeps the window fullscreen, warms the player pool and asks for the VPN permission when the
 * tunnel needs it.
 */
@AndroidEntryPoint
class MainActivity : InjectableActivity() {

    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var streamUrlCache: StreamUrlCache
    @Inject lateinit var exoPlayerPool: PlayerPool
    @Inject lateinit var wireGuardManager: VpnConnectionManager

    /** The controller of the navigation graph on screen (its current route tells where the app is). */
    var navController: NavHostController? = null
        private set

    /** The system's VPN consent dialog; its answer goes to [onVpnAutoConnectResult]. */
    @JvmField
    val vpnAutoConnectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onVpnAutoConnectResult(this, result)
        }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.applyLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        applyAggressiveFullscreen(this)

        val startRoute = intent.getStringExtra(EXTRA_START_ROUTE) ?: Screen.Splash.route
        setContent {
            AppTheme(darkTheme = false) {
                val navController = rememberNavController()
                this.navController = navController
                CBPlayerNavGraph(navController, authRepository, startRoute)
            }
        }

        // The tunnel's state is watched (VPN permission), the player pool is warmed and the
        // cached playback addresses are renewed.
        lifecycleScope.launch(block = MainActivityTask(this, null, 1))
        lifecycleScope.launch(block = MainActivityTask(this, null, 2))
        lifecycleScope.launch(block = MainActivityTask(this, null, 3))
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(block = MainActivityTask(this, null, 4))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Dialogs and the keyboard bring the bars back; they are hidden again once focus returns.
        if (hasFocus) {
            window.decorView.post { applyAggressiveFullscreen(this) }
        }
    }

    companion object {
        /** The route the graph starts on when MainActivity is opened from the splash. */
        const val EXTRA_START_ROUTE = "start_route"

        /** Opens MainActivity on [route]; a launching activity is finished. */
        @JvmStatic
        fun open(context: Context, route: String) {
            context.startActivity(Intent(context, MainActivity::class.java).putExtra(EXTRA_START_ROUTE, route))
            (context as? Activity)?.finish()
        }

        /** Hides the status and navigation bars; a swipe shows them for a moment only. */
        @JvmStatic
        fun applyAggressiveFullscreen(activity: MainActivity) {
            val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        /** With the user's consent the tunnel connects; a refusal leaves it off. */
        @JvmStatic
        fun onVpnAutoConnectResult(activity: MainActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.lifecycleScope.launch(block = MainActivityTask(activity, null, 0))
            }
        }
    }
}
