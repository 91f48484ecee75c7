/*
 * Immutable pair of optional Function1 callbacks with value equality; a bit mask in the
 * constructor can force either slot to null, and DEFAULT holds two nulls.
 */
package app.core;

public final class ActionPair {
    public final Function1 start;
    public final Function1 end;
    public static final ActionPair DEFAULT = new ActionPair(null, null, 63);

    /**
     * Bit 1 of n discards the first argument and bit 4 the second, so DEFAULT's 63, which sets
     * both bits, ends up with start and end both null.
     */
    public ActionPair(Function1 actionSource, Function1 function1, int n) {

        actionSource = (n & 1) != 0 ? null : actionSource;
        function1 = (n & 4) != 0 ? null : function1;
        this.start = actionSource;
        this.end = function1;
    }

    @Override
    public boolean equals(Object object) {
        ActionPair actionPair;
        if (this != object) {
            if (!(object instanceof ActionPair)) return false;
            actionPair = (ActionPair)object;
            Function1 start2 = actionPair.start;
            return ObjectsUtil.equal(this.start,start2) && ObjectsUtil.equal(this.end,actionPair.end);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object object = this.start;
        // Example: a start hash of 1 and an end hash of 2 give (961 + 2) * 29791.
        int n = (object != null ? object.hashCode() : 0) * 961;
        object = this.end;
        return (n + (object != null ? object.hashCode() : 0)) * 29791;
    }
}
