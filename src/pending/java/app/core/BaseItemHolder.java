/*
 * Abstract widget base that carries a mutable HolderBinding reference for its subclasses.
 */
package app.core;

public abstract class BaseItemHolder extends BaseWidget {
    public HolderBinding holder;
}
