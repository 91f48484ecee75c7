/*
 * Gets the sun.misc.Unsafe singleton by reading Unsafe's declared fields reflectively. It offers
 * the same lookup as a PrivilegedExceptionAction whose run returns that instance.
 */
package app.core;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
    // Finds the static Unsafe instance among Unsafe's declared fields.
    public static Unsafe getUnsafe() throws IllegalAccessException {
        Field[] declaredFields = Unsafe.class.getDeclaredFields();
        for (Field field : declaredFields) {
            // setAccessible is called before each read, because field.get(null) is a static read
            // and would otherwise fail on a non-public field.
            field.setAccessible(true);
            Object value = field.get(null);
            if (Unsafe.class.isInstance(value)) {
                return Unsafe.class.cast(value);
            }
        }
        // Reached only when no declared field held an Unsafe instance.
        throw new NoSuchFieldError("the Unsafe");
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
