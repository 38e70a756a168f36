package app.navigation4;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import u0.k0_2;

public final class EventFlowHolder {
    // No replay, one buffered slot; newer events are dropped while the buffer is full.
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_LATEST);
    /**
     * Derived from events when the holder is created, so it always reflects that same flow.
     */
    public final k0_2 eventState = yl.b_2.a.a(events);
}
