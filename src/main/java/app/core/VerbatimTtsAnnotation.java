/*
 * Value object for a verbatim text-to-speech annotation; equality, hashing and the text form all
 * depend on its one string.
 */
package app.core;

public final class VerbatimTtsAnnotation {
    public final String verbatim;

    @Override
    public final int hashCode() {
        // Delegates to the string's hashCode, so verbatim must be non-null here; equal strings
        // give equal hashes, as equals needs.
        return this.verbatim.hashCode();
    }

    @Override
    public final String toString() {
        return ErrorMessages.buildString(new StringBuilder("VerbatimTtsAnnotation(verbatim="), this.verbatim, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerbatimTtsAnnotation)) {
            return false;
        }
        return ObjectsUtil.equal(this.verbatim, ((VerbatimTtsAnnotation) obj).verbatim);
    }

    public VerbatimTtsAnnotation(String str) {
        this.verbatim = str;
    }
}
