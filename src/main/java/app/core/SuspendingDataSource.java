/*
 * Exposes a content flow and a suspending fetch that runs a given block.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SuspendingDataSource {
    ContentFlow getData();

    Object fetch(SuspendFunction2 block, Continuation continuation);
}
