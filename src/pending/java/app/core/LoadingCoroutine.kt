/*
 * Runs one of ten coroutine bodies for PostLoginLoadingViewModel, selected by caseIndex. Cases 0
 * to 4 each run one step: the login check, session preparation, catalog load, combining the four
 * loading states, and background sync. Cases 5 and 6 clear the meta store and the kids category
 * lists, logging failures. Cases 7 and 8 and the default case return a value: the current account,
 * the result of w23.G on the meta store state, or the account id. Each body sets label before its
 * suspending call, returns COROUTINE_SUSPENDED upward, and on a later invokeSuspend picks up after
 * that call.
 */
package app.core

import app.core.ao0
import kotlinx.coroutines.CoroutineScope
import app.core.CoroutineSingletons
import app.core.on0
import app.core.qv2
import kotlin.Unit
import app.core.rf0
import app.core.sz0
import app.core.w23
import app.core.ResultUtils
import android.util.Log
import com.torbevio.cbplayer.core.cache.Account
import com.torbevio.cbplayer.feature.postloginloading.PostLoginLoadingViewModel
import kotlin.coroutines.Continuation

// One coroutine body per loading step of PostLoginLoadingViewModel, chosen by caseIndex.
class LoadingCoroutine(
    val viewModel: PostLoginLoadingViewModel,
    continuation: Continuation<*>?,
    val caseIndex: Int,
) : qv2(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run; otherwise, the suspension point to resume from. Case 6 uses values
     * up to 3.
     */
    var label = 0

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> =
        LoadingCoroutine(viewModel, continuation, caseIndex)

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation<*>
        // Each launch runs a new copy with Unit as its initial result.
        return (create(coroutineScope, continuation) as LoadingCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        // Stays Unit for a finished step and is swapped for COROUTINE_SUSPENDED when the awaited
        // call suspends, so one return serves both outcomes.
        var done: Any? = Unit
        val vm = viewModel
        val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUtils.throwOnFailure(value)
                } else {
                    ResultUtils.throwOnFailure(value)
                    val check = PostLoginLoadingViewModel.loginCheck(vm)
                    label = 1
                    value = check.run(this)
                    if (value === suspended) return suspended
                }
                // The cast checks the result and the Boolean is then dropped; a non-Boolean result
                // throws ClassCastException.
                value as Boolean
                return done
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUtils.throwOnFailure(value)
                } else {
                    ResultUtils.throwOnFailure(value)
                    label = 1
                    if (PostLoginLoadingViewModel.prepareSession(vm, this) === suspended) done = suspended
                }
                return done
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUtils.throwOnFailure(value)
                } else {
                    ResultUtils.throwOnFailure(value)
                    val loader = PostLoginLoadingViewModel.catalogLoader(vm)
                    label = 1
                    // Because of the cast, a loader of any type other than CatalogLoaderImpl
                    // throws ClassCastException here.
                    if ((loader as CatalogLoaderImpl).load(this) === suspended) done = suspended
                }
                return done
            }
            3 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUtils.throwOnFailure(value)
                } else {
                    ResultUtils.throwOnFailure(value)
                    val liveState = PostLoginLoadingViewModel.channelLoader(vm).state
                    val movieState = PostLoginLoadingViewModel.movieLoader(vm).state
                    val seriesState = PostLoginLoadingViewModel.seriesLoader(vm).state
                    val metaState = PostLoginLoadingViewModel.metaStore(vm).state
                    val transform = LoadingFlowTransform(5, null)
                    val flows = arrayOf<on0>(liveState, movieState, seriesState, metaState)
                    val collector = LoadingStateCollector(vm, 5)
                    label = 1
                    // Combines the four loading flows and feeds the result to the collector.
                    val combined = sz0.k(collector, ao0(null, transform), this, flows)
                    // done becomes COROUTINE_SUSPENDED exactly when sz0.k returned it; any other
                    // result leaves done as Unit.
                    if ((if (combined !== suspended) done else combined) === suspended) done = suspended
                }
                return done
            }
            4 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUtils.throwOnFailure(value)
                } else {
                    ResultUtils.throwOnFailure(value)
                    val sync = PostLoginLoadingViewModel.backgroundSync(vm)
                    label = 1
                    if (sync.start(this) === suspended) done = suspended
                }
                return done
            }
            5 -> {
                val error: Throwable
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        // A failure reported on resume is caught the same way as one thrown by
                        // clearMeta, so both reach the warning below.
                        ResultUtils.throwOnFailure(value)
                        return done
                    } catch (e: Exception) {
                        error = e
                    }
                } else {
                    ResultUtils.throwOnFailure(value)
                    try {
                        val store = PostLoginLoadingViewModel.metaStore(vm)
                        label = 1
                        if (store.clearMeta(this) === suspended) done = suspended
                        return done
                    } catch (e: Exception) {
                        error = e
                    }
                }
                // The Int returned by Log.w becomes the result of this body.
                val logged = Log.w("PostLoginLoading", "Erro ao limpar meta: " + error.message)
                done = logged
                return done
            }
            6 -> {
                // rf0.o is written to all three kids category lists.
                val empty = rf0.o
                val step = label
                // step records which resets have already finished: 0 none, 1 live, 2 live and
                // movie, 3 all three.
                if (step != 0 && step != 1 && step != 2 && step != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On the first run, a failure in value is outside the try and propagates; on
                // resume, it is inside the try and is only logged.
                if (step == 0) ResultUtils.throwOnFailure(value)
                val logged = try {
                    if (step != 0) ResultUtils.throwOnFailure(value)
                    // Each reset runs only if its step has not been passed. For example, resuming
                    // with label 2 skips the live and movie resets and runs only the series reset.
                    if (step < 1) {
                        val settings = PostLoginLoadingViewModel.settingsRepository(vm)
                        label = 1
                        if (settings.setKidsLiveCategories(empty, this) === suspended) return suspended
                    }
                    if (step < 2) {
                        val settings = PostLoginLoadingViewModel.settingsRepository(vm)
                        label = 2
                        if (settings.setKidsMovieCategories(empty, this) === suspended) return suspended
                    }
                    if (step < 3) {
                        val settings = PostLoginLoadingViewModel.settingsRepository(vm)
                        label = 3
                        if (settings.setKidsSeriesCategories(empty, this) === suspended) return suspended
                    }
                    Log.d("PostLoginLoading", "\uD83E\uDDD2 Categorias Kids resetadas para novo servidor")
                } catch (e: Exception) {
                    Log.w("PostLoginLoading", "Erro ao resetar categorias Kids: " + e.message)
                }
                // logged holds the Int returned by Log.d, or by Log.w after a failure.
                return logged
            }
            7 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUtils.throwOnFailure(value)
                } else {
                    ResultUtils.throwOnFailure(value)
                    val accounts = PostLoginLoadingViewModel.accountRepository(vm)
                    label = 1
                    // The account, or COROUTINE_SUSPENDED, is returned as it is.
                    value = accounts.currentAccount(this)
                    if (value === suspended) value = suspended
                }
                return value
            }
            8 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUtils.throwOnFailure(value)
                } else {
                    ResultUtils.throwOnFailure(value)
                    val store = PostLoginLoadingViewModel.metaStore(vm)
                    label = 1
                    // Whatever w23.G produces from the meta store state is the result of this
                    // body.
                    value = w23.G(store.state, this)
                    if (value === suspended) value = suspended
                }
                return value
            }
            else -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultUtils.throwOnFailure(value)
                } else {
                    ResultUtils.throwOnFailure(value)
                    val accounts = PostLoginLoadingViewModel.accountRepository(vm)
                    label = 1
                    value = accounts.currentAccount(this)
                    if (value === suspended) return suspended
                }
                // Returns the account's id, or null when there is no current account.
                val account = value as Account?
                return account?.id
            }
        }
    }
}
