/*
 * Provisions deviceId. Kind zero calls the service directly; any other kind reruns itself with
 * kind zero on the IO dispatcher.
 */
package app.core

import com.torbevio.cbplayer.CBPlayerApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProvisionDeviceRunner(
    private val application: CBPlayerApplication,
    private val deviceId: String,
    private val kind: Int
) {
    suspend fun run(): Any? {
        return if (kind == 0) {
            application.deviceProvisionService.provision(deviceId)
        } else {
            // Runs the provisioning step on the IO dispatcher
            withContext(Dispatchers.IO) {
                // Kind zero here stops any further recursion.
                ProvisionDeviceRunner(application, deviceId, 0).run()
            }
        }
    }
}
