/*
 * Holds one event stream, published read-only as channel.
 */
package app.notifications;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ChannelHolder {
    /**
     * With no replay, a late subscriber misses earlier events; once the single buffer slot is
     * full, later emits suspend until collectors catch up.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    public final SharedFlow channel = FlowKt.asSharedFlow(this.events);
}
