/*
 * An EventSource that owns a MutableSharedFlow for emitting events. It publishes that flow as
 * events, a read-only SharedFlow view, so collectors cannot emit into it.
 */
package app.events4;

import app.deeplink3.EventSource;

import app.collect.FlowUtils;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

public final class EventChannelHolder implements EventSource {
        public final MutableSharedFlow sharedFlow = FlowUtils.createSharedFlow(0, 1, null, 5);
        public final SharedFlow events;

        public EventChannelHolder() {
            this.events = FlowKt.asSharedFlow(sharedFlow);
        }
}
