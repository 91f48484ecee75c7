/*
 * Abstract navigation argument type that reads and writes values in a Bundle under a key, parses
 * them from strings and prints itself by name. Shared BuiltinArgumentType instances are created
 * once, at class load, as static fields; each pairs a nullable flag with an int selector.
 * Subclasses supply get, put, parseValue and getName, and the base class builds toString and
 * parseValueOrDefault from these.
 */
package app.core;

import android.os.Bundle;

public abstract class NavArgumentType<T> {
    /**
     * Each built-in type is constructed with a nullable flag and an int; a type and its nullable
     * twin use different ints.
     */
    public static final BuiltinArgumentType firstType = new BuiltinArgumentType(false, 5);
    public static final BuiltinArgumentType firstNullableType = new BuiltinArgumentType(true, 4);
    public static final BuiltinArgumentType secondType = new BuiltinArgumentType(false, 7);
    public static final BuiltinArgumentType secondNullableType = new BuiltinArgumentType(true, 6);
    public static final BuiltinArgumentType thirdType = new BuiltinArgumentType(false, 3);
    public static final BuiltinArgumentType thirdNullableType = new BuiltinArgumentType(true, 2);
    public static final BuiltinArgumentType fourthType = new BuiltinArgumentType(false, 1);
    public static final BuiltinArgumentType fourthNullableType = new BuiltinArgumentType(true, 0);
    public static final BuiltinArgumentType fifthNullableType = new BuiltinArgumentType(true, 9);
    public static final BuiltinArgumentType sixthNullableType = new BuiltinArgumentType(true, 8);

    public abstract T get(Bundle bundle, String str);

    public abstract String getName();

    public abstract void put(Bundle bundle, String str, T t);

    public abstract T parseValue(String str);

    public NavArgumentType(boolean z) {
    }

    /**
     * The result comes only from parseValue(value); previousValue plays no part in it.
     */
    public T parseValueOrDefault(String value, T previousValue) {
        return parseValue(value);
    }

    @Override
    public final String toString() {
        // toString and getName give the same text, so any subclass name appears directly in string
        // output.
        return getName();
    }
}
