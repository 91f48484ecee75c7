/*
 * Holds one ReflectionFactory for the whole process, created when the class is first loaded.
 */
package app.core;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Kotlin's Reflection holder (kotlin.jvm.internal.Reflection) as the compiled code reads it: the
 * factory that renders lambdas and builds class references when kotlin-reflect is absent.
 */
public final class ReflectionHolder {
    public static final ReflectionFactory factory = new ReflectionFactory();

    /**
     * No instances; only the static field is used.
     */
    private ReflectionHolder() {}
}
