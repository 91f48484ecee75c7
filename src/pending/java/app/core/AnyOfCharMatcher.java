/*
 * Matches a character equal to either of two fixed characters. toString() prints the matcher as an
 * anyOf call with both characters escaped and placed side by side.
 */
package app.core;

public final class AnyOfCharMatcher extends CharPredicate {
    public final char char1;
    public final char char2;

    public AnyOfCharMatcher(char c, char c2) {
        this.char1 = c;
        this.char2 = c2;
    }

    @Override
    public boolean matches(char c) {
        return c == this.char1 || c == this.char2;
    }

    @Override
    public String toString() {
        return "CharMatcher.anyOf(\"" + CharEscaper.escape(this.char1) + CharEscaper.escape(this.char2) + "\")";
    }
}
