/*
 * Holds three reflected Method handles, for add, remove and clear, fixed at construction and
 * exposed as final fields.
 */
package app.core;

import java.lang.reflect.Method;

public final class ReflectedMethods {
    public final Method addMethod;
    public final Method removeMethod;
    public final Method clearMethod;

    public ReflectedMethods(Method method, Method method2, Method method3) {
        this.addMethod = method;
        this.removeMethod = method2;
        this.clearMethod = method3;
    }
}
