/*
 * Helper calls that mirror what Compose's Layout does after emitting a node. They take the
 * composer and the setter functions as untyped parameters and cast them back. Callers use them in
 * a fixed order: set the key hash, then set node properties, then run the materializer, which also
 * opens the content group.
 */
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater

/**
 * The steps a layout takes on the node it emits (a ComposeUiNode), as Compose's Layout
 * does them inline: writing the compound key hash, setting node properties, and running the
 * modifier materializer before the children's group opens.
 */
object NodeUpdates {
    /** Remembers the compound key hash and writes it to the current node. */
    @JvmStatic
    fun applyKeyHash(remembered: Int, composer: Composer, keyHash: Int, setKeyHash: Function2<*, *, *>) {
        // Stores the hash in the slot table first, then schedules the setter against the current
        // node. The setter runs when the composer applies changes, not immediately.
        composer.updateRememberedValue(remembered)
        @Suppress("UNCHECKED_CAST")
        composer.apply<Int, Any?>(keyHash, setKeyHash as (Any?, Int) -> Unit)
    }

    @JvmStatic
    fun updateKeyHash(remembered: Int, composer: Composer, keyHash: Int, setKeyHash: Function2<*, *, *>) {
        applyKeyHash(remembered, composer, keyHash, setKeyHash)
    }

    /** Sets two node properties (the measure policy and the composition locals). */
    @JvmStatic
    fun updateNode(composer: Composer, first: Any?, setFirst: Function2<*, *, *>, second: Any?, setSecond: Function2<*, *, *>) {
        // Updater.set schedules the setter only when inserting or when the value differs from the
        // remembered one, so an unchanged value is not reapplied.
        @Suppress("UNCHECKED_CAST")
        Updater<Any?>(composer).set(first, setFirst as (Any?, Any?) -> Unit)
        @Suppress("UNCHECKED_CAST")
        Updater<Any?>(composer).set(second, setSecond as (Any?, Any?) -> Unit)
    }

    /** Runs the modifier materializer on the node of updaterComposer, then opens the content group. */
    @JvmStatic
    fun materialize(updaterComposer: Composer, materializer: Function3<*, *, *, *>, composer: Composer, changed: Int, groupKey: Int) {
        @Suppress("UNCHECKED_CAST")
        (materializer as Function3<Any?, Composer, Int, Any?>).invoke(SkippableUpdater<Any?>(updaterComposer), composer, changed)
        // Opens a replaceable group that the caller must close with endReplaceableGroup after
        // emitting children, or the composer's groups go out of balance.
        composer.startReplaceableGroup(groupKey)
    }

    /** As materialize, with the skippable updater already made by the caller. */
    @JvmStatic
    fun materializeSkippable(changed: Int, materializer: Function3<*, *, *, *>, updater: Any?, composer: Composer, groupKey: Int) {
        @Suppress("UNCHECKED_CAST")
        (materializer as Function3<Any?, Composer, Int, Any?>).invoke(updater, composer, changed)
        composer.startReplaceableGroup(groupKey)
    }

    @JvmStatic
    fun applySkippable(changed: Int, materializer: Function3<*, *, *, *>, updater: Any?, composer: Composer, groupKey: Int) {
        materializeSkippable(changed, materializer, updater, composer, groupKey)
    }
}
