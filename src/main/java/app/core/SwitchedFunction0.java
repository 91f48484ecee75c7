/*
 * Zero-argument wrapper that calls delegate and, depending on kind, returns its result as is,
 * discards it and returns Unit, or clamps it to a float between 0 and 1.
 */
package app.core;

import kotlin.Unit;

public final class SwitchedFunction0 extends LambdaBase implements ZeroArgFunction {
    /**
     * Called exactly once on every invoke, whatever the kind.
     */
    public final ZeroArgFunction delegate;
    public final int kind;
    public SwitchedFunction0(ZeroArgFunction delegate, int kind) {
        super(0);
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // Kinds 0–3, 5, 16 and any kind not listed return the delegate's value unchanged. Kinds 4,
        // 6–13 and 15 run the delegate only for its effect and return Unit.
        switch (this.kind) {
            case 0: {
                return delegate.invoke();
            }
            case 1: {
                return delegate.invoke();
            }
            case 2: {
                return delegate.invoke();
            }
            case 3: {
                return delegate.invoke();
            }
            case 4: {
                delegate.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                return delegate.invoke();
            }
            case 6: {
                delegate.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                delegate.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                delegate.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                delegate.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                delegate.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                delegate.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                delegate.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                delegate.invoke();
                return Unit.INSTANCE;
            }
            // The delegate must return a Number. Its float value is clamped, so 1.3 becomes 1.0
            // and -0.2 becomes 0.0.
            case 14: {
                float result = ((Number) delegate.invoke()).floatValue();
                return StringResources.coerceInFloat(result, 0f, 1f);
            }
            case 15: {
                delegate.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                return delegate.invoke();
            }
            default: {
                return delegate.invoke();
            }
        }
    }
}
