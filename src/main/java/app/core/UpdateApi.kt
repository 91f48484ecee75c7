/*
 * Retrofit service with one suspending GET that fetches app update information.
 */
package app.core

import retrofit2.Response
import retrofit2.http.GET

interface UpdateApi {
    @GET("api/app_update.php")
    suspend fun getAppUpdate(): Response<AppUpdateResponse>
}
