/*
 * An abstract subclass of BaseElement that adds no members of its own.
 */
package app.core;

public abstract class AbstractAnchor extends BaseElement {}
