package app.events4;

import app.deeplink3.EventSource;

import app.flow.FlowOps;
import app.flow.MutableEventStream;
import app.flow.ReadOnlyEventStream;

/**
 * Exposes a shared event stream to readers while keeping the mutable side internal.
 */
public final class EventChannelHolder implements EventSource {
        /**
         * Replay 0 with an extra buffer of 1, so late subscribers miss past events.
         */
        public final MutableEventStream sharedFlow = FlowOps.createSharedFlow(0, 1, null, 5);
        public final ReadOnlyEventStream events;

        public EventChannelHolder() {
            this.events = new ReadOnlyEventStream(sharedFlow);
        }
}
