/*
 * Runs a login check as a series of emissions into a flow collector: Loading first, then exactly
 * one Success or Error. A non-empty allowed domain from DomainResolver is required before any
 * network call. The player API is then called with the configured credentials and the
 * get_user_info action, and the HTTP response is mapped to a result. Exceptions from the call or
 * the mapping go through emitFailure, which turns them into Error results but rethrows
 * cancellation.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import java.util.concurrent.CancellationException

internal class AuthenticateFlow(
    private val config: XtreamConfig,
    private val repository: XtreamRepository
) {
    suspend fun run(collector: FlowCollector<Result<AuthResponse>>) {
        collector.emit(Result.Loading)

        // Any exception from the domain lookup counts as an invalid domain, so the flow ends with
        // an error result instead of throwing.
        val domainValid = try {
            DomainResolver.getAllowedDomain().isNotEmpty()
        } catch (e: Exception) {
            false
        }
        if (!domainValid) {
            collector.emit(Result.Error("Erro de validação do sistema", null))
            return
        }

        val response = try {
            XtreamServiceFactory
                .createApi(config.baseUrl)
                .playerApi(
                    username = config.username,
                    password = config.password,
                    action = "get_user_info"
                )
        } catch (e: Exception) {
            emitFailure(collector, e)
            return
        }

        try {
            if (response.isSuccessful) {
                val authResponse = response.body()
                // Success needs auth to equal 1; a null body or null userInfo fails this check and
                // falls through to the invalid-credentials error.
                if (authResponse?.userInfo?.auth == 1) {
                    collector.emit(Result.Success(authResponse))
                } else {
                    collector.emit(Result.Error("Credenciais inválidas", null))
                }
            } else {
                // A non-2xx response yields both a readable message and an exception, each built
                // from the status code.
                collector.emit(
                    Result.Error(
                        XtreamRepository.describeHttpError(response.code(), "Erro de conexão"),
                        XtreamRepository.httpError(response.code())
                    )
                )
            }
        } catch (e: Exception) {
            emitFailure(collector, e)
        }
    }

    private suspend fun emitFailure(
        collector: FlowCollector<Result<AuthResponse>>,
        throwable: Exception
    ) {
        // Rethrown so that cancelling the collecting coroutine stops it instead of being reported
        // as a network error.
        if (throwable is CancellationException) {
            throw throwable
        }
        collector.emit(
            Result.Error(
                ErrorMessages.describe(throwable, "Erro de rede: "),
                throwable
            )
        )
    }
}
