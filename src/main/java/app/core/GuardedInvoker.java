/*
 * Wraps a zero-argument function so it can be run later, with kind choosing how the call is
 * treated. Kinds 0 to 3 and 5 to 7 run the wrapped action and return Unit. Kind 4 returns the
 * action's result as a list, and falls back to an empty list when the action throws
 * SSLPeerUnverifiedException. Any other kind runs the action, swallows every throwable and still
 * returns Unit.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class GuardedInvoker
extends LambdaBase
implements ZeroArgFunction {
    /**
     * Picks the branch in invoke; it is set once at construction.
     */
    public final int kind;
    public final LambdaBase action;

    /**
     * The tag is not stored; this constructor always selects kind 8, which reaches the
     * exception-swallowing default branch.
     */
    public GuardedInvoker(String tag, ZeroArgFunction zeroArgFunction) {
        super(0);
        this.kind = 8;
        // The cast requires the supplied function to also extend LambdaBase, otherwise
        // construction throws ClassCastException.
        this.action = (LambdaBase)zeroArgFunction;
    }

    public GuardedInvoker(ZeroArgFunction zeroArgFunction, int n) {
        super(0);
        this.kind = n;
        this.action = (LambdaBase)zeroArgFunction;
    }

    /**
     * Only the first function is stored, and kind is fixed at 0, so invoke just runs that first
     * function.
     */
    public GuardedInvoker(ZeroArgFunction zeroArgFunction, ZeroArgFunction other) {
        super(0);
        this.kind = 0;
        this.action = (LambdaBase)zeroArgFunction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Reached by kind 8 and by every value without its own case, so a failing action
            // cannot escape invoke.
            default: {
                try {
                    ((ZeroArgFunction)this.action).invoke();
                }
                catch (Throwable throwable) {
                    // failures are deliberately ignored
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                ((ZeroArgFunction)this.action).invoke();
                return UnitValue.INSTANCE;
            }
            case 6: {
                ((ZeroArgFunction)this.action).invoke();
                return UnitValue.INSTANCE;
            }
            case 5: {
                ((ZeroArgFunction)this.action).invoke();
                return UnitValue.INSTANCE;
            }
            case 4: {
                List list;
                try {
                    // lets the compiler accept the catch clause below
                    if (false) {
                        throw (SSLPeerUnverifiedException)null;
                    }
                    // A result that is not a List throws ClassCastException here.
                    list = (List)((ZeroArgFunction)this.action).invoke();
                }
                catch (SSLPeerUnverifiedException sSLPeerUnverifiedException) {
                    // Only a peer-verification failure becomes the empty list; any other exception
                    // from the action propagates to the caller.
                    list = EmptyDomains.INSTANCE;
                }
                return list;
            }
            case 3: {
                ((ZeroArgFunction)this.action).invoke();
                return UnitValue.INSTANCE;
            }
            case 2: {
                ((ZeroArgFunction)this.action).invoke();
                return UnitValue.INSTANCE;
            }
            case 1: {
                ((ZeroArgFunction)this.action).invoke();
                return UnitValue.INSTANCE;
            }
            // Kind 0 has no body in the switch and falls through to the plain call after it.
            case 0: 
        }
        ((ZeroArgFunction)this.action).invoke();
        return UnitValue.INSTANCE;
    }
}
