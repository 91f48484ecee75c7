package app.core;

/**
 * Holds one two-argument function in a final field and nothing else.
 */
public final class ActionHolder {
    public final Function2 action;

    public ActionHolder(Function2 action) {
        this.action = action;
    }
}
