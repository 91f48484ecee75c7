/*
 * Zero-argument action that passes its stored millisecond value to setTime on the timer list of
 * its owner's host, then returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class DelayAction extends LambdaBase implements ZeroArgFunction {
    public final long $timeMillis;
    public final TimerOwner this$0;

    public DelayAction(TimerOwner owner, long timeoutMillis) {
        super(0);
        this.this$0 = owner;
        this.$timeMillis = timeoutMillis;
    }

    @Override
    public final Object invoke() {
        TimerOwner timerOwner = this.this$0;
        CanceledTimerList timerList = timerOwner.getHost().getTimerList();
        long timeoutMillis = $timeMillis;
        timerList.setTime(timeoutMillis);
        return Unit.INSTANCE;
    }
}
