/*
 * Checks that the mandatory update notice is drawn in AppColors.amber. The panel data is copied
 * per instance, and app_update.json is rewritten before MainActivity opens on Screen.Update.route,
 * so the screen reads a mandatory update. Once the notice label is present, a layout pass is
 * requested. The notice's text layout is then read through its GetTextLayoutResult semantics
 * action, which gives the colour actually applied, not the one requested.
 */
package com.torbevio.cbplayer

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import app.core.AppColors
import app.core.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import java.nio.file.Files
import java.nio.file.Path

/**
 * The update screen of a mandatory update, in a JVM of its own: run in StartTest's JVM, the start
 * tests after it once stalled on the catalogue loading.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h720dp-land-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class UpdateNoticeProcessTest {
    /**
     * Property initializers run in declaration order, so this copy is finished before StandIns
     * below starts over the folder.
     */
    private val panelData: Path = Files.createTempDirectory("panel").also { Path.of("stubs/data/panel").toFile().copyRecursively(it.toFile(), overwrite = true) }
    private val standIns = StandIns(panelData)

    @After
    fun stopStandIns() = standIns.close()

    @Test
    fun aMandatoryUpdateIsToldInTheWarningColour() {
        // Written before the activity starts, so the update check reads mandatory true.
        panelData.resolve("app_update.json").toFile().writeText(
            """{"latestVersionCode": 34, "latestVersionName": "3.4", "mandatory": true, "apkUrl": "/downloads/cbplayer-3.4.apk", "changelog": ""}"""
        )
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_START_ROUTE, Screen.Update.route)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Waits for the whole notice sentence before inspecting any layout.
        StartDriver.awaitLabel(main, "Esta atualização é obrigatória.")
        // No surface draws the window here (a draw would lay out the rows the check added): a layout pass does.
        (main.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0).requestLayout()
        // Found by a substring of the notice. The !! fails the test at once if no node matches.
        val notice = StartDriver.node(main, "obrigatória")!!
        val layouts = ArrayList<TextLayoutResult>()
        // The action fills layouts and returns true only once a text layout exists, so the loop
        // idles until the scheduled pass has run.
        StartDriver.idleUntil(what = { "the notice's layout" }) { notice.config[SemanticsActions.GetTextLayoutResult].action!!(layouts) }
        // single() also fails if the notice produced more than one layout result.
        assertEquals(AppColors.amber, layouts.single().layoutInput.style.color)
    }
}
