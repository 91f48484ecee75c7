/*
 * Collects a flow in one of two ways chosen by mode, casting its untyped constructor arguments to
 * whatever that mode needs.
 */
package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Shared collector: mode 0 restarts the scoped child job for every value, other modes apply a visibility flag
class ScopedFlowEmitter(
  private val state: Any?,
  private val context: Any?,
  private val source: Any?,
  private val target: Any?,
  private val mode: Int
) : FlowCollector<Any?> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> {
        // state is a shared ref to the running child. Each value cancels the previous child and
        // waits for it to end before launching the next, so two transforms never overlap.
        val jobRef = state as Ref.ObjectRef<Job?>
        val previousJob = jobRef.element
        if (previousJob != null) {
          previousJob.cancel(ScopedFlowCancelledException("Child of the scoped flow was cancelled"))
          previousJob.join()
        }
        // Starting undispatched runs the transform in the caller until its first suspension.
        jobRef.element = (context as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
          (source as LatestTransformFlow).transform(target as FlowCollector<Any?>, value)
        }
      }
      else -> {
        // Values in this mode must be Booleans. Showing also needs an attached target; every other
        // case hides it.
        val visible = value as Boolean
        val spec = source as VisibilitySpec
        val visibilityTarget = state as VisibilityTarget
        if (visible && visibilityTarget.isAttached()) {
          VisibilityController.show(context as VisibilityHost, visibilityTarget, spec.current(), target as VisibilityListener, spec.mode)
        } else {
          VisibilityController.hide(visibilityTarget)
        }
      }
    }
  }
}
