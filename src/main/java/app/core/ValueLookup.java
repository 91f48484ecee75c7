/*
 * Declares a one-argument value getter that can also be reset.
 */
package app.core;

public interface ValueLookup extends OptionsOrBuilder, Function1 {

  Object get(Object obj);

  void reset();
}
