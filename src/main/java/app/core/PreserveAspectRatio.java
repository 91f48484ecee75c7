/*
 * Value pairing an alignment with an int scale mode, with two shared presets. Equality needs the
 * exact same class and matching fields.
 */
package app.core;

public final class PreserveAspectRatio {
    public static final PreserveAspectRatio l = new PreserveAspectRatio(AspectAlignment.none, 0);
    public static final PreserveAspectRatio I = new PreserveAspectRatio(AspectAlignment.xMidYMid, 1);
    public final AspectAlignment o;
    public final int O;

    public PreserveAspectRatio(AspectAlignment alignment, int scale) {
        this.o = alignment;
        this.O = scale;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // Alignments are compared by reference with ==.
        return other == null || PreserveAspectRatio.class != other.getClass() ? false : this.o == ((PreserveAspectRatio)other).o && this.O == ((PreserveAspectRatio)other).O;
    }

    @Override
    public String toString() {
        // The mode prints as meet for 1 and slice for 2; any other value, including preset l's 0,
        // prints the word null after the alignment and a space.
        StringBuilder builder = new StringBuilder().append(this.o).append(" ");
        switch(this.O) {
            case 1: {
                return builder.append("meet").toString();
            }
            case 2: {
                return builder.append("slice").toString();
            }
            default: {
                return builder.append("null").toString();
            }
        }
    }
}
