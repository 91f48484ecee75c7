/*
 * Exposes one of four readings of a SwipeTarget's integer value and maxValue as a no-argument
 * function, chosen by variant: value or maxValue as a Float, whether value is above zero, or
 * whether value is below maxValue.
 */
package app.core;

public final class IntStateComparison extends LambdaBase implements ZeroArgFunction {

    public final int variant;

    public final SwipeTarget target;

    public IntStateComparison(SwipeTarget swipeTarget, int i) {
        super(0);
        this.variant = i;
        this.target = swipeTarget;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Float.valueOf(this.target.value.getIntValue());
            case 1:
                return Float.valueOf(this.target.maxValue.getIntValue());
            case 2:
                return Boolean.valueOf(this.target.value.getIntValue() > 0);
            default:
                // Every variant other than 0 to 2 lands here; for example value 3 and maxValue 5
                // give true, and value 5 gives false.
                return Boolean.valueOf(this.target.value.getIntValue() < this.target.maxValue.getIntValue());
        }
    }
}
