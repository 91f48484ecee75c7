/*
 * Adds Kotlin modifier flags to a callable function: operator, infix, inline, external and
 * suspend.
 */
package app.core;

public interface FunctionModifiers extends ReflectCallable, kotlin.Function {

    public boolean isOperator();

    public boolean isInfix();

    public boolean isInline();

    public boolean isExternal();

    public boolean isSuspend();
}
