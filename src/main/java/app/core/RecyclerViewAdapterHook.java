package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This class holds no state, and subclasses supply attach.
 */
public abstract class RecyclerViewAdapterHook {

    /**
     * Attaches to the given RecyclerView.
     */
    public abstract void attach(RecyclerView recyclerView);

}
