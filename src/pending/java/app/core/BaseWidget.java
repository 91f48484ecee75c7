/*
 * Abstract session subtype that adds a mutable `extra` field, which starts as null.
 */
package app.core;

public abstract class BaseWidget extends BaseSession {
    public ExtraData extra = null;
}
