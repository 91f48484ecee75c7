package app.core

import com.torbevio.cbplayer.CBPlayerApplication
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Runs a restart attempt with the application instance.
 */
class ReconnectLambda(
    private val repository: AccountRepository2,
    private val source: Ref.IntRef,
    private val options: Ref.ObjectRef<Any?>
) : suspend (Int, SettingsAccount?) -> Unit {

    override suspend fun invoke(attempt: Int, state: SettingsAccount?) {
        val applicationContext = repository.appContext.applicationContext
        // Without this application type no restart is attempted, and the failure surfaces as an
        // IOException.
        val application = applicationContext as? CBPlayerApplication
            ?: throw IOException("Application indispon\u00edvel para rein\u00edcio")
        // The attempt number and shared refs are passed into the restart state run on
        // NonCancellable, so a stored switch always reaches the restart.
        withContext(NonCancellable, ReconnectState(attempt, source, repository, options, application))
    }
}
