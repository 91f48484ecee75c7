/*
 * Combines SuspendCallbacks and SourceRef and exposes the Defaults singleton as a constant.
 */
package app.core;

public interface CompositeContract extends SuspendCallbacks, SourceRef {
    public static final Defaults defaults = Defaults.INSTANCE;
}
