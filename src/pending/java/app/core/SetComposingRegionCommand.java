/*
 * Editing command that replaces an EditState's composing region with the span between start and
 * end. It clears any existing composition first, clamps both ends into the buffer and puts them in
 * order. It then sets the region only if the span is non-empty. Two commands are equal when both
 * their ends match.
 */
package app.core;

public final class SetComposingRegionCommand implements Listener {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SetComposingRegionCommand)) {
                return false;
            }
            SetComposingRegionCommand other = (SetComposingRegionCommand) obj;
            if (!(this.start == other.start && this.end == other.end)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.start * 31) + this.end;
    }

    @Override
    public final void onEvent(EditState editState) {
        boolean hasComposition = editState.compositionStart != -1 ? true : false;
        PathValue buffer = editState.buffer;
        if (hasComposition) {
            editState.compositionStart = -1;
            editState.compositionEnd = -1;
        }
        // Example: with a buffer of length 5, start 8 and end 3 give cMin 5 and cMax 3, so the
        // region becomes 3–5. Start 7 and end 9 both clamp to 5, leaving no composition at all.
        int cMin = StringResources.coerceIn(this.start, 0, buffer.length());
        int cMax = StringResources.coerceIn(this.end, 0, buffer.length());
        if (cMin != cMax) {
            if (cMin < cMax) {
                editState.setComposingRegion(cMin, cMax);
            } else {
                editState.setComposingRegion(cMax, cMin);
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SetComposingRegionCommand(start=");
        sb2.append(this.start);
        sb2.append(", end=");
        return ComposeHelpers2.appendWithClose(sb2, this.end, ')');
    }
}
