/*
 * Builds DataStores on the app's real file paths and tracks each one's coroutine scope, so a test
 * can close them all and open the same files again. closeAll must run before a file is opened anew
 * and after every test, which the test classes do in their @After methods.
 */
package app.core

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * Opens the app's DataStore files (files/datastore/<name>) the way the app does, one scope per
 * opening; [reopen] closes the store and opens the same file again, as a new launch would.
 */
class TestStores {
    /**
     * Holds every scope opened since the last closeAll; closeAll cancels, joins and forgets them.
     */
    private val scopes = mutableListOf<CoroutineScope>()

    val context get() = RuntimeEnvironment.getApplication()

    fun file(name: String): File = context.dataStoreFile(name)

    @Suppress("UNCHECKED_CAST")
    fun <T> open(name: String, serializer: StoreSerializer): DataStore<T> {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        scopes += scope
        // The cast is unchecked, so T must match what the serializer produces, or reads fail later
        // where the data is used.
        return DataStoreFactory.create(serializer = serializer, scope = scope, produceFile = { file(name) }) as DataStore<T>
    }

    fun <T> reopen(name: String, serializer: StoreSerializer): DataStore<T> {
        closeAll()
        // DataStore may release the file just after the old scope has ended: a store opened before
        // that refuses to read ("multiple DataStores active"), so the new one is opened again.
        repeat(50) {
            val store = open<T>(name, serializer)
            // A store counts as ready only once a first read succeeds; a failed one is closed and
            // retried after 20 ms.
            if (runCatching { runBlocking { store.data.first() } }.isSuccess) return store
            closeAll()
            Thread.sleep(20)
        }
        // After 50 tries, about a second of waiting, the store is returned without the read check,
        // so any failure surfaces in the test itself.
        return open(name, serializer)
    }

    fun closeAll() {
        scopes.forEach { it.cancel() }
        // DataStore releases the file only when its scope has finished.
        runBlocking { scopes.forEach { it.coroutineContext[kotlinx.coroutines.Job]?.join() } }
        scopes.clear()
    }
}
