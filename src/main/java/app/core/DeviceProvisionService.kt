package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface DeviceProvisionService {
    /**
     * registerDeviceMap and provisionDevice post to the same endpoint and differ only in the body
     * type.
     */
    @POST("api/device_provision.php")
    suspend fun registerDeviceMap(@Body body: Map<String, String>): Response<RekeyResponse>

    @GET("api/device_provision.php")
    suspend fun getDeviceProvision(@Query("mac") mac: String): Response<ProvisionResponse>

    @POST("api/playback_report.php")
    suspend fun reportPlayback(@Body body: PlaybackReportRequest): Response<PlaybackReportResponse>

    @HTTP(method = "DELETE", path = "api/device_provision.php", hasBody = true)
    suspend fun deleteDeviceProvision(@Body body: DeleteMacRequest): Response<DeleteMacResponse>

    @POST("api/device_provision.php")
    suspend fun provisionDevice(@Body body: RegisterMacRequest): Response<RekeyResponse>

    /** Registers the accounts a device logged in with, under its MAC. */
    @POST("api/device_provision.php")
    suspend fun registerDevice(@Body body: DeviceRegistration): Response<RekeyResponse>

    /** The accounts provisioned for a MAC (the dashboard's periodic re-check). */
    @GET("api/device_provision.php")
    suspend fun provisionByMac(@Query("mac") mac: String): Response<ProvisionResponse>

    /** Same lookup, for the splash when the direct native transport gave no answer. */
    @GET("api/device_provision.php")
    suspend fun provisionViaWorker(@Query("mac") mac: String): Response<ProvisionResponse>

    @HTTP(method = "DELETE", path = "api/device_provision.php", hasBody = true)
    suspend fun deleteProvision(@Body body: DeleteMacRequest): Response<ProvisionResponse>

    /** Playback and presence reports (a presence heartbeat has an empty type and title). */
    @POST("api/playback_report.php")
    suspend fun send(@Body body: PlaybackReportRequest): Response<PlaybackReportResponse>

    companion object {
        /** The provisioning of a MAC through the native transport; the raw JSON body. */
        suspend fun fetchDirect(mac: String): String =
            withContext(Dispatchers.IO) { NativeApiBridge.performDeviceProvisionGet(mac) }
    }
}

/** Announces a device to the panel by its MAC (an entry with no accounts yet). */
suspend fun DeviceProvisionService.provision(mac: String): Response<RekeyResponse> =
    registerDeviceMap(mapOf("mac" to mac))

/** Registers the account a device has just logged in with (the login's registration). */
suspend fun DeviceProvisionService.registerAccount(registration: AccountRegistration): Response<RekeyResponse> =
    registerDevice(registration)
