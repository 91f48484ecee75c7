/*
 * Wraps an int index as a control kind. Equality and the hash both use only the index, and
 * toString maps 0 through 6 to a control name and any other value to "Unknown".
 */
package app.core;

public final class ControlType {
    public final int index;

    public ControlType(int i) {
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ControlType) {
            int i = ((ControlType) obj).index;
            int i2 = this.index;
            if (i2 == i) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.index;
    }

    @Override
    public final String toString() {
        // For example, index 3 prints as "RadioButton", while -1 or 7 prints as "Unknown".
        int i = this.index;
        if (i == 0) {
            return "Button";
        }
        if (i == 1) {
            return "Checkbox";
        }
        if (i == 2) {
            return "Switch";
        }
        if (i == 3) {
            return "RadioButton";
        }
        if (i == 4) {
            return "Tab";
        }
        if (i == 5) {
            return "Image";
        }
        if (i == 6) {
            return "DropdownList";
        }
        return "Unknown";
    }
}
