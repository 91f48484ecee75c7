/*
 * Zero-argument function over one RotateDrawableStates. Depending on the case index fixed at
 * construction, it returns either an exit check or a total duration.
 */
package app.core;

import java.util.List;

/* Case 0: whether the states have exited; otherwise the longest duration in nanoseconds. */
public final class TransitionLambda extends LambdaBase implements ZeroArgFunction {
    public final int caseIndex;
    public final RotateDrawableStates states;

    public TransitionLambda(RotateDrawableStates rotateDrawableStates, int i) {
        super(0);
        this.caseIndex = i;
        this.states = rotateDrawableStates;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        RotateDrawableStates rotateDrawableStates = this.states;
        switch (i) {
            case 0:
                // True only when both the current state and the state flow's value are PostExit;
                // if either is anything else, the result is false.
                return Boolean.valueOf(
                        rotateDrawableStates.getState() == ExitPhase.PostExit && rotateDrawableStates.stateFlow
                                .getValue() == ExitPhase.PostExit);
            default:
                List entries = rotateDrawableStates.entries;
                int size = entries.size();
                // Starts at 0, so empty entry and transition lists yield 0.
                long j = 0;
                for (int i2 = 0; i2 < size; i2++) {
                    j = Math.max(j, ((RegistryKey) entries.get(i2))
                            .getSpec().durationNanos);
                }
                List transitions = rotateDrawableStates.transitions;
                int size2 = transitions.size();
                for (int i4 = 0; i4 < size2; i4++) {
                    // Nested transitions contribute their own duration value; entry specs of 300
                    // and 500 with one child at 800 give 800.
                    j = Math.max(j, ((Number) ((RotateDrawableStates)
                            transitions.get(i4))
                            .duration.getValue()).longValue());
                }
                return Long.valueOf(j);
        }
    }
}
