/*
 * A zero-argument action with two behaviours chosen by the constructor used. One places a layout
 * delegate's lookahead placeable using a placement scope found on its wrapped coordinator. The
 * other sends a native notifications request and returns the response after decryptIfNeeded. The
 * generic first, second and time fields mean different things for each kind, so invoke casts them
 * according to kind.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

public final class DeferredAction extends LambdaBase implements ZeroArgFunction {
    /**
     * 0 when built from a LayoutDelegate and ScopeOwner, 1 when built from two strings; invoke
     * treats any value other than 0 as the string case.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final long time;

    /**
     * String form: the two strings and time are passed through to the native request in invoke.
     */
    public DeferredAction(String firstArg, long time, String secondArg) {
        super(0);
        this.kind = 1;
        this.first = firstArg;
        this.time = time;
        this.second = secondArg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LayoutDelegate delegate = (LayoutDelegate) this.first;
                // In lookahead mode the scope comes straight from the wrapped lookahead placeable;
                // otherwise it comes from the lookahead of the wrapped coordinator, and either
                // lookup may find nothing.
                boolean lookahead = ClassReferenceHelper.isLookahead(delegate.node);
                Placeable.PlacementScope placementContext = null;
                if (lookahead) {
                    LookaheadPlaceable wrapped = delegate.coordinator().wrapped;
                    if (wrapped != null) {
                        placementContext = wrapped.placementScope;
                    }
                } else {
                    LayoutCoordinator wrapped = delegate.coordinator().wrapped;
                    if (wrapped != null) {
                        LookaheadPlaceable placeable = wrapped.lookahead();
                        if (placeable != null) {
                            placementContext = placeable.placementScope;
                        }
                    }
                }
                // When no scope was found on the wrapped coordinator, the owner's placement scope
                // is used instead, and the delegate's lookahead placeable is placed with the
                // stored long.
                PlacementScope.place(placementContext == null ? ((ScopeOwner) this.second).getPlacementScope() : placementContext, delegate.coordinator().lookahead(), this.time);
                return UnitValue.INSTANCE;
            }
            default: {
                NativeApiBridge nativeApiBridge = NativeApiBridge.INSTANCE;
                String request = (String) this.first;
                // The request string, the stored long and the second string go to the native call
                // in that order, and the raw result goes through decryptIfNeeded before it is
                // returned.
                return nativeApiBridge.decryptIfNeeded(nativeApiBridge.nativePerformNotificationsRequest(request, this.time, (String) this.second));
            }
        }
    }

    /**
     * Layout form: the delegate supplies the node and coordinators, and the owner supplies the
     * fallback placement scope.
     */
    public DeferredAction(LayoutDelegate delegate, ScopeOwner scopeOwner, long time) {
        super(0);
        this.kind = 0;
        this.first = delegate;
        this.second = scopeOwner;
        this.time = time;
    }
}
