/*
 * Supplies a value from an AlphaState on demand: kind 0 returns source.getAlpha(), and any other
 * kind returns the source itself.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class AlphaProvider extends FunctionLambda implements Function0 {
  public final int kind;
  public final AlphaState source;

  public AlphaProvider(AlphaState source, int kind) {
    super(0);
    this.kind = kind;
    this.source = source;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return source .getAlpha();
  default:
    return source ;
    }
  }
}
