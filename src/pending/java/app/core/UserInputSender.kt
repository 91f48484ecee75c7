/*
 * Dispatches a UserInputAction at MutatePriority.UserInput through the owner's dispatcher; the two
 * methods differ only in the final argument, 0 or 1.
 */
package app.core

import androidx.compose.foundation.MutatePriority

class UserInputSender(private val owner: InputOwner, private val delayMs: Long) {
    suspend fun sendInput() {
        owner.dispatcher.dispatch(MutatePriority.UserInput, UserInputAction(owner, delayMs, null, 0))
    }

    suspend fun sendInputVariant() {
        owner.dispatcher.dispatch(MutatePriority.UserInput, UserInputAction(owner, delayMs, null, 1))
    }
}
