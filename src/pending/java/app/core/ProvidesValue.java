package app.core;

/** A {@link ContextElement} that provides a value. */
public interface ProvidesValue extends ContextElement {
  /** Returns the value. */
  Object getValue();
}
