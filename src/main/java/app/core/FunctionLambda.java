/*
 * An abstract lambda base that only passes its arity on to LambdaBase.
 */
package app.core;

/**
 * A second name the decompiled code uses for the Kotlin lambda base class; it is a LambdaBase.
 */
public abstract class FunctionLambda extends LambdaBase {
    public FunctionLambda(int arity) {
        super(arity);
    }
}
