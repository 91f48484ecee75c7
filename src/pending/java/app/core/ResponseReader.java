/*
 * Serves two unrelated roles that share fields: a growable bit list split into 64-bit words, and a
 * reader of header lines. In the bit list, each object holds bits 0 to 63 and lazily links another
 * object in next for higher indexes. Every bit operation on an index of 64 or more recurses into
 * next with 64 subtracted. In the header reader, next holds the line source and bits holds a
 * remaining length budget that shrinks as lines are read. Each method casts next to its own role's
 * type, so it assumes the matching kind.
 */
package app.core;

import java.io.EOFException;
import java.util.ArrayList;

// Kind 0 is a chained 64-bit set; kind 1 reads header lines from a source within a byte limit.
public final class ResponseReader {
    /**
     * Bit list: this word's bits, index 0 at the least significant end. Header reader: the
     * remaining budget, starting at 262144.
     */
    public long bits;
    public Object next;
    public final int kind;

    public ResponseReader() {
        this.kind = 0;
        this.bits = 0L;
    }

    public ResponseReader(LineSource lineSource) {
        this.kind = 1;
        this.next = lineSource;
        this.bits = 262144L;
    }

    /**
     * Appends one zero word when none follows, so chains grow a word at a time.
     */
    public void ensureNext() {
        if ((ResponseReader)this.next == null) {
            this.next = new ResponseReader();
        }
    }

    /**
     * Reading past the last word still appends a new empty word, so get can grow the chain.
     */
    public boolean get(int n) {
        if (n >= 64) {
            this.ensureNext();
            return ((ResponseReader)this.next).get(n - 64);
        }
        return (this.bits & 1L << n) != 0L;
    }

    /**
     * Counts set bits strictly below index n across the chain. Example: bits 0b1011 with rank(3)
     * masks with 0b111 and returns 2. With no next word, any n of 64 or more counts the whole
     * word.
     */
    public int rank(int n) {
        ResponseReader responseReader = (ResponseReader)this.next;
        if (responseReader == null) {
            if (n >= 64) {
                return Long.bitCount(this.bits);
            }
            return Long.bitCount(this.bits & (1L << n) - 1L);
        }
        if (n < 64) {
            return Long.bitCount(this.bits & (1L << n) - 1L);
        }
        int rest = responseReader.rank(n - 64);
        return Long.bitCount(this.bits) + rest;
    }

    /**
     * Shifts bit n and everything above it up one place, writes bl at n, and carries the old bit
     * 63 into index 0 of the next word. Example: with bits 0b101, insert(1, true) keeps 0b1, moves
     * 0b100 to 0b1000 and sets bit 1, giving 0b1011.
     */
    public void insert(int n, boolean bl) {
        if (n >= 64) {
            this.ensureNext();
            ((ResponseReader)this.next).insert(n - 64, bl);
            return;
        }
        long current = this.bits;
        // Captured before the shift, because the shift drops bit 63 out of this word.
        boolean carry = (Long.MIN_VALUE & current) != 0L;
        long lowMask = (1L << n) - 1L;
        this.bits = (current & ~lowMask) << 1 | current & lowMask;
        if (bl) {
            this.set(n);
        } else {
            this.unset(n);
        }
        // With no carry and no next word there is nothing above to shift; otherwise the next word
        // must shift too, even when the carried bit is 0.
        if (!carry && (ResponseReader)this.next == null) {
            return;
        }
        this.ensureNext();
        ((ResponseReader)this.next).insert(0, carry);
    }

    /**
     * Reads lines until an empty one and returns names and values as alternating entries, so the
     * array always has even length. On each read the remaining budget goes to readUtf8Line and is
     * then reduced by the line's length in characters; the reduction persists on the field across
     * calls.
     */
    public HeaderList readHeaders() throws EOFException {
        ArrayList<String> arrayList = new ArrayList<String>(20);
        while (true) {
            String line = ((LineSource)this.next).readUtf8Line(this.bits);
            this.bits -= (long)line.length();
            if (line.length() == 0) {
                return new HeaderList((String[])arrayList.toArray(new String[0]));
            }
            int index = StringUtils.indexOfChar(line, ':', 1, 4);
            // A colon found by indexOfChar splits the line; the value is trimmed but the name is
            // kept as written.
            if (index != -1) {
                String string2 = line.substring(0, index);
                String string3 = line.substring(index + 1);
                arrayList.add(string2);
                arrayList.add(StringUtils.trim(string3).toString());
                continue;
            }
            // Reached only when no colon was found by that search; a leading colon is then dropped
            // and the name left empty.
            if (line.charAt(0) == ':') {
                String string4 = line.substring(1);
                arrayList.add("");
                arrayList.add(StringUtils.trim(string4).toString());
                continue;
            }
            // Any other line becomes a trimmed value with an empty name.
            arrayList.add("");
            arrayList.add(StringUtils.trim(line).toString());
        }
    }

    /**
     * Deletes bit n, shifts higher bits down one place and pulls index 0 of the next word into bit
     * 63, returning whether the deleted bit was set. Example: with bits 0b1011, remove(1) clears
     * to 0b1001, keeps the low 0b1, rotates 0b1000 to 0b100, giving 0b101, and returns true.
     */
    public boolean remove(int n) {
        if (n >= 64) {
            this.ensureNext();
            return ((ResponseReader)this.next).remove(n - 64);
        }
        long mask = 1L << n;
        long current = this.bits;
        boolean wasSet = (current & mask) != 0L;
        long cleared = current & ~mask;
        this.bits = cleared;
        long lowMask = mask - 1L;
        // The high part's lowest bit is always 0 here, so the rotation leaves bit 63 clear for the
        // bit coming from the next word.
        this.bits = cleared & lowMask | Long.rotateRight(~lowMask & cleared, 1);
        ResponseReader responseReader = (ResponseReader)this.next;
        if (responseReader != null) {
            // The next word's bit 0 moves into bit 63 before that word is shifted down in turn.
            if (responseReader.get(0)) {
                this.set(63);
            }
            ((ResponseReader)this.next).remove(0);
        }
        return wasSet;
    }

    /**
     * Zeroes every word but keeps the chain, so later reads do not have to create words again.
     */
    public void clear() {
        this.bits = 0L;
        ResponseReader responseReader = (ResponseReader)this.next;
        if (responseReader != null) {
            responseReader.clear();
        }
    }

    public void set(int n) {
        if (n >= 64) {
            this.ensureNext();
            ((ResponseReader)this.next).set(n - 64);
            return;
        }
        this.bits |= 1L << n;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 0: 
        }
        // Higher words print first, separated by xx, each in binary without leading zeros; kind 1
        // falls back to Object's default text instead.
        if ((ResponseReader)this.next == null) {
            return Long.toBinaryString(this.bits);
        }
        StringBuilder builder = new StringBuilder();
        builder.append(((ResponseReader)this.next).toString());
        builder.append("xx");
        builder.append(Long.toBinaryString(this.bits));
        return builder.toString();
    }

    /**
     * Unlike set, an index beyond the chain creates no word, since a missing word has no bit to
     * clear.
     */
    public void unset(int n) {
        if (n >= 64) {
            ResponseReader responseReader = (ResponseReader)this.next;
            if (responseReader != null) {
                responseReader.unset(n - 64);
            }
            return;
        }
        this.bits &= ~(1L << n);
    }
}
