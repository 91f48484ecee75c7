/*
 * Fetches notifications for a subscription through NativeApiBridge, drops the ones the user
 * dismissed, and publishes the rest in a StateFlow. It also keeps the expiry, the trial value and
 * the dismissed ids in a Preferences DataStore. When syncSubscription gets a non-positive expiry
 * or an empty url, it falls back to the values stored earlier by saveExpiry and saveAuthStatus.
 * dismiss removes an item from the flow at once and records its id, so the next sync filters it
 * out too.
 */
package app.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.Date

class SubscriptionManager(val context: Context) {
    /**
     * Holds the notifications exposed to observers; a successful sync replaces it, and dismiss
     * shrinks it.
     */
    val store = MutableStateFlow<List<NotificationItem>>(emptyList())
    val stateFlow = store.asStateFlow()
    val gson = Gson()

    suspend fun syncSubscription(expiry: Long, key: String, url: String) {
        // A blank key ends the sync before any storage read or request, so the store keeps its
        // current list.
        if (key.isBlank()) return

        var expiryTs = expiry
        // A value of 0 or less means "use the stored expiry"; e.g. expiry 0 with nothing saved
        // reads 0 from getExpiryTs, and 0 is what the request receives.
        if (expiryTs <= 0L) {
            expiryTs = getExpiryTs()
        }
        var trial = url
        // Only an empty url falls back, so a whitespace-only url is sent as it is; with nothing
        // saved, getTrialFlag returns "0".
        if (trial.isEmpty()) {
            trial = getTrialFlag()
        }

        if (expiryTs > 0L) {
            System.currentTimeMillis()
            Date(1000L * expiryTs).toString()
        }

        try {
            // The request runs on the IO dispatcher, and its text is trimmed before the checks
            // below.
            val response = withContext(Dispatchers.IO) { NativeApiBridge.performNotificationsRequest(key, expiryTs, trial) }
            val rawResponse = response.trim()

            // Anything that is not a JSON object is ignored
            if (!rawResponse.startsWith("{")) {
                response.take(200)
                return
            }

            // A quoted "error" anywhere in the text, even inside a notification message, discards
            // the whole response and leaves the store unchanged.
            if (rawResponse.contains("\"error\"")) {
                rawResponse.take(200)
                return
            }

            // A parsed response whose success is false leaves the store as it was.
            val parsedData = gson.fromJson(rawResponse, NotificationsResponse::class.java)
            if (!parsedData.success) return

            parsedData.notifications.size
            parsedData.notifications
                .map { "${it.getId()}(${it.getTitle() ?: it.getMessage()})" }
                .toString()

            // Dismissible notifications the user already dismissed are dropped
            val dismissed = getDismissedIds()
            // Non-dismissible items stay even if their id was dismissed; e.g. with ids A and B and
            // dismissed {A}, a dismissible A leaves only B, while a non-dismissible A keeps both.
            val allowedNotifications = parsedData.notifications
                .filter { !(it.isDismissible() && dismissed.contains(it.getId())) }

            if (allowedNotifications.isEmpty()) {
                dismissed.size
                parsedData.notifications.size
            } else {
                allowedNotifications.size
                allowedNotifications
                    .map { "${it.getId()}(${it.getTitle() ?: it.getMessage()})" }
                    .toString()
            }

            // An empty filtered list still replaces the store, which clears any earlier
            // notifications.
            store.value = allowedNotifications
        } catch (e: Exception) {
            // Any exception from the request, the parsing or the storage read ends here, and the
            // store keeps its previous list.
            e.message
        }
    }

    suspend fun saveExpiry(durationMs: Long) {
        // Zero or negative values are ignored, so an earlier stored expiry is not overwritten.
        if (durationMs > 0) {
            context.dataStore.edit { it[expiryKey] = durationMs }
        }
    }

    suspend fun saveAuthStatus(body: String) {
        // The stored string is what syncSubscription sends in place of an empty url.
        context.dataStore.edit { it[isTrialKey] = body }
    }

    suspend fun getExpiryTs(): Long {
        val prefs = context.dataStore.data.first()
        return prefs[expiryKey] ?: 0L
    }

    suspend fun getTrialFlag(): String {
        val prefs = context.dataStore.data.first()
        return prefs[isTrialKey] ?: "0"
    }

    /** Hides a notification now and keeps its id, so later syncs leave it out. */
    suspend fun dismiss(notificationId: String) {
        // The flow is filtered before the storage write, so observers drop the item even while the
        // edit is still pending.
        store.value = store.value.filter { it.id != notificationId }
        // Adding to a set makes repeated dismissals of the same id leave one entry.
        context.dataStore.edit { it[dismissedIdsKey] = (it[dismissedIdsKey] ?: emptySet()) + notificationId }
    }

    suspend fun getDismissedIds(): Set<String> {
        val prefs = context.dataStore.data.first()
        return prefs[dismissedIdsKey] ?: emptySet()
    }

    companion object {
        val dismissedIdsKey: Preferences.Key<Set<String>> = stringSetPreferencesKey("dismissed_notification_ids")
        val expiryKey: Preferences.Key<Long> = longPreferencesKey("stored_subscription_expiry_ts")
        val isTrialKey: Preferences.Key<String> = stringPreferencesKey("stored_is_trial")
    }
}

/** Preferences of the notifications: expiry and trial of the account, dismissed ids. */
val Context.notificationDataStore: DataStore<Preferences> by preferencesDataStore(name = "notification_prefs")

/**
 * Every key in the companion object is read and written through this single notification_prefs
 * store.
 */
private val Context.dataStore: DataStore<Preferences> get() = notificationDataStore
