package app.core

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
}
