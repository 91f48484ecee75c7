/*
 * Collects one login attempt at a time into a diagnostic report and sends it in the background.
 * startSession or startAttempt opens a session and resets every collected field. While the session
 * is active, the recording methods append events, checkpoints and timings, or overwrite the latest
 * HTTP, fallback and error state; they ignore calls once the session has ended. reportLoginResult
 * closes the session, snapshots that state under the lock together with memory, network and device
 * data, and hands the CrashReport to an IO coroutine. That coroutine sends the report only when
 * the panel's login report level asks for it.
 */
package app.core

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import com.google.gson.Gson
import java.net.Inet4Address
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * apiClient is used only when sending, to read the login report level.
 */
class LoginDiagnostics(private val context: Context, private val apiClient: AccountRepository2) {
  // Usa Dispatchers.IO para o envio do relatório
  private val scope = CoroutineScope(Dispatchers.IO)
  /**
   * Wall-clock millis of the session start; event offsets and the report's duration are measured
   * from it.
   */
  private var startTime: Long = 0
  /**
   * Guards the session fields below. It is internal, so other code in the module can synchronize
   * on the same monitor.
   */
  internal val lock = Any()
  private var serverUrl: String = ""
  private var userAgent: String = ""
  private var appVersion: String = ""
  private var deviceId: String = ""
  private var resumed: Boolean = false
  private var retryCount: Int = 0
  /**
   * Pipe-separated entries. For example, recordFailure("auth", "E1", ...) adds "auth|E1".
   */
  private var checkpoints: MutableList<String> = mutableListOf()
  private var responseCode: Int? = null
  private var httpError: String? = null
  /**
   * Set by startSession and cleared by the first reportLoginResult. Every recorder checks it, so
   * late calls from a finished attempt are dropped.
   */
  private var sessionActive: Boolean = false
  private var events = mutableListOf<String>()
  private var selectedServer: String? = null
  private var timings = mutableListOf<String>()
  /**
   * Starts true and is overwritten by setFallbackInfo and recordFailure, so the report shows the
   * last value given.
   */
  private var failoverAllowed: Boolean = true
  private var withFallback: Boolean = false
  private var lastError: String? = null

  /**
   * The lists are replaced with new instances rather than cleared, so nothing recorded for the
   * previous attempt reaches the next report.
   */
  fun startSession(deviceId: String, serverUrl: String, appVersion: String, userAgent: String, resumed: Boolean) {
    synchronized(lock) {
      this.startTime = System.currentTimeMillis()
      this.serverUrl = serverUrl
      this.userAgent = userAgent
      this.appVersion = appVersion
      this.deviceId = deviceId
      this.resumed = resumed
      retryCount = 0
      checkpoints = mutableListOf()
      responseCode = null
      httpError = null
      events = mutableListOf()
      failoverAllowed = true
      withFallback = false
      lastError = null
      selectedServer = null
      timings = mutableListOf()
      sessionActive = true
    }
  }

  /** The account of the attempt being collected; the splash swaps them in once provisioning names it. */
  var username: String? = null
  /**
   * Written under the lock by startAttempt. reportError reads username, but the password is not
   * placed into the report that reportLoginResult builds.
   */
  var password: String? = null

  /** True between the start of an attempt and its report. */
  val isCollecting: Boolean get() = synchronized(lock) { sessionActive }

  /**
   * Starts collecting a login attempt from [source] (the splash's steps) for [username] on the
   * device [mac].
   */
  fun startAttempt(source: String, username: String?, mac: String, password: String?, resumed: Boolean) {
    // versionName may be null, hence orEmpty. Any lookup failure falls back to an empty version
    // instead of aborting the attempt.
    val appVersion = try { context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty() } catch (e: Exception) { "" }
    // The MAC becomes the device id and the server URL starts empty. The source label goes into
    // the userAgent slot of the report.
    startSession(mac, "", appVersion, source, resumed)
    synchronized(lock) {
      this.username = username
      this.password = password
    }
  }

  /**
   * Alias of logEvent, with the same session check.
   */
  fun log(message: String) = logEvent(message)

  /** Records the failed [stage] and sends the failure report of the attempt. */
  fun reportError(stage: String, code: String, message: String?, allowed: Boolean) {
    // The order matters: the failure is recorded while the session is still active, and
    // reportLoginResult then closes it. Reversed, the checkpoint and error would be dropped.
    recordFailure(stage, code, message ?: "", allowed)
    reportLoginResult(username, code, message, false)
  }

  /**
   * Overwrites all three fallback fields together; it is ignored outside an active session.
   */
  fun setFallbackInfo(error: String?, allowed: Boolean, usedFallbackServer: Boolean) {
    synchronized(lock) {
      if (!sessionActive) return
      failoverAllowed = allowed
      withFallback = usedFallbackServer
      lastError = error
    }
  }

  /**
   * Keeps only the last host set; it is reported as selectedServer.
   */
  fun setServerHost(host: String) {
    synchronized(lock) {
      if (!sessionActive) return
      selectedServer = host
    }
  }

  fun addTiming(stage: String, durationMs: Long, detail: String) {
    synchronized(lock) {
      if (!sessionActive) return
      // For example, addTiming("dns", 42, "ok") stores "dns|42ms|ok".
      timings.add("$stage|${durationMs}ms|$detail")
    }
  }

  fun logEvent(message: String) {
    synchronized(lock) {
      if (!sessionActive) return
      // The offset is taken from startTime. An event 1500 ms into the attempt is stored as
      // "[1500ms] message".
      val elapsed = System.currentTimeMillis() - startTime
      events.add("[${elapsed}ms] $message")
    }
  }

  /** Records the native security state seen before the login's network requests. */
  fun noteSecurityState(ready: Boolean, blocked: Boolean, blockReason: String?) {
    synchronized(lock) {
      if (!sessionActive) return
      // The reason part is appended only when non-null, for example
      // "security|ready=true|blocked=true|reason=x".
      checkpoints.add("security|ready=$ready|blocked=$blocked" + (blockReason?.let { "|reason=$it" } ?: ""))
    }
  }

  fun recordSecurityException(message: String?, nativeLoaded: Boolean, blocking: Boolean) {
    synchronized(lock) {
      if (!sessionActive) return
      checkpoints.add("security_exception|loaded=$nativeLoaded|blocking=$blocking")
      // Overwrites lastError, so only the most recent error message reaches the report.
      lastError = message
    }
  }

  /** Records a failed stage of the login; [allowed] tells whether a fallback may still follow. */
  fun recordFailure(stage: String, code: String, message: String, allowed: Boolean) {
    synchronized(lock) {
      if (!sessionActive) return
      checkpoints.add("$stage|$code")
      // Each failure overwrites failoverAllowed and lastError, so the last failed stage decides
      // what the report shows, while every stage stays in checkpoints.
      failoverAllowed = allowed
      lastError = message
    }
  }

  /** Keeps the status and the start of the body of the last HTTP answer. */
  fun noteHttpResult(code: Int, bodyStart: String) {
    synchronized(lock) {
      if (!sessionActive) return
      responseCode = code
      // Only non-2xx statuses keep the body start, and a later 2xx clears an earlier one. For
      // example, 503 keeps the text, while 204 stores null.
      httpError = if (code in 200..299) null else bodyStart
    }
  }

  /**
   * Every failure path degrades to a NetworkInfo with only a type: "none" without an active
   * network, and "unknown" without capabilities or on any exception.
   */
  private fun getNetworkInfo(): NetworkInfo {
    return try {
      val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val network = cm.activeNetwork ?: return NetworkInfo("none")
      val caps = cm.getNetworkCapabilities(network) ?: return NetworkInfo("unknown")

      // Transports are checked in this order, so a network that has both the wifi and VPN
      // transports is labelled wifi.
      val type = when {
        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "vpn"
        else -> "other"
      }

      // IP local
      val ip = try {
        // Takes the first non-loopback IPv4 address across all interfaces in enumeration order,
        // not necessarily one of the active network.
        NetworkInterface.getNetworkInterfaces()?.toList()
          ?.flatMap { intf -> intf.inetAddresses.toList() }
          ?.firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress
      } catch (e: Exception) { null }

      // DNS ativo
      val dns = try {
        // Only the first DNS server of the active link is kept; a failure leaves it null.
        cm.getLinkProperties(network)?.dnsServers?.firstOrNull()?.hostAddress
      } catch (e: Exception) { null }

      // Wi-Fi details (SSID, frequency, rssi)
      var ssid: String? = null
      var frequency: Int? = null
      var rssi: Int? = null
      // Only Wi-Fi networks are queried; other types keep ssid, frequency and rssi null.
      if (type == "wifi") {
        try {
          val app = context.applicationContext
          val wm = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
          val info = wm.connectionInfo
          // Android returns the SSID wrapped in quotes, which are stripped here; "unknown" is used
          // only when the SSID is null.
          ssid = info.ssid?.replace("\"", "") ?: "unknown"
          frequency = info.frequency
          rssi = info.rssi
        } catch (e: Exception) {
          // permissão ausente ou erro: mantém os valores já lidos
        }
      }

      NetworkInfo(type, ip, dns, ssid, frequency, rssi)
    } catch (e: Exception) {
      NetworkInfo("unknown")
    }
  }

  /**
   * The first call after a session starts builds the report under the lock and ends the session.
   * Later calls return at once, so a single attempt cannot send both a success and a failure
   * report.
   */
  fun reportLoginResult(username: String?, errorCode: String?, errorMessage: String?, success: Boolean) {
    val report = synchronized(lock) {
      if (!sessionActive) return
      sessionActive = false

      val duration = System.currentTimeMillis() - startTime

      // Format timestamp
      val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

      // Memory info
      val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      val memInfo = ActivityManager.MemoryInfo()
      activityManager.getMemoryInfo(memInfo)
      // Bytes become whole MB by integer division; 3221225472 bytes gives 3072.
      val totalMemMB = memInfo.totalMem / (1024 * 1024)
      val availMemMB = memInfo.availMem / (1024 * 1024)

      // Network info
      val net = getNetworkInfo()

      val nowTimestamp = timestamp
      val errorCodeValue = errorCode
      // Messages longer than 300 characters are cut to their first 300.
      val errorMessageValue = errorMessage?.let { truncate(300, it) }

      // Events (copy)
      val eventsCopy = events.toList()

      // Checkpoints/details
      val checkpointsCopy = checkpoints.toList()
      val timingsCopy = timings.toList()

      val details = LoginData(
        serverUrl = serverUrl,
        userAgent = userAgent,
        appVersion = appVersion,
        deviceId = deviceId,
        success = success,
        username = username,
        errorCode = errorCodeValue,
        errorMessage = errorMessageValue,
        retryCount = retryCount,
        checkpoints = checkpointsCopy,
        durationMs = duration,
        httpStatus = responseCode,
        httpError = httpError,
        resumed = resumed,
        networkType = net.type,
        failoverAllowed = failoverAllowed,
        usedFallbackServer = withFallback,
        lastError = lastError,
        events = eventsCopy,
        localIp = net.ip,
        dnsServer = net.dns,
        ssid = net.ssid,
        frequency = net.frequency,
        rssi = net.rssi,
        buildFingerprint = android.os.Build.FINGERPRINT,
        buildDisplay = android.os.Build.DISPLAY,
        isTv = try {
          // The device counts as a TV if it declares either the leanback feature or the named TV
          // feature; a lookup failure counts as false.
          context.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_LEANBACK) ||
            context.packageManager.hasSystemFeature("com.google.android.tv")
        } catch (_: Exception) { false },
        screenResolution = "${context.resources.displayMetrics.densityDpi}dpi (${context.resources.displayMetrics.density}x)",
        locale = Locale.getDefault().toString(),
        selectedServer = selectedServer,
        timings = timingsCopy
      )

      val device = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}"
      val android = "Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})"
      val totalRam = "${totalMemMB}MB"
      val availRam = "${availMemMB}MB"
      val stackTrace = ""
      val type = "login"
      val version = "3.3 (33)"
      val threadName = Thread.currentThread().name
      // A success maps to LOGIN_SUCCESS. A failure uses the given error code, or LOGIN_FAILURE
      // when none is given, and this value is sent as exceptionType.
      val status = if (success) "LOGIN_SUCCESS" else (errorCode ?: "LOGIN_FAILURE")
      val message = if (success) "Login bem-sucedido" else (errorMessage ?: "Falha no login")
      val manufacturer = Build.MANUFACTURER

      CrashReport(
        reportType = type,
        appVersion = version,
        deviceModel = device,
        androidVersion = android,
        manufacturer = manufacturer,
        totalRam = totalRam,
        availableRam = availRam,
        stackTrace = stackTrace,
        timestamp = nowTimestamp,
        threadName = threadName,
        exceptionType = status,
        exceptionMessage = message,
        loginData = details
      )
    }

    // envio assíncrono (fora do lock)
    scope.launch {
      // The send runs after the lock is released, so the network work never holds up the
      // recorders.
      sendReport(report, success)
    }
  }

  /**
   * The report level comes from launchFetch, and any failure there yields null, so nothing is
   * sent. "all" sends every report and "failures_only" sends only failures; any other value sends
   * nothing. For example, "FAILURES_ONLY" is lowercased and matches for a failed attempt.
   */
  private suspend fun sendReport(report: CrashReport, success: Boolean) {
    try {
      val loginLevel = try { apiClient.launchFetch(forceRefresh = false).loginReportLevel?.lowercase() } catch (e: Exception) { e.message; null }
      if (loginLevel == "all" || (loginLevel == "failures_only" && !success)) {
        // Serialized with a plain Gson rather than GsonProvider, so the custom adapters and
        // serializeNulls are not applied and null fields are left out of the JSON.
        val json = Gson().toJson(report)
        val response = withTimeout(5000) {
          sendCrashReportSync(json)
        }
        if (response != null && response.contains("\"error\"")) {
          truncate(100, response)
        }
      }
    } catch (e: Exception) {
      e.message
    }
  }

  /**
   * For example, max 300 with a 450-character text keeps the first 300 characters; shorter text is
   * returned unchanged.
   */
  private fun truncate(max: Int, text: String): String = if (text.length <= max) text else text.take(max)

  /** Sends the report through the native panel bridge and returns its answer. */
  private fun sendCrashReportSync(json: String): String? = NativeApiBridge.performCrashReport(json)

  /**
   * Only type is always set; the other fields stay null when unknown or when the network is not
   * Wi-Fi.
   */
  private data class NetworkInfo(
    val type: String,
    val ip: String? = null,
    val dns: String? = null,
    val ssid: String? = null,
    val frequency: Int? = null,
    val rssi: Int? = null
  )

  fun reportLogin() {
    // Sends a success report with a null username, unlike reportError, which passes the stored
    // username.
    reportLoginResult(null, null, null, true)
  }

  companion object {
    /** Sends the success report of the current login session. */
    fun markSuccess(diagnostics: LoginDiagnostics) = diagnostics.reportLogin()
  }
}
