/*
 * Wraps a SerialDescriptor to describe the nullable form of the same type. Element lookups, the
 * element count and the kind all go straight to the wrapped descriptor. The serial name and the
 * string form add a trailing "?", so a wrapped name "Item" becomes "Item?". The element-name set
 * is computed once, at construction, through ChipScreen.elementNamesOf.
 */
package app.core;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class NullableSerialDescriptor implements SerialDescriptor, KeySetProvider {

    public final SerialDescriptor elementDescriptor;
    public final String serialName;
    public final Set elementNames;

    public NullableSerialDescriptor(final SerialDescriptor elementDesc) {
        this.elementDescriptor = elementDesc;
        // The name is built once here, so getSerialName does no string work on each call.
        this.serialName = elementDesc.getSerialName() + "?";
        this.elementNames = ChipScreen.elementNamesOf(elementDesc);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final String getElementName(int i) {
        return this.elementDescriptor.getElementName(i);
    }

    @Override // app.core.KeySetProvider
    public final Set getKeys() {
        return this.elementNames;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.elementDescriptor.getElementDescriptor(i);
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // A wrapper is never equal to a bare descriptor, even one equal to the descriptor it
        // wraps. Two wrappers are equal when their wrapped descriptors are.
        if (!(other instanceof NullableSerialDescriptor)) {
            return false;
        }
        SerialDescriptor that = ((NullableSerialDescriptor) other).elementDescriptor;
        return ObjectsUtil.equal(this.elementDescriptor, that);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final StringResources getKind() {
        return this.elementDescriptor.getKind();
    }

    public final int hashCode() {
        // The hash depends only on the wrapped descriptor, so wrappers of the same descriptor
        // share it. For example, a wrapped hash of 5 gives 155, and large values wrap around on
        // int overflow.
        return this.elementDescriptor.hashCode() * 31;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final int getElementsCount() {
        return this.elementDescriptor.getElementsCount();
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final String getSerialName() {
        return this.serialName;
    }

    public final String toString() {
        return elementDescriptor + "?";
    }
}
