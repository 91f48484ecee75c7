/*
 * Picks a domain index and runs a domain switch. It reads the active and real indices from
 * NativeApiBridge and loads a saved retry state. Depending on RetryMode it may retry first, then
 * passes an ordered candidate list to performFirstComposition. A null or failed result goes to
 * onSwitchFailed. Otherwise the settings are applied, and a restart is scheduled if
 * ReconnectLambda stored an application in syncResult, which it shares along with domainRef.
 */
package app.core

import com.torbevio.cbplayer.CBPlayerApplication
import kotlinx.coroutines.CoroutineScope
import java.util.Collections
import kotlin.jvm.internal.Ref
import java.util.concurrent.CancellationException

class DomainSwitchTask(
    private val domainManager: AccountRepository2,
    private val mode: RetryMode
) : suspend (CoroutineScope) -> Any? {

    suspend fun run(): Any? {
        val fallback = domainManager.remoteSource
        val activeDomainIndex = NativeApiBridge.getActiveDomainIndex()
        val rawDomains = NativeApiBridge.getRealDomainIndices()
        // Only the list form depends on the size; the contents are the same in every branch.
        val realDomains = when (rawDomains.size) {
            0 -> emptyList<Int>()
            1 -> Collections.singletonList(rawDomains[0])
            else -> rawDomains.map { it }
        }
        val startTime = System.currentTimeMillis()

        val fetchedDomain = try {
            fallback.loadRetryState()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates, while any other
            // failure falls back to a default retry state.
            throw e
        } catch (e: Exception) {
            DomainRetryState(0L, activeDomainIndex, 2, 0L)
        }

        val preferredDomain = fetchedDomain.preferredIndex
        // A preferred index that is not one of the real domains is replaced by 2.
        val preferred = if (realDomains.contains(preferredDomain)) preferredDomain else 2

        val domainRef = Ref.IntRef().apply {
            this.element = preferred
        }
        val principalRetried = Ref.BooleanRef()

        // A retry happens only when a mode is set, the active domain differs from the preferred
        // one, and a first failure was recorded.
        if (mode != RetryMode.NONE &&
            activeDomainIndex != preferred &&
            fetchedDomain.firstFailureMs > 0L
        ) {
            try {
                when (mode) {
                    RetryMode.CONSOLIDATE_BACKUP -> {
                        fallback.runLocked(activeDomainIndex, false) {}
                        domainRef.element = activeDomainIndex
                    }
                    RetryMode.RETRY_PRINCIPAL -> {
                        fallback.refreshDomain(startTime)
                        principalRetried.element = true
                    }
                    else -> Unit
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed retry keeps the preferred domain.
            }
        }

        // The preferred index leads the list only after a successful RETRY_PRINCIPAL.
        val candidateDomains = if (principalRetried.element) {
            Collections.singletonList(domainRef.element)
        } else {
            emptyList<Int>()
        }

        val withActive = candidateDomains + Collections.singletonList(activeDomainIndex)
        val allDomains = withActive + realDomains
        // Order is retried, active, then real, keeping real indices once each; e.g. real [1,2,3],
        // active 2 gives [2,1,3].
        val fallbackDomains = allDomains.filter { it in realDomains }.distinct()
        val syncResult = Ref.ObjectRef<Any?>()

        val settings: SettingsAccount? = try {
            domainManager.cacheSlot.performFirstComposition(
                fallbackDomains,
                activeDomainIndex,
                DomainSuccessCallback(domainManager),
                ReconnectLambda(domainManager, domainRef, syncResult)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any failure is treated like an empty result, handled below.
            null
        }

        if (settings == null) {
            return domainManager.onSwitchFailed()
        }
        domainManager.applySettings(settings)

        (syncResult.element as CBPlayerApplication?)?.scheduleDomainRestart()
        return settings
    }

    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? = run()
}
