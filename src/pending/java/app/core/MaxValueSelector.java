/*
 * A zero-argument callback that returns the largest score among the ScoredItem objects in
 * source.owner, which must be an ArrayList. The caseId chooses which score is read. A value of 0
 * reads metrics.measure.value(), and any other value reads metrics.value(). Both branches make one
 * linear scan and return the winner's score as a float. An empty list gives 0.0F.
 */
package app.core;

import java.util.ArrayList;

public final class MaxValueSelector extends LambdaBase implements ZeroArgFunction {
    public final int caseId;
    public final LazyViewModelHolder source;

    public MaxValueSelector(final LazyViewModelHolder source, final int caseId) {
        super(0);
        this.caseId = caseId;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch(this.caseId) {
            case 0: {
                // An empty list leaves best null, and that later turns into the 0.0F result.
                final ArrayList items = (ArrayList) this.source.owner;
                Object best;
                if (items.isEmpty()) {
                    best = null;
                } else {
                    best = items.get(0);
                    float bestValue = ((ScoredItem) best).metrics.measure.value();
                    // The scan visits indices from 1 up to this bound. Index 0 has already seeded
                    // best.
                    final int lastIndex = ArrayUtils.lastIndex(items);
                    int i = 1;
                    if (1 <= lastIndex) {
                        while (true) {
                            final Object candidate = items.get(i);
                            final float candidateValue = ((ScoredItem) candidate).metrics.measure.value();
                            // Only a strictly greater value replaces the best, so ties keep the
                            // earliest item. For the values 3, 7, 7 and 2, best becomes the item
                            // at index 1, and the call returns 7. Float.compare ranks NaN above
                            // every number, so a NaN score would win.
                            if (Float.compare(bestValue, candidateValue) < 0) {
                                best = candidate;
                                bestValue = candidateValue;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }

                final ScoredItem b = (ScoredItem) best;
                // The score is read again from the chosen item rather than reused from bestValue.
                // The return type is Object, so the float is boxed.
                return b != null ? b.metrics.measure.value() : 0.0F;
            }

            // Repeats case 0 line for line but reads metrics.value(), so the two branches must be
            // kept in step.
            default: {
                final ArrayList items = (ArrayList) this.source.owner;
                Object best;
                if (items.isEmpty()) {
                    best = null;
                } else {
                    best = items.get(0);
                    float bestValue = ((ScoredItem) best).metrics.value();
                    final int lastIndex = ArrayUtils.lastIndex(items);
                    int i = 1;
                    if (1 <= lastIndex) {
                        while (true) {
                            final Object candidate = items.get(i);
                            final float candidateValue = ((ScoredItem) candidate).metrics.value();
                            if (Float.compare(bestValue, candidateValue) < 0) {
                                best = candidate;
                                bestValue = candidateValue;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }

                final ScoredItem b = (ScoredItem) best;
                return b != null ? b.metrics.value() : 0.0F;
            }
        }
    }
}
