/*
 * Text-scan callback that looks for the span [i, i2) containing position target. It records the
 * span that holds target and stops by returning false. It continues while spans end at or before
 * target, and it stops without recording once a span starts past target. For target 5: (0,4)
 * continues, (3,7) records 3 and 7, and (6,8) stops with both fields still -1.
 */
package app.core;

public final class PositionFinder implements TextMatcher {
    public int matchStart = -1;
    public int matchEnd = -1;
    public final int target;

    public PositionFinder(int i) {
        this.target = i;
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final boolean matches(CharSequence subSequence, int i, int i2, MatchData matchData) {
        int i3 = this.target;
        if (i <= i3 && i3 < i2) {
            this.matchStart = i;
            this.matchEnd = i2;
            return false;
        }
        return i2 <= i3;
    }
}
