/*
 * Checks that a challenge which fails right after the install time is recorded blocks the app with
 * the unauthorized message. It also checks that the failure leaves neither a grace period nor a
 * recent validation to reuse.
 */
package app.core

import android.app.Application
import android.content.Context
import com.cbplayer.wrplay.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ServerChallengeTest {
    @Test
    fun refusedChallengeBlocksWithTheCooldownMessage() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        // The install time is recorded in this context before the challenge runs.
        ServerChallenge.registerInstallTimestamp(context)

        val result = ServerChallenge.executeChallenge(context)

        // The splash shows its cooldown with this message (SplashViewModel.initializeApp).
        assertEquals(ExecuteChallengeStatus.FAILED, result.status)
        assertTrue(result.shouldBlock)
        // The expected text is the app's own string resource, so the check holds in any locale.
        assertEquals(context.getString(R.string.challenge_unauthorized), result.message)
        // No grace period and no cached validation on the next start either.
        assertTrue(ServerChallenge.isChallengeRequired(context))
        assertFalse(ServerChallenge.wasRecentlyValidated(context))
    }
}
