/*
 * One-argument function over a ScaledState that clamps a number into minValue..maxValue and
 * transforms it, with kind deciding which step comes first.
 */
package app.core;

public final class ScaledFunction1 extends LambdaBase implements Function1 {
    public final ScaledState owner;
    public final int kind;
    public ScaledFunction1(ScaledState owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            // Clamps first and then applies target, so with a range of 0..10 an input of 12 is
            // transformed as 10.
            case 0: {
                double doubleValue = ((Number) value).doubleValue();
                ScaledState scaledState = this.owner;
                return scaledState.target.transform(StringResources.coerceInDouble(doubleValue, scaledState.minValue, scaledState.maxValue));
            }
            // Applies converter first and then clamps its output, so the result always lies within
            // minValue..maxValue.
            default: {
                double doubleValue = ((Number) value).doubleValue();
                ScaledState scaledState = this.owner;
                return StringResources.coerceInDouble(scaledState.converter.transform(doubleValue), scaledState.minValue, scaledState.maxValue);
            }
        }
    }
}
