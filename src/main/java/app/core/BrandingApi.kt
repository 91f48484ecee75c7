package app.core

import retrofit2.Response
import retrofit2.http.GET

/**
 * Interface сервиса, генерируемого Retrofit для получения данных
 */
interface BrandingApi {
    /**
     * The path is relative, so it resolves against the Retrofit base URL.
     */
    @GET("api/branding.php")
    suspend fun getBranding(): Response<SettingsAccount>
}
