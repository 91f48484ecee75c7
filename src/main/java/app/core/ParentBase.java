/*
 * Abstract subclass of BaseMarker that declares no members of its own.
 */
package app.core;

public abstract class ParentBase extends BaseMarker {}
