/*
 * Both constructors forward to FunctionReferenceImpl with the arguments reordered. The first
 * builds an unbound reference. The second builds one bound to a receiver, with flags moved to the
 * position the library expects.
 */
package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The Kotlin runtime's function-reference base (kotlin.jvm.internal.FunctionReferenceImpl) under
 * the name the decompiled code extends, with the argument orders its subclasses pass.
 */
public abstract class FunctionReferenceBase extends FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public FunctionReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
