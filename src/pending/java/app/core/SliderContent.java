/*
 * Holds the arguments of one slider call so the composition can run it again later; invoke ignores
 * the flags it is given and replays the stored values and flags instead.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that calls the slider again with the arguments captured at the first call.
 */
public final class SliderContent extends LambdaBase implements Function2 {
    public final boolean enabled;
    public final SliderModel model;
    public final State state;
    public final CategoryRepositoryHolder categoryHolder;
    public final DelayedTaskFactory taskFactory;
    public final float min;
    public final float max;
    public final float value;
    /**
     * Change flags from the first call, kept as two separate words and passed to slider as its
     * last two arguments.
     */
    public final int changed;
    public final int changed1;

    public SliderContent(boolean enabled, SliderModel model, State state, CategoryRepositoryHolder categoryHolder, DelayedTaskFactory taskFactory, float min, float max, float value, int changed, int changed1) {
        super(2);
        this.enabled = enabled;
        this.model = model;
        this.state = state;
        this.categoryHolder = categoryHolder;
        this.taskFactory = taskFactory;
        this.min = min;
        this.max = max;
        this.value = value;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets the force bit, so the slider recomposes instead of skipping.
        // updateChangedFlags adapts the stored flags for a fresh call.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only the first word gets the force bit; the second word is adapted as it was stored.
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Stored values go back in the order they were captured, with the current composer placed
        // between the floats and the two adapted flag words.
        SliderComposables.slider(this.enabled, this.model, this.state, this.categoryHolder, this.taskFactory, this.min, this.max, this.value, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
