/*
 * Runs one of several suspend tasks behind a single function object. A constructor fixes an
 * integer kind and up to three untyped slots (receiver, first, second), and invoke casts those
 * slots to whatever the chosen branch expects, then runs that branch in the caller's coroutine
 * scope. Most branches reach a SettingsViewModel or SeriesViewModel through static accessors. They
 * publish results by reading the view model's current uiState value and replacing it with a
 * copyWith call. Failures are caught inside the branches and are either dropped or turned into an
 * error string in the UI state. Whenever invoke returns, the result is Unit.
 */
package app.core

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.input.pointer.PointerInputChange
import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.cache.Account
import com.torbevio.cbplayer.core.cache.XtreamCatalogMetaState
import com.torbevio.cbplayer.core.favorites.FavoriteItem
import com.torbevio.cbplayer.core.favorites.FavoriteType
import com.torbevio.cbplayer.core.favorites.FavoritesRepository
import com.torbevio.cbplayer.feature.series.SeriesViewModel
import com.torbevio.cbplayer.feature.settings.SettingsViewModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Coroutine tasks shared by the settings and series screens, selected by [kind]:
 * 0 collects a snapshot flow, 1 adds a series to favorites, 2 prefetches series,
 * 3 deletes the device provision, 4 loads branding, 5 loads category lists,
 * 6 writes a preference, 7 switches the server account, 8 forwards a press position
 * and any other kind polls the VPN endpoint while the scope is active.
 */
class SettingsTaskCoroutine private constructor(
  private val kind: Int,
  private val receiver: Any?,
  private val first: Any?,
  private val second: Any?,
) : suspend (CoroutineScope) -> Any? {

  /**
   * Builds the kind 8 task: the block goes into the receiver slot, the press scope into first and
   * the pointer change into second. The change's position is read only when invoke runs, not when
   * the task is built.
   */
  constructor(
    block: suspend (PressGestureScope, PackedOffset) -> Any?,
    pressScope: PressGestureScope,
    change: PointerInputChange,
  ) : this(8, block, pressScope, change)

  /**
   * The caller supplies the kind. The view model lands in the receiver slot, which kinds 1, 6 and
   * 7 read, while kinds 2 through 5 take their view model from first or second instead.
   */
  constructor(viewModel: BaseViewModel, first: Any?, second: Any?, kind: Int) :
    this(kind, viewModel, first, second)

  /**
   * Leaves receiver null, so it fits only kinds whose branch reads just first and second, such as
   * 0, 2 and 3.
   */
  constructor(first: Any?, second: Any?, kind: Int) : this(kind, null, first, second)

  /**
   * Only second is set, which is all that kinds 4 and 5 and the polling branch read.
   */
  constructor(second: Any?, kind: Int) : this(kind, null, null, second)

  /**
   * Each cast below throws ClassCastException if the slots do not match the kind. Casts made
   * before a branch's try block are not caught by that branch and reach the caller.
   */
  override suspend fun invoke(scope: CoroutineScope): Any? {
    when (kind) {
      0 -> {
        // snapshotFlow reruns the reader whenever the snapshot state it read changes and emits
        // only values that differ from the last one. collect does not complete on its own, so this
        // branch ends only when the collecting coroutine is cancelled.
        val flow = snapshotFlow(SnapshotReader(first as State<*>, 6))
        flow.collect(SnapshotCollector(3, second as SnapshotTarget, scope))
      }
      1 -> {
        val model = receiver as SeriesViewModel
        val series = first as SeriesItem
        try {
          // The adult flag is taken from the view model's current UI state, not from the series
          // item, so the favorite is tagged with whatever mode that state holds when this runs.
          val isAdult = SeriesViewModel.accessUiState(model).value.isAdult
          val item = FavoriteItem(
            series.seriesId,
            FavoriteType.SERIES,
            series.name,
            series.cover,
            categoryName = second as String,
            isAdult = isAdult,
          )
          val repository: FavoritesRepository = SeriesViewModel.accessFavoritesRepository(model)
          // The full series item is passed alongside the favorite record. Any exception from the
          // repository is caught and dropped, so a failed add leaves the UI state unchanged.
          repository.addFavorite(item, series = series)
        } catch (e: Exception) {
          e.message
        }
      }
      2 -> {
        val items = first as List<SeriesItem>
        // The pause comes before any prefetch starts; if the scope is cancelled during it, no
        // prefetch is launched at all.
        delay(300L)
        items.size
        val model = second as SeriesViewModel
        for (item in items) {
          // Each item gets its own child coroutine on the IO dispatcher, so the prefetches run
          // concurrently and the loop does not wait for any of them. As children of scope, they
          // are cancelled with it.
          scope.launch(Dispatchers.IO, block = SeriesPrefetchTask(model, item, null, 1))
        }
      }
      3 -> {
        val model = first as SettingsViewModel
        val account = second as Account
        try {
          val deviceId = SettingsViewModel.accessDeviceInfo(model).getDeviceId()
          account.username
          // The same request object is used for the native JSON call and for the HTTP fallback
          // below, so both send the device id, username and server URL.
          val request = ProvisionDeleteRequest(deviceId, account.username, account.serverUrl)
          val json = Gson().toJson(request)
          val reply = NativeApiBridge.performDeviceProvisionDelete(json)
          // The reply is checked by a case-sensitive substring search for a quoted error key, and
          // any reply without it ends the task here. For example, a reply of {"success":false}
          // parses, fails the success check and still returns without trying HTTP.
          if (!reply.contains("\"error\"", false)) {
            var parsed: ProvisionResponse? = null
            try {
              parsed = Gson().fromJson(reply, ProvisionResponse::class.java)
            } catch (e: Exception) {
              // An unparseable reply is handled like a missing one.
            }
            // Both returns end the task the same way; whether success is true or false only picks
            // which return is taken, and nothing is written to the UI state.
            if (parsed == null || parsed.success) {
              return Unit
            }
            parsed.message
            return Unit
          }
          // The native call reported an error, so fall back to the HTTP API.
          val response: Response<ProvisionResponse>? = runCatching {
            SettingsViewModel.accessProvisionApi(model).deleteProvision(request)
          }.getOrNull()
          // A non-2xx response, a null body and a failed call all fall through to the final return
          // with no UI change.
          if (response != null && response.isSuccessful) {
            val body = response.body()
            if (body != null) {
              body.success
              return Unit
            }
          }
        } catch (e: Exception) {
          e.message
        }
      }
      4 -> {
        val model = second as SettingsViewModel
        try {
          // The saved login comes from the session store of the concrete auth implementation. If
          // the repository is some other type, the cast throws and the catch below writes the
          // branding error.
          val savedLogin =
            (SettingsViewModel.accessAuthRepository(model) as AuthRepositoryImpl).sessionStore.load()
          val account: Account? = SettingsViewModel.accessAccountRepository(model).getActiveAccount()
          val branding = SettingsViewModel.accessBrandingRepository(model).load(false)
          val serverUrl = account?.serverUrl
          val serverName = account?.serverName
          // Servers are matched by URL with trailing slashes stripped on both sides, so a URL
          // ending in one slash matches the same URL without it. With no active account, serverUrl
          // is null and no server matches.
          val server = branding.servers.firstOrNull {
            serverUrl != null && it.url.trimEnd('/') == serverUrl.trimEnd('/')
          }
          // A server entry only overrides the global flags when it disables something.
          val flags = if (server != null &&
            (!server.liveEnabled || !server.moviesEnabled || !server.seriesEnabled)
          ) {
            // For example, a server entry with live on, movies off and series on yields true,
            // false, true even when branding enables all three. An entry with all three on is
            // ignored, and the branding flags apply.
            Triple(server.liveEnabled, server.moviesEnabled, server.seriesEnabled)
          } else {
            Triple(branding.liveEnabled, branding.moviesEnabled, branding.seriesEnabled)
          }
          val liveEnabled = flags.first
          val moviesEnabled = flags.second
          val seriesEnabled = flags.third
          val uiState = SettingsViewModel.accessUiState(model)
          val value = uiState.value
          // Missing login and account values become empty strings, so none of these fields is null
          // in the new state.
          val username = if (savedLogin != null) savedLogin.username else ""
          val url = serverUrl ?: ""
          val name = serverName ?: ""
          val logoUrl = branding.logoUrl
          val appTitle = branding.appTitle
          // The support text falls back from the branding message to its fallback field and then
          // to a fixed default string.
          val supportMessage = branding.supportMessage
            ?: branding.fallbackSupportMessage
            ?: "Entre em contato pelo painel administrativo"
          val contactPhone = branding.contactPhone ?: ""
          val contactPhoneVisible = branding.contactPhoneVisible
          val contactLink = branding.contactLink ?: ""
          val contactLinkVisible = branding.contactLinkVisible
          val websiteUrl = branding.websiteUrl ?: ""
          val footerText = branding.footerText
          // copyWith takes every field positionally, so each argument must stay aligned with its
          // parameter. A shifted argument would set the wrong field wherever the types happen to
          // agree.
          uiState.value = SettingsUiState.copyWith(value, appTitle, username, url, name, logoUrl,
            supportMessage, contactPhone, contactPhoneVisible, contactLink, contactLinkVisible,
            websiteUrl, footerText ?: "",
            false, false, null, null, false, null, false, false, null, null, null, null,
            null, null, false, null, null, null, null, false, null, false, false, false,
            false, false, null, false, null, 0, 0, 0, 0, 0, 0, false, false, false, 0L,
            null, false, null, null, 0, 0L, 0L, null, null, null, null, null, false, null,
            false, false, false, null, null, false, false, null, null, false, false, false,
            false, false, false, null, null, false, null, branding.notice, liveEnabled,
            moviesEnabled, seriesEnabled, false, null, false, null, null, null, null, null,
            null, false, false, -8192, -1, -125829121, 63)
          branding.contactPhoneVisible
          branding.contactLinkVisible
        } catch (e: Exception) {
          e.message
          // The state is read again here, since the failure may come before or after the earlier
          // read, and the branding error string from resources goes into the error position.
          val uiState = SettingsViewModel.accessUiState(model)
          uiState.value = SettingsUiState.copyWith(uiState.value, null, null, null, null, null,
            null, null, false, null, false, null, null, false, false, null, null, false, null, false,
            false, null, null, null, null, null, null, false, null, null,
            SettingsViewModel.accessContext(model).getString(R.string.error_loading_branding), null,
            false, null,
            false, false, false, false, false, null, false, null, 0, 0, 0, 0, 0, 0, false, false, false,
            0L, null, false, null, null, 0, 0L, 0L, null, null, null, null, null, false, null, false,
            false, false, null, null, false, false, null, null, false, false, false, false, false,
            false, null, null, false, null, false, false, false, false, false, null, false, null, null,
            null, null, null, null, false, false, 2147483646, -1, -1, 63)
        }
      }
      5 -> {
        val model = second as SettingsViewModel
        try {
          // The three lists load one after another, each on the IO dispatcher. If any load throws,
          // the later ones are skipped and the UI state is not written, because the catch only
          // drops the message.
          val firstList: List<CategoryEntry> =
            withContext(Dispatchers.IO, SettingsLoadTask(model, null, 20))
          val secondList: List<CategoryEntry> =
            withContext(Dispatchers.IO, SettingsLoadTask(model, null, 22))
          val thirdList: List<CategoryEntry> =
            withContext(Dispatchers.IO, SettingsLoadTask(model, null, 21))
          val uiState = SettingsViewModel.accessUiState(model)
          val value = uiState.value
          // Each entry is reduced to an id and name option, keeping the order in which the lists
          // were loaded.
          val firstOptions = firstList.map { CategoryOption(it.id, it.name) }
          val secondOptions = secondList.map { CategoryOption(it.id, it.name) }
          val thirdOptions = thirdList.map { CategoryOption(it.id, it.name) }
          uiState.value = SettingsUiState.copyWith(value, null, null, null, null, null, null, null,
            false, null, false,
            null, null, false, false, null, null, false, null, false, false, null, null,
            null, firstOptions, secondOptions, thirdOptions, false, null, null, null, null, false,
            null, false,
            false, false, false, false, null, false, null, 0, 0, 0, 0, 0, 0, false, false,
            false, 0L, null, false, null, null, 0, 0L, 0L, null, null, null, null, null,
            false, null, false, false, false, null, null, false, false, null, null, false,
            false, false, false, false, false, null, null, false, null, false, false, false,
            false, false, null, false, null, null, null, null, null, null, false, false,
            -117440513, -1, -1, 63)
        } catch (e: Exception) {
          e.message
        }
      }
      6 -> {
        val preferences = SettingsViewModel.accessPreferences(receiver as SettingsViewModel)
        val key = first as String
        val value = second as String
        // The key and value are handed to a PreferenceWriter for the store's update call. This
        // branch has no try block, so an exception here propagates to the caller.
        preferences.store.update(PreferenceWriter(6, key, value, null))
      }
      // The helper's result is returned directly; it is Unit on each of the helper's paths.
      7 -> return switchServerAccount()
      8 -> {
        val block = receiver as suspend (PressGestureScope, PackedOffset) -> Any?
        val pressScope = first as PressGestureScope
        // The position is read when the task runs and is packed into a PackedOffset before the
        // block is called with the press scope.
        val position = (second as PointerInputChange).position
        block(pressScope, PackedOffset(position))
      }
      else -> {
        val poller = second as VpnStatusPoller
        // The delay comes before each request, so the first VPN call happens one interval after
        // the loop starts. isActive is checked only between rounds, and cancellation during the
        // delay ends the loop with an exception.
        while (scope.isActive) {
          delay(poller.intervalMs)
          try {
            val deviceId = poller.deviceInfo.getDeviceId()
            val account: Account? = poller.accountRepository.getActiveAccount()
            // With no active account the URL sent is an empty string. A failure in one round is
            // dropped, and the next round still runs after another interval.
            val serverUrl = account?.serverUrl ?: ""
            NativeApiBridge.performVpnRequestByDevice(deviceId, serverUrl)
          } catch (e: Exception) {
            e.message
          }
        }
      }
    }
    return Unit
  }

  // Logs in with the chosen server profile and, if the active account now points at it, reloads the catalog.
  private suspend fun switchServerAccount(): Any? {
    val profile = first as ServerProfile
    val serverUrl = profile.serverUrl
    val serverName = profile.serverName
    val model = receiver as SettingsViewModel
    try {
      val uiState = SettingsViewModel.accessUiState(model)
      uiState.value = SettingsUiState.copyWith(uiState.value, null,
        null, null, null, null, null, null, false, null, false, null,
        null, false, false, null, null, false, null, false, false, null,
        null, null, null, null, null, false, null, null, null, null,
        false, null, false, false, true, false, false, null, false,
        null, 0, 0, 0, 0, 0, 0, false, false, false, 0L, null, false,
        null, null, 0, 0L, 0L, null, null, null, null, null, false,
        null, false, false, false, null, null, false, false, null, null,
        false, false, false, false, false, false, null, null, false,
        null, false, false, false, false, false, null, false, null,
        null, null, null, null, null, false, false, -1, -33, -1, 63)
      // The credentials carry the profile's server name, and performLogin also receives both the
      // name and the URL separately.
      val credentials = LoginCredentials(profile.username, profile.password, serverName)
      val result = performLogin(
        SettingsViewModel.accessAuthRepository(model), credentials, serverName, serverUrl
      )
      // A LoginFailure becomes a localized message, any other non-success result writes state
      // without a message, and only LoginSuccess continues to the server check.
      if (result !is LoginSuccess) {
        if (result is LoginFailure) {
          val context: Context = SettingsViewModel.accessContext(model)
          // Known failures are compared by equality against single values, while CustomFailure is
          // matched by type so that its own message is shown. Network and timeout failures both
          // map to the same network string.
          val reason = when {
            result == InvalidCredentials -> context.getString(R.string.credentials_invalid_short)
            result == NetworkFailure -> context.getString(R.string.error_network)
            result == TimeoutFailure -> context.getString(R.string.error_network)
            result == ServerFailure -> context.getString(R.string.server_error_short)
            result == AccountBlocked -> context.getString(R.string.account_blocked_short)
            result == DeviceLimitReached -> context.getString(R.string.device_limit_short)
            result is CustomFailure -> result.message
            else -> context.getString(R.string.unknown_error_short)
          }
          // The reason text is formatted into the switch-failure resource string, which is placed
          // in the error position.
          uiState.value = SettingsUiState.copyWith(uiState.value, null,
            null, null, null, null, null, null, false, null, false, null,
            null, false, false, null, null, false, null, false, false, null,
            null, null, null, null, null, false, null, null,
            context.getString(R.string.settings_err_switch_fail, reason), null, false,
            null, false, false, false, false, false, null, false, null, 0,
            0, 0, 0, 0, 0, false, false, false, 0L, null, false, null, null,
            0, 0L, 0L, null, null, null, null, null, false, null, false,
            false, false, null, null, false, false, null, null, false,
            false, false, false, false, false, null, null, false, null,
            false, false, false, false, false, null, false, null, null,
            null, null, null, null, false, false, Int.MAX_VALUE, -33,
            -1, 63)
          return Unit
        }
        uiState.value = SettingsUiState.copyWith(uiState.value, null, null,
          null, null, null, null, null, false, null, false, null, null, false,
          false, null, null, false, null, false, false, null, null, null,
          null, null, null, false, null, null, null, null, false, null, false,
          false, false, false, false, null, false, null, 0, 0, 0, 0, 0, 0,
          false, false, false, 0L, null, false, null, null, 0, 0L, 0L, null,
          null, null, null, null, false, null, false, false, false, null,
          null, false, false, null, null, false, false, false, false, false,
          false, null, null, false, null, false, false, false, false, false,
          null, false, null, null, null, null, null, null, false, false, -1,
          -33, -1, 63)
        return Unit
      }
      val account: Account? = SettingsViewModel.accessAccountRepository(model).getActiveAccount()
      // Both URLs go through normalizeUrl before comparison. A successful login whose active
      // account still points at a different server is reported as a wrong-server error, and the
      // catalog is not reloaded.
      val expectedUrl = AccountRepository.normalizeUrl(serverUrl)
      val activeUrl = account?.serverUrl?.let { AccountRepository.normalizeUrl(it) }
      if (activeUrl != expectedUrl) {
        uiState.value = SettingsUiState.copyWith(uiState.value, null, null,
          null, null, null, null, null, false, null, false, null, null, false,
          false, null, null, false, null, false, false, null, null, null, null,
          null, null, false, null, null,
          SettingsViewModel.accessContext(model)
            .getString(R.string.settings_err_switch_wrong_server), null, false,
          null, false, false, false, false, false, null, false, null, 0, 0, 0, 0,
          0, 0, false, false, false, 0L, null, false, null, null, 0, 0L, 0L, null,
          null, null, null, null, false, null, false, false, false, null, null,
          false, false, null, null, false, false, false, false, false, false,
          null, null, false, null, false, false, false, false, false, null, false,
          null, null, null, null, null, null, false, false, Int.MAX_VALUE,
          -33, -1, 63)
        return Unit
      }
      // Sync restarts and the catalog cache is cleared before the 800 ms pause. The first meta
      // state value is read only after the pause, so it reflects whatever the restarted sync has
      // stored by then.
      SettingsViewModel.accessSyncCoordinator(model).restart()
      SettingsViewModel.accessCatalogCache(model).clear()
      delay(800L)
      val state: XtreamCatalogMetaState =
        SettingsViewModel.accessCatalogRepository(model).metaState.first()
      state.lastFullSyncAtMs
      state.lastRefreshAtMs
      // The profile's username and server URL are written into the state, and then the callback
      // held in second is invoked. If that callback throws, the catch below replaces this state
      // with the switch error.
      uiState.value = SettingsUiState.copyWith(uiState.value, null, profile.username,
        profile.serverUrl, null, null, null,
        null, false, null, false, null, null, false, false, null, null, false, null, false, false, null,
        null, null, null, null, null, false, null, null, null, null, false, null, false, false, false,
        true, true, null, false, null, 0, 0, 0, 0, 0, 0, false, false, false, 0L, null, false, null,
        null, 0, 0L, 0L, null, null, null, null, null, false, null, false, false, false, null, null,
        false, false, null, null, false, false, false, false, false, false, null, null, false, null,
        false, false, false, false, false, null, false, null, null, null, null, null, null, false,
        false, -13, -225, -1, 63)
      (second as () -> Unit)()
      return Unit
    } catch (e: Exception) {
      e.message
      val uiState = SettingsViewModel.accessUiState(model)
      val value = uiState.value
      val context: Context = SettingsViewModel.accessContext(model)
      // When the exception has no message, an empty string is formatted into the switch error
      // resource.
      val message = e.message
      uiState.value = SettingsUiState.copyWith(value, null, null, null, null, null, null, null,
        false, null, false, null, null, false, false,
        null, null, false, null, false, false, null, null, null, null, null, null, false, null, null,
        context.getString(R.string.settings_err_switch_error, message ?: ""), null, false,
        null, false, false, false, false, false, null, false, null, 0, 0, 0, 0, 0, 0, false, false,
        false, 0L,
        null, false, null, null, 0, 0L, 0L, null, null, null, null, null, false, null, false, false,
        false,
        null, null, false, false, null, null, false, false, false, false, false, false, null, null,
        false, null,
        false, false, false, false, false, null, false, null, null, null, null, null, null, false,
        false,
        Int.MAX_VALUE, -33, -1, 63)
      return Unit
    }
  }
}
