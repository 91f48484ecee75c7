/*
 * Pairs a label with a ValueBase; toString prints the label, one space, then the value's own text.
 */
package app.core;

public final class LabelledValue extends ValueBase {
    public final String label;
    public final ValueBase value;

    public LabelledValue(String str, ValueBase calculatorValue) {
        this.label = str;
        this.value = calculatorValue;
    }

    public String toString() {
        return this.label + ' ' + this.value;
    }
}
