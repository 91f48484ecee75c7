/*
 * Checks that a debugger found at start leaves NativeApiBridge blocked with the given reason. It
 * first confirms that a clean run passes the security check. It then sets the VM's waiting flag so
 * DeviceIntegrityChecker reports a debugger, and finally expects the bridge to refuse further
 * checks.
 */
package app.core

import android.app.Application
import android.content.Context
import android.os.Debug
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * The integrity check at start: a debugger blocks the app through the native bridge. The block
 * lasts for the life of the process, so this class runs in a JVM of its own (*ProcessTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DebuggerBlockProcessTest {
    @Test
    fun debuggerBlocksTheAppThroughTheBridge() {
        System.setProperty("cbplayer.panel.url", "http://127.0.0.1:9")
        val context: Context = RuntimeEnvironment.getApplication()
        // initialize must succeed before the security check, and with no debugger the check
        // passes.
        assertTrue(NativeApiBridge.initialize(context))
        val checker = DeviceIntegrityChecker()
        assertFalse(checker.detect().isDebuggerAttached)
        assertTrue(NativeApiBridge.performSecurityCheck())

        // A debugger the VM waits for counts as attached.
        ReflectionHelpers.setStaticField(Debug::class.java, "mWaiting", true)
        try {
            // Step 3 of CBPlayerApplication.initializeApp.
            val integrity = checker.detect()
            if (integrity.isDebuggerAttached) {
                NativeApiBridge.blockApp("Debugger detectado - execução não permitida")
            }
        } finally {
            // The flag is reset in finally so nothing later in this JVM sees a debugger, while the
            // block itself remains.
            ReflectionHelpers.setStaticField(Debug::class.java, "mWaiting", false)
        }

        assertTrue(NativeApiBridge.isBlocked())
        assertEquals("Debugger detectado - execução não permitida", NativeApiBridge.getBlockReason())
        // Once blocked, the security check fails even though the debugger flag has been cleared
        // again.
        assertFalse(NativeApiBridge.performSecurityCheck())
    }
}
