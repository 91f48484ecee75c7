/*
 * One Runnable that does one of three jobs chosen by kind: 0 fades out a scrollbar animator, 1
 * calls m0 on a StaggeredGridLayoutManager, and any other value drains a TaskDispatcher's queue on
 * the current thread. Each branch casts target without checking, so the target's type must match
 * the kind.
 */
package app.core;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Fades the scrollbar out, cancelling a running fade-in first.
                ScrollbarController scroller = (ScrollbarController) this.target;
                ValueAnimator animator = scroller.showHideAnimator;
                int state = scroller.animationState;
                // Only states 1 and 2 go on; state 1 also cancels the running animator, and any
                // other state returns with nothing changed.
                if (state == 1) {
                    animator.cancel();
                } else if (state != 2) {
                    return;
                }
                // Setting state 3 before starting means a repeated run of this runnable stops at
                // the check above, since 3 is neither 1 nor 2.
                scroller.animationState = 3;
                // The fade starts from the animator's current value rather than from full, so a
                // half-shown bar fades from where it is over 500 ms; the cast requires the
                // animator to be animating a float.
                animator.setFloatValues(((Float) animator.getAnimatedValue()).floatValue(), 0.0f);
                animator.setDuration(500);
                animator.start();
                return;
            case 1:
                ((StaggeredGridLayoutManager) this.target).m0();
                return;
            default:
                // Each pass polls one task under the dispatcher's lock and runs it outside the
                // lock, so other threads can queue work while a task runs; the loop ends only when
                // the queue is empty or a task throws.
                while (true) {
                    TaskDispatcher dispatcher = (TaskDispatcher) this.target;
                    QueuedTask task;
                    synchronized (dispatcher) {
                        task = dispatcher.pollTask();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskInfo taskInfo = task.info;
                    TaskDispatcher runner = (TaskDispatcher) this.target;
                    // Logging is checked once per task; startNanos stays -1 when FINE is off and
                    // is then never read.
                    boolean loggable = TaskDispatcher.LOGGER.isLoggable(Level.FINE);
                    long startNanos = -1;
                    if (loggable) {
                        startNanos = System.nanoTime();
                        ChannelUtils.logTask(task, taskInfo, "starting");
                    }
                    try {
                        // On failure this same runnable is submitted to the dispatcher's executor,
                        // which must be a ThreadPoolExecutor for the cast to hold, and the throw
                        // ends this loop; the finally block still logs how long the failed run
                        // took.
                        TaskDispatcher.runTask(runner, task);
                    } catch (Throwable failure) {
                        try {
                            // Hands the remaining work to a fresh thread before rethrowing.
                            ((ThreadPoolExecutor) runner.config.executor).execute(this);
                            throw failure;
                        } finally {
                            if (loggable) {
                                StringBuilder message = new StringBuilder("failed a run in ");
                                message.append(ChannelUtils.formatDuration(System.nanoTime() - startNanos));
                                ChannelUtils.logTask(task, taskInfo, message.toString());
                            }
                        }
                    }
                    // A successful run is logged and the loop moves to the next task.
                    if (loggable) {
                        StringBuilder message = new StringBuilder("finished run in ");
                        message.append(ChannelUtils.formatDuration(System.nanoTime() - startNanos));
                        ChannelUtils.logTask(task, taskInfo, message.toString());
                    }
                }
        }
    }
}
