/*
 * Wraps a single call to DeviceProvisionService.fetchDirect as a suspend block, so a caller can
 * bound that call with a timeout.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that the login flow runs under withTimeoutOrNull to look up the device's provisioning
 * through the native transport: it returns the raw JSON body for the device id
 * (DeviceProvisionService.fetchDirect, the same direct call the splash screen makes before falling
 * back to the Worker). kind is the compiled lambda's case (0 is the only one called); the
 * continuation argument of the compiled constructor is not kept.
 */
class ProvisionQuery(
    private val kind: Int,
    private val deviceId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> String {

    /**
     * Neither the scope nor kind is read, and anything fetchDirect throws reaches the caller
     * unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): String =
        DeviceProvisionService.fetchDirect(deviceId)
}
