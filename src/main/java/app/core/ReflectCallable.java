/*
 * Contract for a Kotlin-style callable that exposes its return type, modifiers, type parameters,
 * parameters and visibility, and can be invoked with positional arguments or with a map.
 */
package app.core;

import java.util.List;
import java.util.Map;
import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;

public interface ReflectCallable extends KAnnotatedElement {
    public KType getReturnType();

    public boolean isAbstract();

    public List getTypeParameters();

    public Visibility getVisibility();

    public boolean isFinal();

    public boolean isOpen();

    public List getParameters();

    public Object call(Object... p0);

    public Object callBy(Map p0);
}
