package app.core;

import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

/**
 * A shared flow that hands out collector slots (kotlinx.coroutines' AbstractSharedFlow), under the
 * name the decompiled slot code uses for it.
 */
public abstract class SlotOwner<S extends AbstractSharedFlowSlot<?>> extends AbstractSharedFlow<S> {
}
