/*
 * Applies one settings change picked by index to the player settings store obtained from the
 * SettingsViewModel, as a suspending state machine whose label tracks whether the awaited update
 * has resumed. Most indices pass a numeric setting code and the enabled flag to
 * store.updates.update through a SettingsUpdateLambda; indices 4 and 5 send the inverted flag,
 * index 6 chains two updates, and index 8 calls setEnabled instead. invoke builds a fresh instance
 * via create with the same model, flag and index, then runs it.
 */
package app.core

import com.torbevio.cbplayer.feature.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SettingsActionContinuation(
    val model: SettingsViewModel, val enabled: Boolean, continuation: Continuation<Unit>?, val index: Int,
) : SuspendLambda2(2, continuation), SuspendFunction2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    /**
     * Each branch passes the index it matched and any index outside 0 to 8 becomes 9, so the copy
     * keeps model, enabled and index and gets the new completion with label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        when (index) {
            0 -> SettingsActionContinuation(model, enabled, completion as Continuation<Unit>, 0)
            1 -> SettingsActionContinuation(model, enabled, completion as Continuation<Unit>, 1)
            2 -> SettingsActionContinuation(model, enabled, completion as Continuation<Unit>, 2)
            3 -> SettingsActionContinuation(model, enabled, completion as Continuation<Unit>, 3)
            4 -> SettingsActionContinuation(model, enabled, completion as Continuation<Unit>, 4)
            5 -> SettingsActionContinuation(model, enabled, completion as Continuation<Unit>, 5)
            6 -> SettingsActionContinuation(model, enabled, completion as Continuation<Unit>, 6)
            7 -> SettingsActionContinuation(model, enabled, completion as Continuation<Unit>, 7)
            8 -> SettingsActionContinuation(model, enabled, completion as Continuation<Unit>, 8)
            else -> SettingsActionContinuation(model, enabled, completion as Continuation<Unit>, 9)
        }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as SettingsActionContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (index) {
            4, 5 -> {
                val existingLabel = this.label
                // Both actions store the opposite of enabled: index 4 sends it under code 5 and
                // index 5 under code 8, so enabled true writes false.
                val invertedValue = !this.enabled

                if (existingLabel == 0) {
                    ResultChecks.throwOnFailure(result)
                    val store = SettingsViewModel.getPlayerSettingsStore(model)
                    val nextAction = if (this.index == 4) 5 else 8
                    this.label = 1
                    if (store.updates.update(SettingsUpdateLambda(nextAction, invertedValue, null), this as kotlin.coroutines.Continuation<Any?>) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (existingLabel == 1) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            6 -> {
                val existingLabel = this.label
                val isRefreshMetadata = this.enabled

                // Two steps: label 1 resumes after the SettingsUpdateLambda with code 9 and falls
                // through to the second update, and label 2 resumes after that second update and
                // returns Unit.
                if (existingLabel == 0) {
                    ResultChecks.throwOnFailure(result)
                    val playerSettingsStore = SettingsViewModel.getPlayerSettingsStore(model)
                    this.label = 1
                    if (playerSettingsStore.updates.update(SettingsUpdateLambda(9, isRefreshMetadata, null), this as kotlin.coroutines.Continuation<Any?>) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else if (existingLabel == 1) {
                    ResultChecks.throwOnFailure(result)
                } else if (existingLabel == 2) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                val finalStore = SettingsViewModel.getPlayerSettingsStore(model)
                // Set before the second update so that a resume after it suspends skips both
                // updates.
                this.label = 2
                if (finalStore.updates.update(LoadAccountContinuation(2, 8, null), this as kotlin.coroutines.Continuation<Any?>) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            8 -> {
                val existingLabel = this.label
                val isDarkTheme = this.enabled

                if (existingLabel == 0) {
                    ResultChecks.throwOnFailure(result)
                    val store = SettingsViewModel.getPlayerSettingsStore(model)
                    this.label = 1
                    // Unlike the other indices, this passes the flag straight to setEnabled rather
                    // than through store.updates.
                    if (store.setEnabled(isDarkTheme, this as kotlin.coroutines.Continuation<Any?>) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (existingLabel == 1) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                val coroutine_suspended: Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                   ResultChecks.throwOnFailure(result)
                    val store = SettingsViewModel.getPlayerSettingsStore(model)
                    // Setting code passed to the update for each action
                    val action = when (index) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        3 -> 4
                        7 -> 10
                        else -> 0
                    }
                    this.label = 1
                    // If the update completes without suspending, the let block yields Unit, which
                    // becomes the result.
                    return store.updates.update(SettingsUpdateLambda(action, enabled, null), this as kotlin.coroutines.Continuation<Any?>).let { if (it === coroutine_suspended) return coroutine_suspended }
                }
                return kotlin.Unit
            }
        }
        // Reached by indices 4, 5, 6 and 8 once their update finishes without suspending or after
        // a resume at label 1.
        return kotlin.Unit
    }
}
