package app.core;

/**
 * One-argument function with an untyped argument and result. Callers cast the result.
 */
public interface Function1 extends FunctionType {
   Object invoke(Object value);
}
