/*
 * Supplies a current and a default value and decides whether one enum value may change to another.
 */
package app.core;

public interface TransitionRules {
    public abstract Object getCurrent();

    public abstract Object getDefault();

    public abstract boolean canTransition(Enum from, Enum to);
}
