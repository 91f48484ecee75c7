/*
 * Holds one two-argument function in a public final field, set once at construction.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ActionHolder {
    public final Function2 action;

    public ActionHolder(Function2 action) {
        this.action = action;
    }
}
