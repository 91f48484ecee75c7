/*
 * Declares a single-method callback that receives a WrappedIoException and returns an Object.
 */
package app.core;

public interface Callback3 {
    Object onResult(WrappedIoException wrappedIoException);
}
