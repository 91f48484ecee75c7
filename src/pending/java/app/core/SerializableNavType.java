/*
 * Navigation argument type that stores values of one Serializable class in a Bundle under a key
 * and reads them back. Construction rejects classes that are not Serializable, and the
 * one-argument constructor also rejects enums. Equality and hash code depend only on the value
 * class, so two instances built for the same class compare equal.
 */
package app.core;

import android.os.Bundle;

import java.io.Serializable;

public class SerializableNavType
extends NavArgumentType {
    /**
     * The declared class; put checks each value against it, but get does not.
     */
    public final Class valueClass;

    public SerializableNavType(Class clazz) {
        super(true);
        // Example: Thread.class fails this check, while String.class passes both checks.
        if (!Serializable.class.isAssignableFrom(clazz)) {
            String message = clazz + " does not implement Serializable.";
            throw new IllegalArgumentException(message.toString());
        }
        if (clazz.isEnum()) {
            String message = clazz + " is an Enum. You should use EnumType instead.";
            throw new IllegalArgumentException(message.toString());
        }
        this.valueClass = clazz;
    }

    // Skips the enum check and passes false to the parent.
    public SerializableNavType(Class clazz, int flags) {
        super(false);
        if (!Serializable.class.isAssignableFrom(clazz)) {
            String message = clazz + " does not implement Serializable.";
            throw new IllegalArgumentException(message.toString());
        }
        this.valueClass = clazz;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SerializableNavType)) {
            return false;
        }
        Class other = ((SerializableNavType)object).valueClass;
        return Equality.areEqual(this.valueClass, other);
    }

    @Override
    public final Object get(Bundle bundle, String string2) {
        // Bundle.get returns null for a missing key, and that null is returned as is; a
        // non-Serializable entry throws ClassCastException.
        return (Serializable)bundle.get(string2);
    }

    @Override
    public String getName() {
        // Uses the class's binary name, so nested classes appear with a dollar sign.
        return this.valueClass.getName();
    }

    @Override
    public final int hashCode() {
        return this.valueClass.hashCode();
    }

    @Override
    public Serializable parseValue(String value) {
        // Always throws, so this type cannot take a default value parsed from text.
        throw new UnsupportedOperationException("Serializables don't support default values.");
    }

    @Override
    public final void put(Bundle bundle, String string2, Object value) {
        Serializable serializable = (Serializable)value;
        // The cast's result is discarded; it throws ClassCastException before a value of another
        // class reaches the bundle, while null passes through.
        this.valueClass.cast(serializable);
        bundle.putSerializable(string2, serializable);
    }
}
