/*
 * Contract for testing the start-to-end range of a CharSequence against a MatchState and reading
 * back a result.
 */
package app.core;

public interface TextMatcher {
    Object getResult();

    boolean matches(CharSequence charSequence, int start, int end, MatchState matchState);
}
