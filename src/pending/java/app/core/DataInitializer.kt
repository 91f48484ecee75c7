/*
 * Under a lock, applies a transform to the held value, but only while initialization is not
 * complete. If the result differs from the held value, it is passed to writeData and then kept;
 * the lock is always released in finally.
 */
package app.core

class DataInitializer(
    val lock: MarkerInterface,
    val dataStore: BoolRef,
    val initializer: AppHolder<Any?>,
    val updater: SessionViewModel
) {

    suspend fun initializeData(
        transform: suspend (Any?) -> Any?
    ): Any? {
        lock.lock()
        try {
            check(!dataStore.isComplete) { "InitializerApi.updateData should not be called after initialization is complete." }
            val data = transform(initializer.value)
            // The comparison uses equals, so a result equal to the old value skips writeData and
            // keeps the old instance.
            if (data != initializer.value) {
                updater.writeData(data)
                initializer.value = data
            }
            return initializer.value
        } finally {
            lock.unlock(null)
        }
    }
}
