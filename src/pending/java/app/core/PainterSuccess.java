/*
 * Success state of a painter load, pairing the painter with its SuccessResult; equality, hashing
 * and text all use both fields.
 */
package app.core;

public final class PainterSuccess extends PainterState {
    public final Painter painter;
    public final SuccessResult result;

    public PainterSuccess( Painter painter, SuccessResult result) {        
        this.painter = painter;
        this.result = result;    
    }

    @Override
    public final Painter getPainter() {
        return this.painter;
    }

    @Override
    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ')';
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null, or this throws; e.g. a painter hash of 2 and a result hash
        // of 3 give 2*31+3 = 65.
        return (this.painter.hashCode() * 31) + result.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PainterSuccess)) {
            return false;
        } else {
            PainterSuccess desc = (PainterSuccess) o;
            if (!ObjectsUtil.areEqual(this.painter, desc.painter)) {
                return false;
            } else if (!ObjectsUtil.areEqual(result, desc.result)) {
                return false;
            } else {
                return true;
            }
        }
    }


}
