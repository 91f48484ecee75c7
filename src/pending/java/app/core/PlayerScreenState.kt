/*
 * Holds the mutable state of a Compose text field: the text delegate, an edit processor, the
 * layout result, the handle state and several boolean flags, most of them snapshot state so that
 * reads recompose. The suppressions let it reference internal foundation text types. The keyboard
 * controller is wrapped once in a holder. Two FieldStateLambda handlers are created with this
 * instance, so they share all of its state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.emptyAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.HandleState
import androidx.compose.ui.graphics.Paint
import kotlin.Function1
import androidx.compose.ui.text.input.EditingBuffer

class PlayerScreenState(
    @JvmField var tracker:            TextDelegate,
    val recomposeScope:     RecomposeScope,
    @JvmField val keyboardController: SoftwareKeyboardController,
) {
    var bottomSheet:         TextInputSession?         = null
    var player:       Geometry?          = null
    var annotatedText:       AnnotatedString?      = null
    /**
     * Seeded with empty text, a zero selection and a matching buffer, so that value and buffer
     * agree before the first edit command arrives.
     */
    @JvmField val focusManager:        EditProcessor       = EditProcessor().also {
        val emptyText = emptyAnnotatedString()
        val value = TextFieldValue(emptyText, TextRange.Zero, null)
        it.value = value
        it.buffer = EditingBuffer(emptyText, value.selection)
    }
    val visible:      MutableState<Boolean>       = mutableStateOf(false)
    val dimension:  MutableState<DimensionValue>  = mutableStateOf(DimensionValue(0f))
    val trackState:   MutableState<TextLayoutResultProxy?>       = mutableStateOf(null)
    @JvmField val status:       MutableState<HandleState> = mutableStateOf(HandleState.None)
    val primaryToggle:            MutableState<Boolean>       = mutableStateOf(false)
    val secondaryToggle:     MutableState<Boolean>       = mutableStateOf(false)
    val tertiaryToggle:          MutableState<Boolean>       = mutableStateOf(false)
    val quaternaryToggle:            MutableState<Boolean>       = mutableStateOf(false)
    /**
     * A plain field rather than snapshot state, so changing it does not trigger recomposition.
     */
    var initialized  = true
    /**
     * Starts true, unlike the four toggles above, which start false.
     */
    val activeToggle:          MutableState<Boolean>       = mutableStateOf(true)

    val keyboardHolder:           KeyboardControllerHolder= KeyboardControllerHolder(keyboardController)
    var valueCallback:       Function1<Any?, Any?> = DefaultCallbacks.valueCallback
    val primaryHandler:               FieldStateLambda = FieldStateLambda(this, 4)
    val secondaryHandler:             FieldStateLambda = FieldStateLambda(this, 3)
    val paintHolder:              Paint         = Paint()

    /**
     * These getters read snapshot values, so callers inside composition are subscribed to changes.
     */
    fun getCurrentTrack(): TextLayoutResultProxy?    = trackState.value
    fun isVisible():             Boolean = visible.value
    fun getActivePlayer(): Geometry?  = player?.takeIf { it.isEmpty() }
    fun getStatus():             HandleState = status.value
}
