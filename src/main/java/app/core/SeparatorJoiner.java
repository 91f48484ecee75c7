/*
 * Joins the elements of an Iterable into one String, placing the separator only between
 * neighbouring elements. join drives appendTo, which turns each element into a CharSequence
 * through toCharSequence. For example, separator ", " over ["a", 1, "b"] gives "a, 1, b", and an
 * empty iterable gives "".
 */
package app.core;

import java.util.Objects;

import java.io.IOException;
import java.util.Iterator;

public class SeparatorJoiner {
    public final String separator;

    public SeparatorJoiner(String str) {
        // A null separator fails here with NullPointerException rather than later, during joining.
        str.getClass();
        this.separator = str;
    }

    public static CharSequence toCharSequence(Object obj) {
        // A null element is rejected here, so joining an iterable that holds null throws.
        Objects.requireNonNull(obj);
        if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        }
        return obj.toString();
    }

    public final void appendTo(StringBuilder sb, Iterator<?> it) {
        // Appended through Appendable, whose append declares IOException
        try {
            if (it.hasNext()) {
                ((Appendable) sb).append(toCharSequence(it.next()));
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) this.separator);
                    ((Appendable) sb).append(toCharSequence(it.next()));
                }
            }
        } catch (IOException e) {
            // StringBuilder's own append does not throw IOException, so this branch marks a state
            // that should not occur.
            throw new AssertionError(e);
        }
    }

    public final String join(Iterable<?> iterable) {
        Iterator<?> it = iterable.iterator();
        StringBuilder sb = new StringBuilder();
        appendTo(sb, it);
        return sb.toString();
    }
}
