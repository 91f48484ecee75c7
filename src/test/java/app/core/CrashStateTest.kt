/*
 * Covers two crash detectors that persist across launches. AbnormalExitDetector reports a launch
 * that ended in the foreground without a clean mark. LoadingCrashChecker treats a loading flag
 * that is still set at the next start as a crash.
 */
package app.core

import android.app.Application
import com.torbevio.cbplayer.core.cache.LoadingCrashDetectionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashStateTest {
    private val stores = TestStores()

    @After
    fun close() = stores.closeAll()

    @Test
    fun crashStateIsSeenAtTheNextLaunch() = runBlocking {
        // A launch that dies in the foreground is reported once, at the next launch.
        AbnormalExitDetector(stores.context).apply { recordLaunch(); markForeground(true) }
        val second = AbnormalExitDetector(stores.context)
        // A fresh detector over the same context sees the earlier launch that never finished
        // cleanly.
        assertNotNull(second.lastCrashReport())
        second.recordLaunch()
        second.markForeground(true)
        second.markSessionClean()
        // markSessionClean is what ends the chain: without it, this new detector would report the
        // second launch as well.
        assertNull(AbnormalExitDetector(stores.context).lastCrashReport())

        // A crash during the post-login loading (the state left loading) is seen by the next launch's check.
        stores.open<LoadingCrashDetectionState>("loading_crash.pb", LoadingCrashDetectionStateSerializer.instance)
            .updateData { it.toBuilder().setIsLoading(true).build() }
        // Reopening makes the checker read the flag from disk, as it would at a real next launch.
        val store = stores.reopen<LoadingCrashDetectionState>("loading_crash.pb", LoadingCrashDetectionStateSerializer.instance)
        val checker = LoadingCrashChecker(store)
        // On this start checkCrashRecovery returns true and rewrites the state: loading is turned
        // off, the count rises from zero to one, and simplified mode is forced.
        assertTrue(checker.checkCrashRecovery())
        val state = store.data.first()
        assertFalse(state.isLoading)
        assertEquals(1, state.crashCount)
        assertTrue(state.forceSimplifiedMode)
        checker.clearCrashState()
        // Once cleared there is nothing to recover, and the count is back at zero.
        assertFalse(checker.checkCrashRecovery())
        assertEquals(0, store.data.first().crashCount)
    }
}
