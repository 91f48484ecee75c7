/*
 * Drives the app's panel-facing jobs over HTTP against a local PanelServer that reads its data
 * from stubs/data/panel. Each test gets a fresh server and a fresh panel URL property, and
 * NativeApiBridge is initialised before any job runs. Jobs that post from background threads are
 * checked by polling the server's recorded requests through waitFor instead of awaiting the job.
 */
package app.core

import android.app.Application
import android.content.Context
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.panel.PanelServer

/** The panel jobs against the panel stand-in: crash report, notifications, heartbeat, playback
 * reports, device registration, sports and the update check. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class PanelJobsTest {
    private lateinit var panel: PanelServer
    private lateinit var context: Context
    private lateinit var retrofit: Retrofit

    @Before
    fun startPanel() {
        panel = PanelServer.start(Paths.get("stubs/data/panel"))
        // The URL is set before initialize and cleared after each test, so every test talks to its
        // own server.
        System.setProperty("cbplayer.panel.url", panel.baseUrl())
        context = RuntimeEnvironment.getApplication()
        NativeApiBridge.initialize(context)
        // The slash is appended because Retrofit requires a base URL ending in one.
        retrofit = Retrofit.Builder().baseUrl(panel.baseUrl() + "/")
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @After
    fun stopPanel() {
        panel.close()
        System.clearProperty("cbplayer.panel.url")
    }

    /**
     * Polls every 20 ms for up to five seconds and returns quietly on timeout. The assertion after
     * each call is what fails when the condition never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun abnormalExitIsReportedOnTheNextLaunchOnly() {
        val previous = AbnormalExitDetector(context)
        previous.recordLaunch()
        previous.markForeground(true)
        // The process dies here, without markSessionClean.
        val detector = AbnormalExitDetector(context)
        val crashLog = detector.lastCrashReport()
        assertNotNull(crashLog)
        // The report is sent asynchronously, so the server's list is polled before asserting on
        // it.
        GlobalExceptionHandler(context, retrofit.create(CrashReportApi::class.java)).reportPreviousCrash(crashLog!!)
        waitFor { panel.crashReports().isNotEmpty() }
        // Exactly one report, typed abnormal_exit, reaches the panel.
        assertEquals("abnormal_exit", panel.crashReports().single().get("reportType").asString)

        // Finishing this launch cleanly leaves the following detector nothing to report, so the
        // crash is sent only once.
        detector.recordLaunch()
        detector.markSessionClean()
        assertNull(AbnormalExitDetector(context).lastCrashReport())
    }

    @Test
    fun notificationsFollowTheAccountsTrialAndExpiry() = runBlocking {
        val notifications = SubscriptionManager(context)
        // The expiry is in seconds: the current time in milliseconds divided by 1000, plus two
        // days of 86,400 seconds each.
        val inTwoDays = System.currentTimeMillis() / 1000 + 2 * 86400
        // With the last argument "1", the trial notice appears and the renewal notice does not.
        notifications.syncSubscription(inTwoDays, "02:00:00:00:00:99", "1")
        val ids = notifications.store.value.map { it.id }
        assertTrue("teste-gratis" in ids)
        assertFalse("renovacao" in ids)

        notifications.dismiss("boas-vindas")
        // With "0" and two days left, only the renewal notice remains, and the dismissed welcome
        // notice does not come back.
        notifications.syncSubscription(inTwoDays, "02:00:00:00:00:99", "0")
        assertEquals(listOf("renovacao"), notifications.store.value.map { it.id })
        // Without a device the sync is skipped and the list stays.
        notifications.syncSubscription(inTwoDays, "", "1")
        assertEquals(listOf("renovacao"), notifications.store.value.map { it.id })
    }

    @Test
    fun heartbeatAndPlaybackReportsReachThePanel() {
        val api = retrofit.create(DeviceProvisionService::class.java)
        val mac = MacAddressResolver(context)
        // The heartbeat sender and the playback reports share one MAC resolver, so the server is
        // queried with the same canonical MAC the heartbeat used.
        val reports = PlaybackReportManager(api, mac, AbnormalExitDetector(context))
        val heartbeat = FeedbackSender(api, mac, reports)
        heartbeat.start()
        // The sender is stopped only after the first heartbeat has been recorded.
        waitFor { panel.lastHeartbeat(mac.getCanonicalMac()) != null }
        heartbeat.stop()
        assertNotNull(panel.lastHeartbeat(mac.getCanonicalMac()))

        // contentId 501 is what the panel records as streamId.
        val token = reports.startSession("movie", "Resgate na Montanha", false, contentId = 501)
        waitFor { panel.playbackReports().isNotEmpty() }
        reports.endSession(token)
        // The report was posted while the session was open. After endSession, no report stays
        // active.
        val report = panel.playbackReports().first()
        assertEquals("Resgate na Montanha", report.get("title").asString)
        assertEquals(501, report.get("streamId").asInt)
        assertNull(reports.activeReport)
    }

    @Test
    fun deviceRegistrationAndProvisioningLookup() = runBlocking {
        val api = retrofit.create(DeviceProvisionService::class.java)
        // Registering a new MAC creates an accounts entry on the server, yet provisionByMac still
        // reports that MAC as not provisioned.
        assertTrue(api.provision("02:00:00:00:00:42").isSuccessful)
        assertNotNull(panel.accounts("02:00:00:00:00:42"))
        assertFalse(api.provisionByMac("02:00:00:00:00:42").body()!!.provisioned)

        // A MAC already present in the server data comes back provisioned with its single account.
        val known = api.provisionByMac("02:00:00:00:00:10").body()!!
        assertTrue(known.provisioned)
        assertEquals("demo", known.accounts.single().username)
    }

    @Test
    fun sportsMatchesByDateAndChampionship() = runBlocking {
        val sports = CacheEntryFilter()
        // The 16th has two matches; the one with a title JSON is left out.
        assertEquals(listOf("m3"), sports.loadMatchesForDate("2025-03-16").map { it.matchId })
        // A championship's matches span several dates and come back in the order m1, m3.
        assertEquals(listOf("m1", "m3"), sports.loadMatchesByChampionship("brasileiro").map { it.matchId })
        // A date with no matches yields an empty list, not an error.
        assertTrue(sports.loadMatchesForDate("2030-01-01").isEmpty())
    }

    @Test
    fun updateCheckReadsThePanelsVersion() = runBlocking {
        val update = retrofit.create(UpdateApi::class.java).getAppUpdate().body()!!
        // The check only reads what the server publishes: version code 34, not mandatory.
        assertEquals(34L, update.latestVersionCode)
        assertFalse(update.mandatory)
    }
}
