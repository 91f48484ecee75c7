package app.core;

import app.core.e41;

public interface ValueListener {
    /**
     * Called with the scope on each update.
     */
    void onUpdate(e41 scope);
}
