/*
 * Runs one catalog sync for a server URL and account as a coroutine body, then clears the owner's
 * sync-running flag. invoke builds a fresh copy through create and runs its invokeSuspend, which
 * calls fetchAndStoreCatalog with the current time and this object as its continuation. A
 * suspended fetch later resumes the same object in branch 1. An Exception from the fetch is
 * dropped, while any other Throwable also clears the flag but is rethrown.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * State machine: label 0 starts fetchAndStoreCatalog with the current time, and label 1 resumes
 * after it suspended.
 */
internal class EnsureCatalogLambda(
    val owner: XtreamCatalogSyncManager,
    val serverUrl: String,
    val accountId: String,
    completion: Continuation<Unit>?,
) : SuspendLambda2(2, completion), SuspendFunction2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point. Any value other than 0 or 1 throws IllegalStateException.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return EnsureCatalogLambda(this.owner, this.serverUrl, this.accountId, completion as Continuation<Unit>)
    }

    override fun invoke(value: CoroutineScope, cont: Continuation<Unit>): Any? {
        // Each invoke runs a new instance, so label starts at 0 there.
        val logger = (create(value, cont) as EnsureCatalogLambda).invokeSuspend(Unit)
        return logger
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (this.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                try {
                    try {
                        val value = this.owner
                        val value2 = this.serverUrl
                        val value3 = this.accountId
                        val now = System.currentTimeMillis()
                        // Set before the call so a resume after suspension enters branch 1.
                        this.label = 1
                        val tag = value.fetchAndStoreCatalog(now, this, value2, value3)
                        if (tag === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            // Returning the marker suspends this coroutine. The running flag stays
                            // set until a resume reaches the end.
                            return tag
                        }
                    } catch (e: Exception) {
                        // The message is read and discarded, so control goes on to the flag reset
                        // and returns Unit.
                        e.message
                    }
                } catch (e: Throwable) {
                    // An Error is not caught by the inner catch, so it clears the flag here before
                    // propagating.
                    val unregisterUser = this.owner
                    unregisterUser.setSyncRunning(false)
                    throw e
                }
            }
            1 -> {
                try {
                    try {
                        // On resume, result carries the fetch's outcome, and a failure is handled
                        // the same way as in branch 0.
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Exception) {
                        e.message
                    }
                } catch (e: Throwable) {
                    val unregisterUser = this.owner
                    unregisterUser.setSyncRunning(false)
                    throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached whether the fetch finished or its Exception was dropped, so the running flag is
        // cleared either way.
        this.owner.setSyncRunning(false)
        return Unit
    }
}
