/*
 * Declares a Retrofit call that posts a CrashReport as the request body to the crash-report
 * endpoint.
 */
package app.core

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CrashReportApi {
    @POST("api/crash_report.php")
    suspend fun uploadCrashReport(@Body payload: CrashReport): Response<Unit>
}
