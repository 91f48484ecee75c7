/*
 * Recognises taps, double taps and long presses in a pointer input scope. It reports them through
 * onTap, onSecondTapTimeout and onFirstTapTimeout. handleTaps follows one gesture: a first down,
 * its release or long press, an optional second down within the double-tap window, and that
 * press's release or long press. Press feedback goes through gestureListener (reset on each down,
 * then release or cancel) and through tapListener. Both are launched in coroutineScope, so pointer
 * reading does not wait for them.
 */
package app.core

import androidx.compose.foundation.gestures.NoPressGesture
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.consumeUntilUp
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TapGestureHandler(
    private val coroutineScope: CoroutineScope,
    private val tapListener: suspend PressGestureScope.(Offset) -> Unit,
    private val onFirstTapTimeout: Function1<Offset, Unit>?,
    private val onSecondTapTimeout: Function1<Offset, Unit>?,
    private val onTap: Function1<Offset, Unit>,
    private val gestureListener: PressGestureScopeImpl
) {
    
    suspend fun AwaitPointerEventScope.handleTaps() {
        val firstTap = awaitFirstDown()
        firstTap.consume()
        
        coroutineScope.launch {
            gestureListener.reset()
        }
        
        // The NoPressGesture check is by identity, so only that exact placeholder skips
        // tapListener.
        if (tapListener !== NoPressGesture) {
            coroutineScope.launch {
                tapListener(gestureListener, firstTap.position)
            }
        }
        
        // Without a long-press callback, the wait for release is so long that it never times out
        // in practice.
        val firstTapTimeout = if (onFirstTapTimeout != null) {
            viewConfiguration.longPressTimeoutMillis
        } else {
            Long.MAX_VALUE / 2
        }
        
        var secondTapState: PointerInputChange? = null
        
        try {
            // Wait for the first release; a timeout counts as a long press.
            secondTapState = withTimeout(firstTapTimeout) {
                waitForUpOrCancellation()
            }
            val secondTap = secondTapState
            // A null result means the pointer was cancelled, so the handler returns below without
            // reporting a tap.
            if (secondTap != null) {
                secondTap.consume()
                coroutineScope.launch {
                    gestureListener.release()
                }
            } else {
                coroutineScope.launch {
                    gestureListener.cancel()
                }
            }
        } catch (e: PointerEventTimeoutCancellationException) {
            // After a long press the pointer is consumed until it lifts, and no tap follows
            // because secondTapState stays null.
            onFirstTapTimeout?.invoke(firstTap.position)
            consumeUntilUp()
            coroutineScope.launch {
                gestureListener.release()
            }
        }
        
        val secondTap = secondTapState
        if (secondTap == null) {
            return
        }
        
        // Without a double-tap callback, the first release is reported as a tap at once.
        if (onSecondTapTimeout == null) {
            onTap.invoke(secondTap.position)
            return
        }
        
        // A second press has to start within the double-tap timeout.
        val secondDown = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) {
            // Downs that come too soon are skipped. For example, with a release at 1000 ms and a
            // 40 ms minimum, a down at 1020 is ignored and the next down is awaited.
            val minUptime = secondTap.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
            var change: PointerInputChange
            do {
                change = awaitFirstDown()
            } while (change.uptimeMillis < minUptime)
            change
        }
        // If no second down arrives in time, this is a single tap at the first release position.
        if (secondDown == null) {
            onTap.invoke(secondTap.position)
            return
        }
        
        coroutineScope.launch {
            gestureListener.reset()
        }
        
        if (tapListener !== NoPressGesture) {
            coroutineScope.launch {
                tapListener(gestureListener, secondDown.position)
            }
        }
        
        try {
            withTimeout(firstTapTimeout) {
                val secondUp = waitForUpOrCancellation()
                if (secondUp != null) {
                    secondUp.consume()
                    coroutineScope.launch {
                        gestureListener.release()
                    }
                    // A completed second release is a double tap, reported at the second release
                    // position.
                    onSecondTapTimeout.invoke(secondUp.position)
                } else {
                    coroutineScope.launch {
                        gestureListener.cancel()
                    }
                    // A cancelled second press still reports the first tap.
                    onTap.invoke(secondTap.position)
                }
            }
        } catch (e: PointerEventTimeoutCancellationException) {
            // The second press became a long press: report the first tap, then the long press.
            onTap.invoke(secondTap.position)
            // The long-press callback gets the second down's position, while onTap uses the first
            // release position.
            onFirstTapTimeout?.invoke(secondDown.position)
            consumeUntilUp()
            coroutineScope.launch {
                gestureListener.release()
            }
        }
    }
}
