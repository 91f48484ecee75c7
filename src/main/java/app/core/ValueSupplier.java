/*
 * Declares a no-argument get that returns a value of any type.
 */
package app.core;

public interface ValueSupplier extends OptionsOrBuilder, ZeroArgFunction {
    Object get();
}
