/*
 * Holds the requests in one growable vector that two field names reach.
 */
package app.core;

import androidx.compose.runtime.collection.MutableVector;

/**
 * The pending bring-into-view requests of a scroll container (Compose's
 * BringIntoViewRequestPriorityQueue): a vector of requests, the newest last.
 */
public final class RequestQueue {
    /**
     * Starts with room for 16 requests and a size of 0; the vector grows past 16 on its own.
     */
    public final MutableVector requests = new MutableVector(new Object[16], 0);
    /** The same vector, under the name other callers read it by. */
    public final MutableVector items = requests;
}
