/*
 * Carries a resumed value back into FavoritesMacSync.runSync: invokeSuspend stores it in payload,
 * sets the sign bit of state and re-enters runSync with this object, whose parent is fixed at
 * construction.
 */
package app.core;

// Continuation state for FavoritesMacSync.runSync.
public final class SyncContinuation extends ContinuationImpl2 {
    public String key;
    public String value;
    public int count;
    public FavoritesMacSync sync;
    public final FavoritesMacSync parent;
    public int state;

    public Object payload;

    public SyncContinuation(FavoritesMacSync cont, ContinuationImpl2 handlerCont) {
        super(handlerCont);
        this.parent = cont;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        this.state |= Integer.MIN_VALUE;
        return FavoritesMacSync.runSync(this.parent, this);
    }
}
