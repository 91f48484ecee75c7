package app.core;

import kotlin.text.Regex;

/** A compiled regular expression (kotlin.text.Regex) under the name the code reads it by. */
public final class TextPattern {
    public final Regex regex;

    public TextPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** Replaces every match in input; $n in replacement refers to group n. */
    public final String replace(String input, String replacement) {
        return this.regex.replace(input, replacement);
    }
}
