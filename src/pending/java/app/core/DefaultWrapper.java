/*
 * Adds no behaviour to VPathBase; both constructors pass straight to the superclass.
 */
package app.core;

public final class DefaultWrapper extends VPathBase {

    public DefaultWrapper(VPathBase vPath) {
        super(vPath);
    }

    public DefaultWrapper() {
    }
}
