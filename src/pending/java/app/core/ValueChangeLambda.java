/*
 * A one-argument lambda with two modes. Mode 0 returns whether the value differs from
 * stateHolder.state. Any other mode treats the argument as a DisposableEffectScope and returns a
 * DisposeAction for stateHolder.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectScope;

public final class ValueChangeLambda extends FunctionLambda implements Function1 {
  public final  int mode;
  public final Registry stateHolder;
  public ValueChangeLambda(Registry registry , int mode) {
    super(1);
    this.mode = mode;
    this.stateHolder = registry;
  }

  @Override
  public Object invoke(Object value) {
    Object result;

    switch (this.mode) {
      case 0:
        result = !Checks.areEqual(value, stateHolder.state.getValue());
        break;
      default:
        // An argument that is not a scope fails this cast with ClassCastException.
        DisposableEffectScope scope = (DisposableEffectScope) value;
        result = new DisposeAction(stateHolder, 6);
        break;
    }

    return result;
  }
}
