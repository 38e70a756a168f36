package app.events5;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import app.collect.FlowUtils;

/**
 * Owns two mutable shared flows built with the same FlowUtils arguments. Commands are exposed
 * read-only as commandQueue, while resultFlow is exposed as mutable.
 */
public final class EventChannels {
    public final MutableSharedFlow commandFlow = FlowUtils.createShared(0, 1, null, 5);

    public final SharedFlow commandQueue = FlowKt.asSharedFlow(commandFlow);

    public final MutableSharedFlow resultFlow = FlowUtils.createShared(0, 1, null, 5);
}
