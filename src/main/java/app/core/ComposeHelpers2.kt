/*
 * Java callers share these steps instead of repeating them in each class. The string helpers
 * append a last value and a closing part to a builder started by newBuilder and return the text.
 * The hash helpers fold a value into a running hash. The Layout helpers run in a fixed order:
 * initNode, setCompositeKeyHash, materializeAndStartGroup, then shouldEndTrace. The file-level
 * suppression covers the unchecked casts from Any? to function types.
 */
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.focus.FocusState

/**
 * Shared steps of generated code, called from many places: the string building of toString()
 * methods, hash-code steps, and the node set-up of Compose's Layout (Updater.set,
 * SkippableUpdater, the content group and its ends), which Java cannot call under their
 * mangled names.
 */
object ComposeHelpers2 {
    // toString(): append the last value and the closing character.
    @JvmStatic fun appendAndClose(sb: StringBuilder, value: Any?, close: Char): String = sb.append(value).append(close).toString()
    /**
     * This and the eight names below do exactly what appendAndClose does. For example, a builder
     * holding "Item(id=" with value 7 and close ')' returns "Item(id=7)".
     */
    @JvmStatic fun appendBooleanChar(sb: StringBuilder, value: Any?, close: Char): String = appendAndClose(sb, value, close)
    @JvmStatic fun appendClosing(sb: StringBuilder, value: Any?, close: Char): String = appendAndClose(sb, value, close)
    @JvmStatic fun appendFloatChar(sb: StringBuilder, value: Any?, close: Char): String = appendAndClose(sb, value, close)
    @JvmStatic fun appendValueAndClose(sb: StringBuilder, value: Any?, close: Char): String = appendAndClose(sb, value, close)
    @JvmStatic fun appendWithChar(sb: StringBuilder, value: Any?, close: Char): String = appendAndClose(sb, value, close)
    @JvmStatic fun appendWithClose(sb: StringBuilder, value: Any?, close: Char): String = appendAndClose(sb, value, close)
    @JvmStatic fun appendWithSuffix(sb: StringBuilder, value: Any?, close: Char): String = appendAndClose(sb, value, close)
    @JvmStatic fun buildString(sb: StringBuilder, value: Any?, close: Char): String = appendAndClose(sb, value, close)
    @JvmStatic fun finish(sb: StringBuilder, value: Any?, close: Char): String = appendAndClose(sb, value, close)
    /**
     * Takes a String suffix instead of one character, for closings longer than a single character.
     */
    @JvmStatic fun appendParts(sb: StringBuilder, value: Any?, suffix: String): String = sb.append(value).append(suffix).toString()
    /**
     * Starts the text that the append helpers finish, for example newBuilder("Item(id=").
     */
    @JvmStatic fun newBuilder(start: String): StringBuilder = StringBuilder().append(start)

    // hashCode(): (hash + hash of the packed long) * multiplier.
    @JvmStatic fun combineHash(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier
    /**
     * Example with combineHash: hash 3, multiplier 31 and value 5L give (3 + 5) * 31 = 248. Large
     * results wrap as Int arithmetic.
     */
    @JvmStatic fun hashCombine(hash: Int, multiplier: Int, value: Long): Int = combineHash(hash, multiplier, value)

    // Enums that R8 unboxed to ints: the int is the constant, its hash is the int's hash.
    @JvmStatic fun hashOf(value: Int): Int = value.hashCode()
    /**
     * Int.hashCode is the int itself, so this and both neighbours return value unchanged.
     */
    @JvmStatic fun hashInt(value: Int): Int = value.hashCode()
    @JvmStatic fun ordinalHash(value: Int): Int = value.hashCode()
    /** values() of an unboxed enum with count constants (1..count). */
    @JvmStatic fun constants(count: Int): IntArray = IntArray(count) { it + 1 }

    /** onFocusChanged callback: keeps whether the element is focused. */
    @JvmStatic fun updateState(focusState: FocusState, state: MutableState<Any?>) {
        // Stores a Boolean in a state typed Any?, so readers must cast it back; readers of the
        // state see the new value.
        state.value = focusState.isFocused
    }
    /**
     * An alias of updateState.
     */
    @JvmStatic fun applyScopeState(focusState: FocusState, state: MutableState<Any?>) = updateState(focusState, state)

    // Layout: Updater.set(measurePolicy, SetMeasurePolicy) and Updater.set(localMap, SetResolvedCompositionLocals).
    @JvmStatic fun initNode(composer: Composer, policy: Any?, setPolicy: Any?, localMap: Any?, setLocalMap: Any?): Composer {
        // Updater.set runs the setter only while inserting or when the value differs from the one
        // last remembered, so an unchanged policy or locals map costs no work.
        val updater = Updater<Any>(composer)
        // The casts are unchecked: a setter of the wrong shape fails only when the composer
        // applies it.
        updater.set(policy, setPolicy as Any.(Any?) -> Unit)
        updater.set(localMap, setLocalMap as Any.(Any?) -> Unit)
        return composer
    }
    /**
     * This and the two names below are aliases of initNode.
     */
    @JvmStatic fun applyPolicyAndLocals(composer: Composer, policy: Any?, setPolicy: Any?, localMap: Any?, setLocalMap: Any?): Composer = initNode(composer, policy, setPolicy, localMap, setLocalMap)
    @JvmStatic fun setupNode(composer: Composer, policy: Any?, setPolicy: Any?, localMap: Any?, setLocalMap: Any?): Composer = initNode(composer, policy, setPolicy, localMap, setLocalMap)
    @JvmStatic fun setNodeValues(composer: Composer, policy: Any?, setPolicy: Any?, localMap: Any?, setLocalMap: Any?): Composer = initNode(composer, policy, setPolicy, localMap, setLocalMap)

    // Layout: the changed composite key hash is remembered and applied with SetCompositeKeyHash.
    @JvmStatic fun setCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setKeyHash: Any?) {
        // Records keyHash in the current slot, then queues setKeyHash to run on the node with
        // value. Deciding whether the hash changed is left to the caller.
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setKeyHash as Any.(Int) -> Unit)
    }
    /**
     * This and the next name are aliases of setCompositeKeyHash.
     */
    @JvmStatic fun updateCompositeKey(keyHash: Int, composer: Composer, value: Int, setKeyHash: Any?) = setCompositeKeyHash(keyHash, composer, value, setKeyHash)
    @JvmStatic fun updateKeyHash(keyHash: Int, composer: Composer, value: Int, setKeyHash: Any?) = setCompositeKeyHash(keyHash, composer, value, setKeyHash)

    // Layout: materializerOf(modifier)(SkippableUpdater(composer), composer, 0), then the content group.
    @JvmStatic fun materializeAndStartGroup(composer: Composer, materializer: Any?, callComposer: Composer, changed: Int, key: Int) {
        (materializer as (Any?, Any?, Any?) -> Any?).invoke(SkippableUpdater<Any>(composer), callComposer, changed)
        // Opens the content group after the modifier is applied. The first endReplaceableGroup in
        // shouldEndTrace closes it, and every start needs that matching end.
        composer.startReplaceableGroup(key)
    }
    /**
     * This and the three names below are aliases of materializeAndStartGroup.
     */
    @JvmStatic fun invokeComposable(composer: Composer, materializer: Any?, callComposer: Composer, changed: Int, key: Int) = materializeAndStartGroup(composer, materializer, callComposer, changed, key)
    @JvmStatic fun invokeMaterializer(composer: Composer, materializer: Any?, callComposer: Composer, changed: Int, key: Int) = materializeAndStartGroup(composer, materializer, callComposer, changed, key)
    @JvmStatic fun applyMaterializer(composer: Composer, materializer: Any?, callComposer: Composer, changed: Int, key: Int) = materializeAndStartGroup(composer, materializer, callComposer, changed, key)
    @JvmStatic fun startContent(composer: Composer, materializer: Any?, callComposer: Composer, changed: Int, key: Int) = materializeAndStartGroup(composer, materializer, callComposer, changed, key)

    /** Layout's end: the content group, the node and the two layout groups; then whether a trace runs. */
    @JvmStatic fun shouldEndTrace(composer: Composer): Boolean {
        // Closes in reverse order of opening: first the content group from
        // materializeAndStartGroup, then the node, then the two outer layout groups. Any other
        // order leaves the composer's groups unbalanced.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // Tells the caller whether composition tracing is active, so it knows whether to end its
        // trace section.
        return isTraceInProgress()
    }
}
