/*
 * Lazily builds one RegistryHolder per instance from the source registry and factory, adding its
 * key to source.animations once and reusing the holder, with fresh selectors and the current
 * segment, on later calls.
 */
package app.core

import androidx.compose.runtime.mutableStateOf

class LazyStateHolder(
    val source: Registry,
    val factory: StateFactory,
    state: String,
) {
    /**
     * Held in Compose state, so readers observe the change from null to the created holder.
     */
    val cachedValue = mutableStateOf<RegistryHolder?>(null)

    /** Creates the holder on first use, then refreshes its selectors and segment on every call. */
    fun obtain(specProvider: Function1<Any?, Any?>, valueSelector: Function1<Any?, Any?>): RegistryHolder {
        val current = cachedValue.value
        return current?.also {
            it.valueSelector = valueSelector
            it.specProvider = specProvider
            it.update(source.currentSegment())
        } ?: run {
            val oldValue = valueSelector(source.currentState())
            val newValue = valueSelector(source.currentState())
            val animationVec = factory.toVector(newValue)
            animationVec.reset()
            val location = RegistryKey(source, oldValue, animationVec, factory)
            val newHolder = RegistryHolder(this, location, specProvider, valueSelector)
            // Once set, every later obtain call takes the reuse branch, so the key is added only
            // once.
            cachedValue.value = newHolder
            source.animations.add(location)
            newHolder.also {
                it.valueSelector = valueSelector
                it.specProvider = specProvider
                it.update(source.currentSegment())
            }
        }
    }
}
