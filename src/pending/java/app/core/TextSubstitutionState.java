/*
 * Value holder that pairs original text with a substitution, a flag for whether the substitution
 * is showing, and an optional layout cache; equals compares all four fields.
 */
package app.core;

public final class TextSubstitutionState {

    public final String original;
    public String substitution;
    public boolean isShowingSubstitution;
    public TextLayoutState layoutCache;

    /**
     * Starts with the substitution hidden and no layout cache; only original is final, so the hash
     * changes whenever another field changes.
     */
    public TextSubstitutionState(String original, String substitution) {
        this.original = original;
        this.substitution = substitution;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TextSubstitutionState)) return false;
        TextSubstitutionState other = (TextSubstitutionState) obj;
        if (!ObjectsUtil.equal(this.original, other.original)) return false;
        if (!ObjectsUtil.equal(this.substitution, other.substitution)) return false;
        if (this.isShowingSubstitution != other.isShowingSubstitution) return false;
        if (!ObjectsUtil.equal(this.layoutCache, other.layoutCache)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // original must be non-null here, because hashCode is called on it directly, while a null
        // layoutCache counts as 0.
        int h = ErrorMessages.combine(this.original.hashCode() * 31, 31, this.substitution);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h = (h + (this.isShowingSubstitution ? 1231 : 1237)) * 31;
        TextLayoutState ls = this.layoutCache;
        return h + (ls == null ? 0 : ls.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitutionValue(original=" + this.original + ", substitution=" + this.substitution + ", isShowingSubstitution=" + this.isShowingSubstitution + ", layoutCache=" + this.layoutCache + ")";
    }
}
