/*
 * Represents one list edit as a bit-valued type code, a start position, a count and an optional
 * payload. toString renders a short debug tag from the type code. equals compares type, positions
 * and payload, with a special case for one-step moves. hashCode mixes only type, sourceIndex and
 * count.
 */
package app.core;

public final class ListEditOperation {
    /**
     * For type 8, equals compares this field against the other operation's sourceIndex, so in a
     * move it acts as a second position rather than a length.
     */
    public int count;
    public int sourceIndex;
    public Object payload;
    public int type;

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder();
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // Codes 1, 2, 4 and 8 print as add, rm, up and mv, and any other value prints as ??. No
        // comma precedes c:, so type 1 with sourceIndex 3 and count 2 renders as the identity hash
        // followed by [add,s:3c:2,p:null].
        int i = this.type;
        if (i == 1) {
            str = "add";
        } else if (i == 2) {
            str = "rm";
        } else if (i == 4) {
            str = "up";
        } else if (i == 8) {
            str = "mv";
        } else {
            str = "??";
        }
        sb.append(str);
        sb.append(",s:");
        sb.append(this.sourceIndex);
        sb.append("c:");
        sb.append(this.count);
        sb.append(",p:");
        sb.append(this.payload);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListEditOperation)) {
            return false;
        }
        ListEditOperation op = (ListEditOperation) o;
        int type = this.type;
        if (type != op.type) {
            return false;
        }
        // a move by one position equals the reverse move
        if (type == 8 && Math.abs(this.count - this.sourceIndex) == 1 && this.count == op.sourceIndex
                && this.sourceIndex == op.count) {
            return true;
        }
        if (this.count == op.count && this.sourceIndex == op.sourceIndex) {
            if (this.payload != null ? this.payload.equals(op.payload) : op.payload == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The payload does not enter the hash. Type 1, sourceIndex 3 and count 2 give
        // 31*(31*1+3)+2 = 1056.
        return (31 * ((31 * this.type) + this.sourceIndex)) + this.count;
    }
}
