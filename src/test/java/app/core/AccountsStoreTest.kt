/*
 * Exercises AccountsStore over a real DataStore file under Robolectric. The main test saves two
 * provisioned accounts with one marked current, adds a session and reopens the file as a fresh
 * launch would. It then checks selection, switching, session extension, credential lookup, logout
 * and removal in that order, because each step relies on the state the previous one left. The
 * second test covers an account saved with an empty name.
 */
package app.core

import android.app.Application
import com.torbevio.cbplayer.core.cache.AccountsState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountsStoreTest {
    private val stores = TestStores()

    @After
    fun close() = stores.closeAll()

    @Test
    fun accountsAreSavedSelectedSwitchedAndRemovedWithTheirSession() = runBlocking {
        var store = AccountsStore(stores.open<AccountsState>("accounts.pb", AccountsStateSerializer.INSTANCE))
        store.saveProvisionedAccounts(
            "AA:BB:CC:DD:EE:01",
            listOf(
                DeviceProvisionAccount("http://one.example:8080/", "One", "ana", "pw1"),
                DeviceProvisionAccount("http://two.example", null, "bob", "pw2")
            ),
            "bob@http://two.example"
        )
        // Account ids take the form username@url, and the expected value shows that the trailing
        // slash of the provisioned URL is dropped, so lookups should use the id built here rather
        // than a hand-made string.
        val anaId = AccountRepository.buildAccountId("ana", "http://one.example:8080/")
        assertEquals("ana@http://one.example:8080", anaId)

        // Session of an online login: valid for seven days from now.
        val now = System.currentTimeMillis()
        // Expiry is seven days in milliseconds (7 × 24 × 3,600,000 = 604,800,000) after now. The
        // last online login is now, which the checks after the reopen compare against.
        store.updateAuth(anaId, now + 7 * 24 * 3600_000L, now, null)

        // A new launch reads the same file.
        store = AccountsStore(stores.reopen("accounts.pb", AccountsStateSerializer.INSTANCE))
        // A non-empty file shows the data reached disk, not only the previous store's memory.
        assertTrue(stores.file("accounts.pb").length() > 0)
        // Order follows the provisioned list. The current account is the one named by the third
        // argument of saveProvisionedAccounts, not the first in the list.
        assertEquals(listOf("ana", "bob"), store.accounts.first().map { it.username })
        assertEquals("bob", store.getCurrentAccount()?.username)
        assertEquals("AA:BB:CC:DD:EE:01", store.getCurrentAccount()?.macAddress)

        assertTrue(store.switchAccount(anaId))
        // An unknown id is refused and must leave the selection on the account just switched to.
        assertFalse(store.switchAccount("nobody@http://x"))
        val ana = store.getCurrentAccount()!!
        assertEquals(anaId, ana.id)
        assertTrue(ana.sessionValidUntilMs > now)
        assertEquals(now, ana.lastOnlineAuthAtMs)

        // An expired session stays expired; the last online login is kept.
        store.extendSession(anaId, now - 1)
        // The lookup matches the URL regardless of scheme and host case. A past time given to
        // extendSession is stored as is, so the validity stays below now.
        assertTrue(store.findAccount("ana", "pw1", "HTTP://ONE.example:8080")!!.sessionValidUntilMs < now)
        // A wrong password yields null even when no server is given.
        assertNull(store.findAccount("ana", "wrong", null))

        // Logging out leaves none selected and the saved accounts in place.
        store.clearActiveAccount()
        assertEquals(listOf("ana", "bob"), store.accounts.first().map { it.username })
        assertNull(store.selectedAccountFlow.first())
        store.removeAccount(anaId)
        store.removeAccount(AccountRepository.buildAccountId("bob", "http://two.example"))
        assertTrue(store.accounts.first().isEmpty())
        assertNull(store.getCurrentAccount())
    }

    @Test
    fun anAccountWithoutServerNameIsStored() = runBlocking {
        // The panel URL is set for this test only, and the finally block clears it so later tests
        // in the same JVM are not affected.
        System.setProperty("cbplayer.panel.url", "http://127.0.0.1:9")
        try {
            val store = AccountsStore(stores.open<AccountsState>("accounts.pb", AccountsStateSerializer.INSTANCE))
            // The server fallback stores the server that answered with no user agent as its name.
            store.updateAccount("ana", "pw1", "", "http://two.example", null, 0L, 0L)
            // With an empty name the account still becomes current and keeps its server URL.
            assertEquals("http://two.example", store.getCurrentAccount()?.serverUrl)
        } finally {
            System.clearProperty("cbplayer.panel.url")
        }
    }
}
