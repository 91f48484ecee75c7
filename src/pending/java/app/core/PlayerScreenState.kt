package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Each MutableState here is Compose state: reading it in composition subscribes, and writing it
 * triggers recomposition.
 */
class PlayerScreenState(
    var tracker:            Tracker,
    val recomposeScope:     RecomposeScope,
    val keyboardController: SoftwareKeyboardController,
) {
    var bottomSheet:         BottomSheetState?         = null
    var player:       Geometry?          = null
    var annotatedText:       AnnotatedText?      = null
    /**
     * The buffer is given value.selection, so value and buffer start with the same empty text and
     * zero range.
     */
    val focusManager:        DrawContextHolder       = DrawContextHolder(4, false).also {
        val emptyText = AnnotatedTextDefaults.empty
        val value = EditValue(emptyText, TextRangeUtils.zero, null)
        it.value = value
        it.buffer = EditBuffer(emptyText, value.selection)
    }
    val visible:      MutableState<Boolean>       = mutableStateOf(false)
    val dimension:  MutableState<DimensionValue>  = mutableStateOf(DimensionValue(0))
    val trackState:   MutableState<InputSession?>       = mutableStateOf(null)
    val status:       MutableState<HandleState> = mutableStateOf(HandleState.None)
    val primaryToggle:            MutableState<Boolean>       = mutableStateOf(false)
    val secondaryToggle:     MutableState<Boolean>       = mutableStateOf(false)
    val tertiaryToggle:          MutableState<Boolean>       = mutableStateOf(false)
    val quaternaryToggle:            MutableState<Boolean>       = mutableStateOf(false)
    /**
     * initialized and activeToggle start true; every other toggle starts false.
     */
    var initialized  = true
    val activeToggle:          MutableState<Boolean>       = mutableStateOf(true)

    val keyboardHolder:           KeyboardControllerHolder= KeyboardControllerHolder(keyboardController)
    var valueCallback:       Function1<Any?, Any?> = DefaultCallbacks.valueCallback
    /**
     * Both handlers hold this instance and differ only in their int argument.
     */
    val primaryHandler:               FieldStateLambda = FieldStateLambda(this, 4)
    val secondaryHandler:             FieldStateLambda = FieldStateLambda(this, 3)
    /**
     * Created once per instance and kept for its lifetime.
     */
    val paintHolder:              PaintHolder         = CoroutineDelay2.createPaintHolder()

    /**
     * These getters read state values, so callers in composition recompose when they change.
     */
    fun getCurrentTrack(): InputSession?    = trackState.value
    fun isVisible():             Boolean = visible.value
    fun getActivePlayer(): Geometry?  = player?.takeIf { it.isEmpty() }
    fun getStatus():             HandleState = status.value
}
