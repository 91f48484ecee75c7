/*
 * Refreshes the season list of a content-details screen as a resumable state machine, with label
 * as the resume point. It loads the content once through the view model's repository and takes the
 * first accepted emission. On success it filters the items by seasonNumber, keeps at most 30, maps
 * them and writes the list into the UI state's seasonNumbers. On a Result.Error it waits 350 ms
 * and loads once more. Every step first checks that requestId still matches the view model's
 * current request, so a newer refresh makes an older one stop without writing.
 */
package app.core

import com.torbevio.cbplayer.feature.details.ContentDetailsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Each instance carries the captured arguments for one run; create makes a fresh copy per
 * invocation.
 */
class ContentDetailsRefresh(
    val viewModel: ContentDetailsViewModel,
    val requestId: Int,
    val contentId: String,
    val seasonNumber: Int,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    /**
     * Resume point: 0 before the first load, 1 after it, 2 after the pause, 3 after the retry
     * load; any other value throws.
     */
    var label: Int = 0

    /**
     * The value argument is ignored; only completion differs from this instance.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return ContentDetailsRefresh(
            viewModel,
            requestId,
            contentId,
            seasonNumber,
            completion,
        )
    }

    /**
     * Builds a fresh instance and starts it with Unit, so each invocation runs from label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(
            p1,
            p2 as Continuation<*>,
        ) as ContentDetailsRefresh).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var step = label
        val seasonNumber = this.seasonNumber
        val contentId = this.contentId
        val requestId = this.requestId
        val viewModel = this.viewModel
        if (step != 0 && step != 1 && step != 2 && step != 3) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (step == 0) {
            // At label 0 a failed result is rethrown here, outside the try, so it reaches the
            // caller rather than the catch below.
            CoreUtils.throwOnFailure(result)
        }

        try {
            var loaded: Any? = result
            if (step != 0) {
                // When resuming, a failed result is rethrown inside the try and then swallowed by
                // the catch, which ends the run with Unit.
                CoreUtils.throwOnFailure(result)
            }
            if (step == 0) {
                // Stops before any I/O if another request has replaced this one.
                if (ContentDetailsViewModel.currentRequestId(viewModel) != requestId) {
                    return Unit
                }
                val flow = ContentDetailsViewModel.repository(viewModel).load(contentId)
                // Label is set before the call, so a suspended first() resumes at the step-1
                // branch with the loaded value as result.
                label = 1
                loaded = FlowUtils.first(flow, FirstPredicate(2, 2, null), this)
                if (loaded === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                step = 1
            }
            if (step == 1) {
                val fetchResult = loaded as Result<*>
                if (fetchResult is Result.Success) {
                    val items = fetchResult.data as Iterable<*>
                    val filtered = SequenceUtils.filter(IterableSequence(items, 0), ItemFilter(seasonNumber, 0))
                    // Keeps at most 30 filtered items: 45 matching items give a list of 30, and 12
                    // give 12.
                    val limited = SequenceUtils.take(KeyedSequence(filtered, ItemSelectors.primaryKey, 0), 30)
                    val list = SequenceUtils.toList(limited.map(ItemSelectors.primaryMapper))
                    // The request may have changed while loading; in that case the list is
                    // discarded and the UI state is left as it was.
                    if (ContentDetailsViewModel.currentRequestId(viewModel) == requestId) {
                        val uiState = ContentDetailsViewModel.uiState(viewModel)
                        val updated = ContentDetailsViewModel.uiState(viewModel).value.copy(seasonNumbers = list)
                        uiState.value = updated
                        return Unit
                    }
                    return Unit
                }
                // A result that is neither Success nor Error ends the run without retrying.
                if (fetchResult !is Result.Error) {
                    return Unit
                }
                // Retry once after a short pause.
                label = 2
                // Label 2 means resuming after the 350 ms pause goes straight to the second load.
                if (DelayUtils.delay(350L, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                step = 2
            }
            if (step == 2) {
                // Checked again after the pause, because a newer request may have started while
                // waiting.
                if (ContentDetailsViewModel.currentRequestId(viewModel) != requestId) {
                    return Unit
                }
                val flow = ContentDetailsViewModel.repository(viewModel).load(contentId)
                label = 3
                loaded = FlowUtils.first(flow, FirstPredicate(2, 3, null), this)
                if (loaded === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Reached either by falling through after an immediate retry load or by resuming at
            // label 3 with the retried value.
            val retryResult = loaded as Result<*>
            // A retry that is not a Success, or that arrives for a stale request, leaves the UI
            // state unchanged.
            if (retryResult is Result.Success &&
                ContentDetailsViewModel.currentRequestId(viewModel) == requestId
            ) {
                val items = retryResult.data as Iterable<*>
                val filtered = SequenceUtils.filter(IterableSequence(items, 0), ItemFilter(seasonNumber, 1))
                val limited = SequenceUtils.take(KeyedSequence(filtered, ItemSelectors.retryKey, 0), 30)
                val list = SequenceUtils.toList(limited.map(ItemSelectors.retryMapper))
                val uiState = ContentDetailsViewModel.uiState(viewModel)
                val updated = ContentDetailsViewModel.uiState(viewModel).value.copy(seasonNumbers = list)
                uiState.value = updated
            }
            return Unit
        } catch (e: Exception) {
            e.message
        }
        return Unit
    }
}
