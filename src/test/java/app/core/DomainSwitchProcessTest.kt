/*
 * Runs DomainSwitchTask against a list of two domains. The first refuses connections and the
 * second serves the panel data. The task is expected to fall over to the second domain, persist
 * its index in both the fallback store and shared preferences, and schedule a restart. The domain
 * list and panel URL are set once for the class as system properties.
 */
package app.core

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.torbevio.cbplayer.CBPlayerApplication
import com.torbevio.cbplayer.core.cache.PanelSnapshot
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.ServerSocket
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.panel.PanelServer

/**
 * Domain switching: the principal domain (index 2) does not answer, the second one (index 3, the
 * panel stand-in) does, so it becomes the active domain and the app restarts on it. The restart
 * stays pending on the main thread, so this class runs in a JVM of its own (*ProcessTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CBPlayerApplication::class)
class DomainSwitchProcessTest {
    companion object {
        private lateinit var panel: PanelServer

        @BeforeClass
        @JvmStatic
        fun startPanel() {
            panel = PanelServer.start(Paths.get("stubs/data/panel"))
            // Binding port 0 picks a free port, and closing the socket at once leaves that port
            // with no listener, so connections to the first domain are refused.
            val silent = ServerSocket(0).use { it.localPort }
            System.setProperty("cbplayer.panel.url", panel.baseUrl())
            // The order matters: the unanswered address comes first and the panel second, so the
            // switch has to skip a failing domain.
            System.setProperty("cbplayer.panel.domains", "http://127.0.0.1:$silent,${panel.baseUrl()}")
        }

        @AfterClass
        @JvmStatic
        fun stopPanel() = panel.close()
    }

    /**
     * Reads and writes the snapshot proto directly; a missing file yields defaultValue.
     */
    private object SnapshotSerializer : Serializer<PanelSnapshot> {
        override val defaultValue: PanelSnapshot = PanelSnapshot.getDefaultInstance()
        override suspend fun readFrom(input: InputStream): PanelSnapshot = PanelSnapshot.parseFrom(input)
        override suspend fun writeTo(t: PanelSnapshot, output: OutputStream) = t.writeTo(output)
    }

    @Test
    fun answeringDomainBecomesActiveAndTheAppRestarts() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as CBPlayerApplication
        // The two configured domains map to indices 2 and 3, and the first of them is active
        // before the switch runs.
        assertArrayEquals(intArrayOf(2, 3), NativeApiBridge.getRealDomainIndices())
        assertEquals(2, NativeApiBridge.getActiveDomainIndex())
        val brandingApi = Retrofit.Builder().baseUrl(panel.baseUrl() + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(BrandingApi::class.java)
        // The snapshot file sits directly in the app's files directory, not under the datastore
        // folder.
        val snapshots = DataStoreFactory.create(SnapshotSerializer) { File(app.filesDir, "panel_snapshot.pb") }
        val branding = AccountRepository2(brandingApi, ExpiryTimer(snapshots), app.domainFallbackStore, app)

        // run returns the settings from whichever domain answered, which the next assertion checks
        // is a BrandingResponse.
        val settings = DomainSwitchTask(branding, RetryMode.NONE).run()

        assertTrue(settings is BrandingResponse)
        assertEquals(3, app.domainFallbackStore.loadActiveIndex())
        // The same index is written under active_domain_index in the cb_player_settings
        // preferences, so both persisted copies agree.
        assertEquals(3, app.getSharedPreferences("cb_player_settings", 0).getInt("active_domain_index", 0))
        // scheduleDomainRestart went through: its gate lets no second restart in.
        assertFalse(Telemetry.instance.startRestart())
    }
}
